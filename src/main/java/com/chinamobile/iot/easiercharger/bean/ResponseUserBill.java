/*
 * Holds a bill-list reply. total, chargeDuration and chargeNum sit at the top level beside detail,
 * whose details list carries the ChargeRecord entries.
 */
package com.chinamobile.iot.easiercharger.bean;

import com.chinamobile.iot.easiercharger.module.ChargeRecord;

import java.util.List;

public class ResponseUserBill extends ResponseBaseBean
{

    /**
     * No SerializedName here, so JSON keys must equal these field names. chargeDuration and
     * chargeNum arrive as strings while total is an int.
     */
    private String chargeDuration;
    private String chargeNum;
    private DetailBean detail;
    private int total;

    public int getTotal()
    {
        return total;
    }

    public void setTotal(int total)
    {
        this.total = total;
    }

    public String getChargeDuration()
    {
        return chargeDuration;
    }

    public void setChargeDuration(String chargeDuration)
    {
        this.chargeDuration = chargeDuration;
    }

    public String getChargeNum()
    {
        return chargeNum;
    }

    public void setChargeNum(String chargeNum)
    {
        this.chargeNum = chargeNum;
    }

    public DetailBean getDetail()
    {
        return detail;
    }

    public void setDetail(DetailBean detail)
    {
        this.detail = detail;
    }

    public static class DetailBean
    {
        /**
         * Null when the reply's detail has no "details" key, so an absent list and an empty one
         * differ.
         */
        private List<ChargeRecord> details;

        public List<ChargeRecord> getDetails()
        {
            return details;
        }

        public void setDetails(List<ChargeRecord> details)
        {
            this.details = details;
        }

    }
}
