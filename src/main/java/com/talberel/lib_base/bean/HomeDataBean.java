/*
 * Home screen payload with an unsigned flag, banners holding a link and picture path, notices
 * holding a heading and int id, and a tree of menu entries. TreeList nests recursively through
 * moduleList, and each node may carry ButtonList entries that pair an enCode with a fullName. All
 * fields are public and also have getters and setters. Nothing here creates the lists, so each
 * stays null until assigned.
 */
package com.talberel.lib_base.bean;

import java.util.ArrayList;

/**
 * 首页数据实体
 */
public class HomeDataBean
{
    /**
     * Boxed Boolean, so it holds null when absent; unboxing it without a check throws
     * NullPointerException.
     */
    public Boolean unsignedMark;
    public ArrayList<BannerList> bannerList;
    public ArrayList<NoticeList> noticeList;
    public ArrayList<TreeList> tree;

    /**
     * Carries only a link and a picture path, fewer fields than BannerModel.
     */
    public static class BannerList
    {
        public String linkUrl;
        public String picturePath;

        public String getLinkUrl()
        {
            return linkUrl;
        }

        public String getPicturePath()
        {
            return picturePath;
        }

        public void setLinkUrl(String linkUrl)
        {
            this.linkUrl = linkUrl;
        }

        public void setPicturePath(String picturePath)
        {
            this.picturePath = picturePath;
        }
    }

    /**
     * Not referenced by the top-level fields; reached only through TreeList.buttonList.
     */
    public static class ButtonList
    {
        /**
         * enCode : button_14
         * fullName : EndUserLabel
         */

        public String enCode;
        public String fullName;

        public String getEnCode()
        {
            return enCode;
        }

        public String getFullName()
        {
            return fullName;
        }

        public void setEnCode(String enCode)
        {
            this.enCode = enCode;
        }

        public void setFullName(String fullName)
        {
            this.fullName = fullName;
        }
    }

    public static class NoticeList
    {
        public String fullHead;
        /**
         * An int id, so it reads as zero when never set.
         */
        public int noticeId;

        public String getFullHead()
        {
            return fullHead;
        }

        public int getNoticeId()
        {
            return noticeId;
        }

        public void setFullHead(String fullHead)
        {
            this.fullHead = fullHead;
        }

        public void setNoticeId(int noticeId)
        {
            this.noticeId = noticeId;
        }
    }

    /**
     * Recursive node whose moduleList holds child TreeList items. Walking the whole tree needs
     * recursion or a stack, and a null or empty moduleList ends a branch.
     */
    public static class TreeList
    {
        /**
         * enCode : mail_home
         * fullName : 邮件
         * icon : mail.png
         * moduleList : []
         * urlAddress : workflow/message/.html
         * buttonList
         */

        public String enCode;
        public String fullName;
        public String icon;
        public String urlAddress;

        public ArrayList<TreeList> moduleList;
        public ArrayList<ButtonList> buttonList;

        public ArrayList<ButtonList> getButtonList()
        {
            return buttonList;
        }

        public String getEnCode()
        {
            return enCode;
        }

        public String getFullName()
        {
            return fullName;
        }

        public String getIcon()
        {
            return icon;
        }

        public ArrayList<TreeList> getModuleList()
        {
            return moduleList;
        }

        public String getUrlAddress()
        {
            return urlAddress;
        }

        public void setButtonList(ArrayList<ButtonList> buttonList)
        {
            this.buttonList = buttonList;
        }

        public void setEnCode(String enCode)
        {
            this.enCode = enCode;
        }

        public void setFullName(String fullName)
        {
            this.fullName = fullName;
        }

        public void setIcon(String icon)
        {
            this.icon = icon;
        }

        public void setModuleList(ArrayList<TreeList> moduleList)
        {
            this.moduleList = moduleList;
        }

        public void setUrlAddress(String urlAddress)
        {
            this.urlAddress = urlAddress;
        }
    }

    /**
     * The getter and setter names say BannerLists, while the field is named bannerList.
     */
    public ArrayList<BannerList> getBannerLists()
    {
        return bannerList;
    }

    public ArrayList<NoticeList> getNoticeLists()
    {
        return noticeList;
    }

    /**
     * Returns only the root level of the tree; deeper levels come from each node's getModuleList.
     */
    public ArrayList<TreeList> getTree()
    {
        return tree;
    }

    public Boolean getUnsignedMark()
    {
        return unsignedMark;
    }

    public void setBannerLists(ArrayList<BannerList> bannerList)
    {
        this.bannerList = bannerList;
    }

    public void setNoticeLists(ArrayList<NoticeList> noticeList)
    {
        this.noticeList = noticeList;
    }

    public void setTree(ArrayList<TreeList> tree)
    {
        this.tree = tree;
    }

    public void setUnsignedMark(Boolean unsignedMark)
    {
        this.unsignedMark = unsignedMark;
    }
}
