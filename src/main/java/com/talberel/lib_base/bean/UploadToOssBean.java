/*
 * Holds five Strings describing one file upload: a display URL, a file name, a file type, a form
 * URL and a signed URL. The fields are public and also have getters and setters, and the class is
 * Serializable.
 */
package com.talberel.lib_base.bean;

import java.io.Serializable;

public class UploadToOssBean implements Serializable {

    public String displayUrl;
    public String fileName;
    public String fileType;
    public String formUrl;
    /**
     * No value is checked; each getter returns exactly what was last set, or null if nothing was.
     */
    public String signedUrl;

    public String getDisplayUrl() {
        return displayUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFormUrl() {
        return formUrl;
    }

    public String getSignedUrl() {
        return signedUrl;
    }

    public void setDisplayUrl(String displayUrl) {
        this.displayUrl = displayUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFormUrl(String formUrl) {
        this.formUrl = formUrl;
    }

    public void setSignedUrl(String signedUrl) {
        this.signedUrl = signedUrl;
    }
}
