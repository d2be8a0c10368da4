/*
 * Plain data holder for one notice: a description, a head text, an int id, a picture string and a
 * release date. Every field is public and also has a matching getter and setter that read or write
 * it unchanged.
 */
package com.talberel.lib_base.bean;

public class NoticeModel {

    public String description;
    public String fullHead;
    public int noticeId;
    public String picture;
    /**
     * releaseDate is kept as text, so no date parsing or format check happens here.
     */
    public String releaseDate;

    public String getDescription() {
        return description;
    }

    public String getFullHead() {
        return fullHead;
    }

    public int getNoticeId() {
        return noticeId;
    }

    public String getPicture() {
        return picture;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFullHead(String fullHead) {
        this.fullHead = fullHead;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }
}
