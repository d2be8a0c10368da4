/*
 * Serializable pair of strings, a user notice receive id and an ossUrl, each with a getter and
 * setter.
 */
package com.talberel.lib_base.bean;

import java.io.Serializable;

/**
 * 首页消息实体
 */
public class HomeNewsBean implements Serializable
{
    private String userNoticeReceiveId;
    private String ossUrl;

    public String getOssUrl()
    {
        return ossUrl;
    }

    public String getUserNoticeReceiveId()
    {
        return userNoticeReceiveId;
    }

    public void setOssUrl(String ossUrl)
    {
        this.ossUrl = ossUrl;
    }

    public void setUserNoticeReceiveId(String userNoticeReceiveId)
    {
        this.userNoticeReceiveId = userNoticeReceiveId;
    }
}
