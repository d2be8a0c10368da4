/*
 * Supplies the bottom tab list for the app. Default tabs are five beans built from fixed labels.
 * The saved list is stored as JSON in preferences under TAB_INFO through saveTabs.
 * getTabListFormCache reads it back and falls back to the defaults when nothing usable is stored.
 * TabListBean carries each tab's name, default name and two picture strings.
 */
package com.talberel.huacheng.model.tab;

import android.content.Context;

import com.talberel.huacheng.utils.tab.GsonUtils;
import com.talberel.huacheng.utils.tab.PreferencesHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class TabListInfo extends DataInfo {
    /**
     * Positions within the five-entry tab list; every value lies in 0 to 4.
     */
    public static final int DEVICE_INDEX = 0;
    public static final int SHOP_INDEX = 2;
    public static final int MESSAGE_INDEX = 1;
    public static final int DISCOVER_INDEX = 3;
    public static final int MINE_INDEX = 4;

    /**
     * Each default bean gets the same label as both iconName and iconNameDefault, and no pictures.
     */
    public static List<TabListBean> getDefaultTabList() {
        List<TabListBean> tabListBeans = new ArrayList<>();
        String[] ss = {"首页", "产品", "消息", "订单", "我的"};
        // The bound of 5 matches the five labels in ss.
        for (int i = 0; i < 5; i++) {
            TabListBean tabListBean = new TabListBean();
            tabListBean.setIconNameDefault(ss[i]);
            tabListBean.setIconName(ss[i]);
            tabListBeans.add(tabListBean);
        }
        return tabListBeans;
    }

    /**
     * Instance field with its own getter and setter; it is separate from the static cached list.
     */
    private List<TabListBean> tabList;

    public List<TabListBean> getTabList() {
        return tabList;
    }

    private static final String TAB_INFO = "TAB_INFO";

    public static List<TabListBean> getTabListFormCache(Context passContext) {
        // PreferencesHelper is always given the application context, whatever context the caller
        // passes in.
        Context mContext = passContext.getApplicationContext();
        // An empty string stands in when nothing has been saved yet.
        String json = PreferencesHelper.getInstance(mContext).getString(TAB_INFO, "");

        List<TabListBean> result = GsonUtils.fromJson(json, new TypeToken<List<TabListBean>>() {
        }.getType());
        // Any parse result that is null or shorter than five falls back to defaults. For example,
        // a saved list of 4 tabs is discarded and 5 default tabs are returned. Lists of five or
        // more come back unchanged.
        if (result == null || result.size() < 5) {
            return getDefaultTabList();
        }
        return result;
    }

    public static void saveTabs(Context passContext, List<TabListBean> list) {
        Context mContext = passContext.getApplicationContext();
        // The list is saved without a size check; fewer than five entries will be replaced by
        // defaults on the next read.
        String json = GsonUtils.toJson(list);
        PreferencesHelper.getInstance(mContext).set(TAB_INFO, json);
    }

    public void setTabList(List<TabListBean> tabList) {
        this.tabList = tabList;
    }

    /**
     * One tab entry. The defaults fill only the two names; the two picture strings stay null
     * unless set.
     */
    public static class TabListBean extends DataInfo {

        /**
         * iconName : 首页
         * iconNameDefault:首页
         */

        private String iconName;
        private String iconNameDefault;

        public String getIconName() {
            return iconName;
        }

        public void setIconName(String iconName) {
            this.iconName = iconName;
        }

        private String iconPic;

        public String getIconNameDefault() {
            return iconNameDefault;
        }

        public void setIconNameDefault(String iconNameDefault) {
            this.iconNameDefault = iconNameDefault;
        }

        public String getIconPicSelected() {
            return iconPicSelected;
        }

        public void setIconPicSelected(String iconPicSelected) {
            this.iconPicSelected = iconPicSelected;
        }

        private String iconPicSelected;

        public String getIconPic() {
            return iconPic;
        }

        public void setIconPic(String iconPic) {
            this.iconPic = iconPic;
        }

    }
}
