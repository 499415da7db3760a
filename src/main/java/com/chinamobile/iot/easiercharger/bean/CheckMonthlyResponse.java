/*
 * Reply that adds one operator name, read from the JSON key operatorName, to the shared response
 * base.
 */
package com.chinamobile.iot.easiercharger.bean;

import com.google.gson.annotations.SerializedName;

public class CheckMonthlyResponse extends ResponseBaseBean{
    @SerializedName("operatorName")
    private String operatorName;

    public String getOperatorName() {
        return operatorName;
    }
}
