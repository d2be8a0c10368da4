package com.talberel.lib_base.bean;

/**
 * Reply of the public file upload.
 */
public class UploadFileBean {
    public String fileUrl;
    public String fileName;

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileName() {
        return fileName;
    }
}
