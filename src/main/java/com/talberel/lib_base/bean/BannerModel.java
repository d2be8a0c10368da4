/*
 * Mutable banner record with a string id, an int picture id, a title, a link, full and thumbnail
 * image paths, and two int flags. The fields are public and also have getters and setters, so both
 * routes read and change the same state.
 */
package com.talberel.lib_base.bean;

public class BannerModel
{
    /**
     * bannerId is a string while bannerPictureId is an int; they are separate values, and nothing
     * here keeps them consistent.
     */
    public String  bannerId;
    public int     bannerPictureId;
    public String  title;
    public String  linkUrl;
    public String  picturePath;
    public String  thumbnailPath;
    /**
     * Like bannerPictureId, these int flags default to zero when never set, so an unset flag
     * cannot be told apart from an explicit zero.
     */
    public int     enabledMark;
    public int     deleteMark;

    public String getBannerId()
    {
        return bannerId;
    }

    public int getBannerPictureId()
    {
        return bannerPictureId;
    }

    public int getDeleteMark()
    {
        return deleteMark;
    }

    public int getEnabledMark()
    {
        return enabledMark;
    }

    public String getLinkUrl()
    {
        return linkUrl;
    }

    public String getPicturePath()
    {
        return picturePath;
    }

    public String getThumbnailPath()
    {
        return thumbnailPath;
    }

    public String getTitle()
    {
        return title;
    }

    public void setBannerId(String bannerId)
    {
        this.bannerId = bannerId;
    }

    public void setBannerPictureId(int bannerPictureId)
    {
        this.bannerPictureId = bannerPictureId;
    }

    public void setDeleteMark(int deleteMark)
    {
        this.deleteMark = deleteMark;
    }

    public void setEnabledMark(int enabledMark)
    {
        this.enabledMark = enabledMark;
    }

    public void setLinkUrl(String linkUrl)
    {
        this.linkUrl = linkUrl;
    }

    public void setPicturePath(String picturePath)
    {
        this.picturePath = picturePath;
    }

    public void setThumbnailPath(String thumbnailPath)
    {
        this.thumbnailPath = thumbnailPath;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}
