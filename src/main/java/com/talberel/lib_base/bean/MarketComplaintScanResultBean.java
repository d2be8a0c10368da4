/*
 * Serializable outcome of a market complaint scan, shaped like DistributionScanResultBean: boxed
 * total, failure and success counts with success and failure lists. Its Model entries carry
 * result, sn, outer model and failure message, plus the owning agent's code and name in place of a
 * part number.
 */
package com.talberel.lib_base.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MarketComplaintScanResultBean implements Serializable
{
    /**
     * Counts stay null until set and are not tied to the list sizes, so check for null before
     * unboxing.
     */
    public Integer                    total;
    public Integer                    failCount;
    public Integer                    successCount;
    /**
     * Both lists start empty, but the setters may replace them with null.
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

    /**
     * Separate from DistributionScanResultBean.Model even though both have sn, outerModel and
     * failMessage, so one cannot be used where the other is expected.
     */
    public static class Model implements Serializable
    {
        /**
         * A free-form string; nothing here limits its values or links it to the list that holds
         * the entry.
         */
        public String result;
        public String sn;
        public String outerModel;
        public String failMessage;
        public String belongsAgentsCode;
        public String belongsAgentsName;

        public String getBelongsAgentsCode()
        {
            return belongsAgentsCode;
        }

        public String getBelongsAgentsName()
        {
            return belongsAgentsName;
        }

        public String getFailMessage()
        {
            return failMessage;
        }

        public String getOuterModel()
        {
            return outerModel;
        }

        public String getResult()
        {
            return result;
        }

        public String getSn()
        {
            return sn;
        }

        public void setBelongsAgentsCode(String belongsAgentsCode)
        {
            this.belongsAgentsCode = belongsAgentsCode;
        }

        public void setBelongsAgentsName(String belongsAgentsName)
        {
            this.belongsAgentsName = belongsAgentsName;
        }

        public void setFailMessage(String msg)
        {
            failMessage = msg;
        }

        public void setOuterModel(String model)
        {
            outerModel = model;
        }

        public void setResult(String r)
        {
            result = r;
        }

        public void setSn(String s)
        {
            sn = s;
        }
    }
}
