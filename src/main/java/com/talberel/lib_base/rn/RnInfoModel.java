/*
 * Serializable data holders for a response with a numeric code, a description string and a data
 * object wrapping a list of entries. RnInfoModel holds the top level, DataResult holds the list,
 * and each RnInfoList entry holds ids, flags, module info, a package URL, a sign string and create
 * and update times. All three classes are plain getter and setter beans with no validation or
 * defaults.
 */
package com.talberel.lib_base.rn;

import java.io.Serializable;
import java.util.List;

public class RnInfoModel implements Serializable {

  /**
   * Boxed Integer, so an absent code stays null; unboxing it into an int would throw
   * NullPointerException.
   */
  private Integer code;
  private DataResult data;
  private String desc;

  public Integer getCode() {
    return code;
  }

  public DataResult getData() {
    return data;
  }

  public String getDesc() {
    return desc;
  }

  public void setCode(Integer code) {
    this.code = code;
  }

  public void setData(DataResult data) {
    this.data = data;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public static class DataResult implements Serializable {

    /**
     * Null until set, so callers that iterate it must check for null first.
     */
    private List<RnInfoList> rnInfoList;

    public List<RnInfoList> getRnInfoList() {
      return rnInfoList;
    }

    public void setRnInfoList(List<RnInfoList> rnInfoList) {
      this.rnInfoList = rnInfoList;
    }

    public static class RnInfoList implements Serializable {

      /**
       * Both times are boxed Integer, so they are null when unset and cannot exceed
       * Integer.MAX_VALUE (2147483647).
       */
      private Integer createTime;
      private String moduleInfo;
      private String packFlag;
      private String rnFlag;
      private Integer rnId;
      /**
       * Stored exactly as given, with no check of its format.
       */
      private String rnPackageUrl;
      private String sign;
      private Integer updateTime;

      public Integer getCreateTime() {
        return createTime;
      }

      public String getModuleInfo() {
        return moduleInfo;
      }

      public String getPackFlag() {
        return packFlag;
      }

      public String getRnFlag() {
        return rnFlag;
      }

      public Integer getRnId() {
        return rnId;
      }

      public String getRnPackageUrl() {
        return rnPackageUrl;
      }

      public String getSign() {
        return sign;
      }

      public Integer getUpdateTime() {
        return updateTime;
      }

      public void setCreateTime(Integer createTime) {
        this.createTime = createTime;
      }

      public void setModuleInfo(String moduleInfo) {
        this.moduleInfo = moduleInfo;
      }

      public void setPackFlag(String packFlag) {
        this.packFlag = packFlag;
      }

      public void setRnFlag(String rnFlag) {
        this.rnFlag = rnFlag;
      }

      public void setRnId(Integer rnId) {
        this.rnId = rnId;
      }

      public void setRnPackageUrl(String rnPackageUrl) {
        this.rnPackageUrl = rnPackageUrl;
      }

      public void setSign(String sign) {
        this.sign = sign;
      }

      public void setUpdateTime(Integer updateTime) {
        this.updateTime = updateTime;
      }
    }

  }

}
