/*
 * Fields are public and have no setters, so whatever fills an instance writes the fields directly;
 * getters only read them.
 */
package com.talberel.lib_base.bean;

/**
 * One course of the study centre.
 */
public class StudyModel {
    public int fileId;
    public String fileName;
    public String folderName;
    public String picture;

    public int getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getPicture() {
        return picture;
    }
}
