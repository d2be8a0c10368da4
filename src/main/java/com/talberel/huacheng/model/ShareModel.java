/*
 * Serializable holder for share data: the link, content text, title, icon and app download
 * address. The class has getters and setters only, with no logic.
 */
package com.talberel.huacheng.model;

import java.io.Serializable;

public class ShareModel implements Serializable {

    /**
     * url://分享的地址
     * planDepict://分享内容
     * title://分享标题
     * img://分享图标
     * downLoadUrl://APP下载地址
     */

    private String url;
    /**
     * Holds the share content text, as listed in the comment above.
     */
    private String planDepict;
    private String title;
    private String img;
    /**
     * App download address, kept apart from url, the shared link.
     */
    private String downLoadUrl;

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPlanDepict() {
        return planDepict;
    }

    public void setPlanDepict(String planDepict) {
        this.planDepict = planDepict;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
