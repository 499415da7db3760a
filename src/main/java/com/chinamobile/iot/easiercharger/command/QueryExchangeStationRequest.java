/*
 * Builds an exchange station query whose parameters start empty and are filled afterwards through
 * getParams() and the bean's setters. The setters turn numeric region ids into strings.
 */
package com.chinamobile.iot.easiercharger.command;

public class QueryExchangeStationRequest extends BaseCmd {
    private ParamsBean params;

    public QueryExchangeStationRequest() {
        super("queryExchangeStation");
        // Only the command name is fixed here; callers must set the token, region and page on the
        // returned bean.
        this.params = new ParamsBean();
    }

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean {
        String token;
        String integralId;
        private String province;
        private String city;
        private String district;
        private String statag;
        /**
         * Starts at 0 until setCurrentPage is called.
         */
        private int currentPage;
        /**
         * Has no setter, so every page request asks for 10 items.
         */
        private int itemsPerPage = 10;


        /**
         * Stores the id as its decimal text, for example 320100 becomes "320100". A null id clears
         * the field instead of storing the text "null".
         */
        public void setCity(Integer cityId) {
            if (cityId != null) {
                city = cityId + "";
            } else {
                city = null;
            }
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setDistrict(Integer districtId) {
            if (districtId != null) {
                district = districtId + "";
            } else {
                district = null;
            }
        }

        public void setIntegralId(String integralId) {
            this.integralId = integralId;
        }

        public void setProvince(Integer provinceId) {
            if (provinceId != null) {
                province = provinceId + "";
            } else {
                province = null;
            }
        }

        public void setStatag(String statag) {
            this.statag = statag;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
