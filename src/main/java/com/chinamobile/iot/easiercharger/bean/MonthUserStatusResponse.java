/*
 * Reply holding the int values of the status and isMonthUser keys.
 */
package com.chinamobile.iot.easiercharger.bean;

import com.google.gson.annotations.SerializedName;

public class MonthUserStatusResponse extends ResponseBaseBean{
    @SerializedName("isMonthUser")
    private int isMonthUser;
    @SerializedName("status")
    private int status;

    public int getStatus() {
        return status;
    }

    /**
     * True only when the value is exactly 1; 0, 2 or an absent key all give false.
     */
    public boolean isIsMonthUser() {
        return isMonthUser == 1;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
