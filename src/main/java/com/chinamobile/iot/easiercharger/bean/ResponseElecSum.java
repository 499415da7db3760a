/*
 * Models a response that carries one total-duration text. Gson annotations map the JSON keys onto
 * m-prefixed fields.
 */
package com.chinamobile.iot.easiercharger.bean;

import com.google.gson.annotations.SerializedName;

public class ResponseElecSum extends ResponseBaseBean {
    /**
     * detail : {"durationSum":"一个月5小时1分"}
     */

    @SerializedName("detail")
    private DetailBean mDetail;

    public DetailBean getDetail() {
        return mDetail;
    }

    public void setDetail(DetailBean mDetail) {
        this.mDetail = mDetail;
    }

    public static class DetailBean {
        /**
         * durationSum : 一个月5小时1分
         */

        @SerializedName("durationSum")
        private String mDurationSum;

        public String getDurationSum() {
            return mDurationSum;
        }

        public void setDurationSum(String mDurationSum) {
            this.mDurationSum = mDurationSum;
        }
    }
}
