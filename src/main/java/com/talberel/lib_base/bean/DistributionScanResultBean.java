/*
 * Serializable result of a distribution scan. It holds boxed total, failure and success counts,
 * plus success and failure lists of Model entries with sn, part number, outer model and failure
 * message. Counts and lists are set separately, so nothing keeps the counts equal to the list
 * sizes.
 */
package com.talberel.lib_base.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class DistributionScanResultBean implements Serializable
{
    /**
     * These boxed Integer counts stay null, not zero, until set, so unboxing them without a check
     * throws NullPointerException.
     */
    public Integer                    total;
    public Integer                    failCount;
    public Integer                    successCount;
    /**
     * Both lists start empty rather than null, but their setters accept any value, null included.
     */
    public ArrayList<Model>           successList = new ArrayList<>();
    public ArrayList<Model>           failList    = new ArrayList<>();

    public Integer getFailCount()
    {
        return failCount;
    }

    public ArrayList<Model> getFailList()
    {
        return failList;
    }

    public Integer getSuccessCount()
    {
        return successCount;
    }

    public ArrayList<Model> getSuccessList()
    {
        return successList;
    }

    public Integer getTotal()
    {
        return total;
    }

    public void setFailCount(Integer count)
    {
        failCount = count;
    }

    public void setFailList(ArrayList<Model> list)
    {
        failList = list;
    }

    public void setSuccessCount(Integer count)
    {
        successCount = count;
    }

    public void setSuccessList(ArrayList<Model> list)
    {
        successList = list;
    }

    public void setTotal(Integer count)
    {
        total = count;
    }

    public static class Model implements Serializable
    {
        public String sn;
        public String partNum;
        public String outerModel;
        public String failMessage;

        public String getFailMessage()
        {
            return failMessage;
        }

        public String getOuterModel()
        {
            return outerModel;
        }

        public String getPartNum()
        {
            return partNum;
        }

        public String getSn()
        {
            return sn;
        }

        public void setFailMessage(String msg)
        {
            failMessage = msg;
        }

        public void setOuterModel(String model)
        {
            outerModel = model;
        }

        public void setPartNum(String num)
        {
            partNum = num;
        }

        public void setSn(String s)
        {
            sn = s;
        }
    }
}
