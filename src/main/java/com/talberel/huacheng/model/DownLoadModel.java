/*
 * Serializable holder describing one file for download: customer name, file name, file path, file
 * id, download path and type. It has only getters and setters, with no checks or defaults, so
 * every field is null until it is set.
 */
package com.talberel.huacheng.model;

import java.io.Serializable;

public class DownLoadModel implements Serializable {
    /**
     * Customer name is stored beside the file fields but is left out of toString.
     */
    private String customerName;//公司名称

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    private String fileName;
    private String filePath;
    /**
     * The file id is kept as a String, not a number.
     */
    private String fileinfoId;
    /**
     * Download path is held separately from filePath; both are plain strings set by callers.
     */
    private String downLoadPath;
    private String fileType;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileinfoId() {
        return fileinfoId;
    }

    public void setFileinfoId(String fileinfoId) {
        this.fileinfoId = fileinfoId;
    }

    public String getDownLoadPath() {
        return downLoadPath;
    }

    public void setDownLoadPath(String downLoadPath) {
        this.downLoadPath = downLoadPath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }


    @Override
    public String toString() {
        // Builds a one-line dump of the five file fields. Unset fields print as 'null' inside the
        // quotes, e.g. fileName='null'.
        return "DownLoadModel{" +
                "fileName='" + fileName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileinfoId='" + fileinfoId + '\'' +
                ", downLoadPath='" + downLoadPath + '\'' +
                ", fileType='" + fileType + '\'' +
                '}';
    }
}
