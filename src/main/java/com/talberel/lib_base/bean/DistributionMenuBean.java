/*
 * Menu entry built from an int id, a display name and an int icon id; all three stay mutable
 * through setters.
 */
package com.talberel.lib_base.bean;

public class DistributionMenuBean
{
    private int    menuId;
    private String name;
    private int    iconId;

    /**
     * This is the only constructor, so every instance starts with all three values supplied.
     */
    public DistributionMenuBean(int menuId, String name, int iconId)
    {
        this.menuId = menuId;
        this.name = name;
        this.iconId = iconId;
    }

    public int getIconId()
    {
        return iconId;
    }

    public int getMenuId()
    {
        return menuId;
    }

    public String getName()
    {
        return name;
    }

    public void setIconId(int iconId)
    {
        this.iconId = iconId;
    }

    public void setMenuId(int menuId)
    {
        this.menuId = menuId;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
