/*
 * Plain data holder pairing an agreement task's progress with a customer category name and a
 * province, each with a getter and setter.
 */
package com.talberel.lib_base.bean;

public class AgreementBean
{
    /**
     * ProgressBean is used without an import, so it must live in this same package.
     */
    private ProgressBean agreementTaskProgress;
    private String customerCateName;
    private String province;

    public ProgressBean getAgreementTaskProgress()
    {
        return agreementTaskProgress;
    }

    public String getCustomerCateName()
    {
        return customerCateName;
    }

    public String getProvince()
    {
        return province;
    }

    public void setAgreementTaskProgress(ProgressBean agreementTaskProgress)
    {
        this.agreementTaskProgress = agreementTaskProgress;
    }

    public void setCustomerCateName(String customerCateName)
    {
        this.customerCateName = customerCateName;
    }

    public void setProvince(String province)
    {
        this.province = province;
    }
}
