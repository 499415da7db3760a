/*
 * Decodes a list of time cards under the data key. Each entry has mostly the same id, station,
 * region and merchant fields as the time card type in the monthly card reply, plus initialTime and
 * createTime. It lacks that type's rule, expiry and refund fields and does not implement
 * CardValue, so it cannot be passed where that view is expected. With getters only, its fields are
 * set solely by reflective deserialization.
 */
package com.chinamobile.iot.easiercharger.bean;

import java.util.List;

public class MyTCCardResponse extends ResponseBaseBean{

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int userId;
        private String integralId;
        private int stationId;
        private String province;
        private String city;
        private String district;
        private int merchantId;
        /**
         * Both initialTime and restTime are ints; nothing here checks that restTime stays within
         * initialTime.
         */
        private int initialTime;
        private int restTime;
        private int status;
        private String batchNum;
        private String stationName;
        private String merchantName;
        private String nationName;
        /**
         * A long, unlike the int counters beside it.
         */
        private long createTime;

        public int getUserId() {
            return userId;
        }

        public String getIntegralId() {
            return integralId;
        }

        public int getStationId() {
            return stationId;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public int getMerchantId() {
            return merchantId;
        }

        public int getInitialTime() {
            return initialTime;
        }

        public int getRestTime() {
            return restTime;
        }

        public int getStatus() {
            return status;
        }

        public String getBatchNum() {
            return batchNum;
        }

        public String getStationName() {
            return stationName;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getNationName() {
            return nationName;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
