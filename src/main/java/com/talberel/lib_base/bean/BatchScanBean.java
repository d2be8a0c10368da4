/*
 * Serializable summary of a batch scan that holds failure, success and total counts, plus a list
 * of per-item entries with sn, source and status strings. The counts and the list are set
 * independently.
 */
package com.talberel.lib_base.bean;

import java.io.Serializable;
import java.util.List;

public class BatchScanBean implements Serializable
{
    private int fail;
    private int success;
    private int totalCount;
    /**
     * Exposed through getResultList and setResultList despite the field name, and it stays null
     * until set.
     */
    private List<ResultList> resList;

    public List<ResultList> getResultList()
    {
        return resList;
    }

    public int getFail()
    {
        return fail;
    }

    public int getSuccess()
    {
        return success;
    }

    public int getTotalCount()
    {
        return totalCount;
    }

    public void setResultList(List<ResultList> resList)
    {
        this.resList = resList;
    }

    public void setFail(int fail)
    {
        this.fail = fail;
    }

    public void setSuccess(int success)
    {
        this.success = success;
    }

    public void setTotalCount(int totalCount)
    {
        this.totalCount = totalCount;
    }

    /**
     * Static nested class that is itself Serializable, so its entries do not block serializing the
     * parent bean.
     */
    public static class ResultList implements Serializable
    {
        private String sn;
        private String source;
        private String status;

        public String getSn()
        {
            return sn;
        }

        public String getSource()
        {
            return source;
        }

        public String getStatus()
        {
            return status;
        }

        public void setSn(String sn)
        {
            this.sn = sn;
        }

        public void setSource(String source)
        {
            this.source = source;
        }

        public void setStatus(String status)
        {
            this.status = status;
        }
    }
}
