/*
 * Decodes a station listing reply in two parts: a region tree and a flat list of stations. The
 * tree nests one province, its cities and each city's districts, each level with its own int id.
 * Each station names its place only through String fields such as province, city and district, and
 * nothing here links those to the tree's ids. No type has setters or constructors, so fields are
 * filled only by reflective JSON deserialization. With no @SerializedName, each JSON key must
 * equal the field name exactly, odd spellings included.
 */
package com.chinamobile.iot.easiercharger.bean;

import java.util.List;

public class ExchangeStationResponse extends ResponseBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Despite its type name, this holds a single province node, not a list; its children are
         * the cities.
         */
        private DistrictBean district;
        private List<StationsBean> stations;

        public DistrictBean getDistrict() {
            return district;
        }

        public List<StationsBean> getStations() {
            return stations;
        }

        public static class DistrictBean {

            /**
             * The key read is citys, spelled that way, so renaming the field breaks the mapping.
             */
            private List<CitysBean> citys;
            private String provinceName;
            private int id;

            public List<CitysBean> getCitys() {
                return citys;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public int getId() {
                return id;
            }

            public static class CitysBean {

                private String cityName;
                private int id;
                /**
                 * Innermost level of the tree; this list is null when the city came with no
                 * districts key.
                 */
                private List<DistrictsBean> districts;

                public String getCityName() {
                    return cityName;
                }

                public int getId() {
                    return id;
                }

                public List<DistrictsBean> getDistricts() {
                    return districts;
                }

                public static class DistrictsBean {

                    private int id;
                    private String districtName;

                    public int getId() {
                        return id;
                    }

                    public String getDistrictName() {
                        return districtName;
                    }
                }
            }
        }

        /**
         * One station row as sent; names such as stalng, stalat, blug and confignbid stay as
         * spelled because each must equal its JSON key.
         */
        public static class StationsBean {

            private String cityName;
            private String mchName;
            private String city;
            private int chargeSum;
            /**
             * Stored as a double rather than a decimal type.
             */
            private double income;
            /**
             * These values arrive as Strings, so callers must parse them before any numeric use
             * and must handle null or blank.
             */
            private String stalng;
            private String district;
            private String floatChargeRule;
            /**
             * A long, unlike the int fields around it, so a large value is not truncated.
             */
            private long stacreatetime;
            private int blug;
            private String stalat;
            private String monthlyRule;
            private int stauserid;
            /**
             * Boolean switch that sits beside the String rule in floatChargeRule; a missing key
             * reads as false.
             */
            private boolean floatChargeSwitch;
            private int monthlyTime;
            private String province;
            private String staaddress;
            /**
             * An int rather than a boolean, so callers compare values instead of testing for
             * truth.
             */
            private int self;
            private int monthlyType;
            private int staid;
            private int confignbid;
            private int configid;
            private String staname;

            public String getCityName() {
                return cityName;
            }

            public String getMchName() {
                return mchName;
            }

            public String getCity() {
                return city;
            }

            public int getChargeSum() {
                return chargeSum;
            }

            public double getIncome() {
                return income;
            }

            public String getStalng() {
                return stalng;
            }

            public String getDistrict() {
                return district;
            }

            public String getFloatChargeRule() {
                return floatChargeRule;
            }

            public long getStacreatetime() {
                return stacreatetime;
            }

            public int getBlug() {
                return blug;
            }

            public String getStalat() {
                return stalat;
            }

            public String getMonthlyRule() {
                return monthlyRule;
            }

            public int getStauserid() {
                return stauserid;
            }

            public boolean isFloatChargeSwitch() {
                return floatChargeSwitch;
            }

            public int getMonthlyTime() {
                return monthlyTime;
            }

            public String getProvince() {
                return province;
            }

            public String getStaaddress() {
                return staaddress;
            }

            public int getSelf() {
                return self;
            }

            public int getMonthlyType() {
                return monthlyType;
            }

            public int getStaid() {
                return staid;
            }

            public int getConfignbid() {
                return confignbid;
            }

            public int getConfigid() {
                return configid;
            }

            public String getStaname() {
                return staname;
            }
        }
    }
}
