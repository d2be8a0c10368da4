/*
 * Serializable message summary holding an int total and a list of module entries, each with a
 * code, name, icon, url address, int count and content text. Both classes override toString to
 * print every field.
 */
package com.talberel.lib_base.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 首页消息实体
 */
public class MessageBean implements Serializable
{
    private ArrayList<ModuleList> moduleList;
    /**
     * Not derived from the entries' counts, and nothing here keeps it equal to their sum.
     */
    private int total;

    public ArrayList<ModuleList> getModuleList()
    {
        return moduleList;
    }

    public int getTotal()
    {
        return total;
    }

    public void setModuleList(ArrayList<ModuleList> moduleList)
    {
        this.moduleList = moduleList;
    }

    public void setTotal(int total)
    {
        this.total = total;
    }

    @Override
    public String toString()
    {
        // Prints total inside single quotes even though it is an int, so a total of 3 gives
        // "total='3'". The list prints through ArrayList.toString, which calls each
        // ModuleList.toString, and a null list prints as null.
        return "MessageBean{" + "total='" + total + '\'' + ", moduleList=" + moduleList + '}';
    }

    public static class ModuleList implements Serializable
    {
        private String enCode;
        private String fullName;
        private String icon;
        private String urlAddress;
        private int count;
        private String content;

        public String getContent()
        {
            return content;
        }

        public int getCount()
        {
            return count;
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

        public String getUrlAddress()
        {
            return urlAddress;
        }

        public void setContent(String content)
        {
            this.content = content;
        }

        public void setCount(int count)
        {
            this.count = count;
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

        public void setUrlAddress(String urlAddress)
        {
            this.urlAddress = urlAddress;
        }

        @Override
        public String toString()
        {
            // Labels itself MessageModuleList, not ModuleList. count prints without quotes, so
            // count 2 with null content gives "count=2, content='null'".
            return "MessageModuleList{" + "enCode='" + enCode + '\'' + ", fullName='" + fullName + '\'' + ", icon='"
                    + icon + '\'' + ", urlAddress='" + urlAddress + '\'' + ", count=" + count + ", content='" + content
                    + '\'' + '}';
        }
    }
}
