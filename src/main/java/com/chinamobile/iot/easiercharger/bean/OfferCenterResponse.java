/*
 * Decodes an offer listing: a data object with a total record count and a list of activity
 * entries. Each entry holds its name, discount rate, start and end times and remark, plus the
 * stations it applies to in two forms: one name string and a list of id and name pairs. Every
 * level has setters as well as getters, so these objects can be built or changed in code, not only
 * filled by deserialization.
 */
package com.chinamobile.iot.easiercharger.bean;

import java.util.List;

public class OfferCenterResponse extends ResponseBaseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Read as sent; nothing here ties it to the size of actList.
         */
        private int totalRecord;
        /**
         * Null when the key is absent; the setter stores the given list itself, so later changes
         * to that list show here.
         */
        private List<ActListBean> actList;

        public int getTotalRecord() {
            return totalRecord;
        }

        public void setTotalRecord(int totalRecord) {
            this.totalRecord = totalRecord;
        }

        public List<ActListBean> getActList() {
            return actList;
        }

        public void setActList(List<ActListBean> actList) {
            this.actList = actList;
        }

        public static class ActListBean {

            /**
             * An int rate read as sent, with no range check.
             */
            private int actDiscountRate;
            /**
             * Fields typed Object take whatever shape the deserializer builds for the JSON value,
             * such as a number, a String or a map, so callers must check the runtime type before
             * casting.
             */
            private Object actDownLine;
            /**
             * actStart and actEnd are longs read as sent; nothing here keeps actStart at or below
             * actEnd.
             */
            private long actEnd;
            private String actName;
            private long actStart;
            private Object actType;
            private Object createTime;
            private Object createUser;
            /**
             * A primitive int, so a missing id reads as 0.
             */
            private int id;
            private Object onLineStatus;
            private String remark;
            private Object stationIds;
            /**
             * Station names come twice: as one String in stationNameStr and as the stationNames
             * list. Neither is built from the other here, so a setter call changes only one of
             * them.
             */
            private String stationNameStr;
            private List<StationNamesBean> stationNames;
            private Object updateTime;
            private Object updateUser;

            public int getActDiscountRate() {
                return actDiscountRate;
            }

            public void setActDiscountRate(int actDiscountRate) {
                this.actDiscountRate = actDiscountRate;
            }

            public Object getActDownLine() {
                return actDownLine;
            }

            public void setActDownLine(Object actDownLine) {
                this.actDownLine = actDownLine;
            }

            public long getActEnd() {
                return actEnd;
            }

            public void setActEnd(long actEnd) {
                this.actEnd = actEnd;
            }

            public String getActName() {
                return actName;
            }

            public void setActName(String actName) {
                this.actName = actName;
            }

            public long getActStart() {
                return actStart;
            }

            public void setActStart(long actStart) {
                this.actStart = actStart;
            }

            public Object getActType() {
                return actType;
            }

            public void setActType(Object actType) {
                this.actType = actType;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public Object getCreateUser() {
                return createUser;
            }

            public void setCreateUser(Object createUser) {
                this.createUser = createUser;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Object getOnLineStatus() {
                return onLineStatus;
            }

            public void setOnLineStatus(Object onLineStatus) {
                this.onLineStatus = onLineStatus;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public Object getStationIds() {
                return stationIds;
            }

            /**
             * Accepts any object, so nothing here enforces one type for stationIds.
             */
            public void setStationIds(Object stationIds) {
                this.stationIds = stationIds;
            }

            public String getStationNameStr() {
                return stationNameStr;
            }

            public void setStationNameStr(String stationNameStr) {
                this.stationNameStr = stationNameStr;
            }

            public List<StationNamesBean> getStationNames() {
                return stationNames;
            }

            /**
             * Stores the list reference as given, and null is accepted.
             */
            public void setStationNames(List<StationNamesBean> stationNames) {
                this.stationNames = stationNames;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public Object getUpdateUser() {
                return updateUser;
            }

            public void setUpdateUser(Object updateUser) {
                this.updateUser = updateUser;
            }

            /**
             * One id and name pair for a station the activity covers.
             */
            public static class StationNamesBean {

                private int stationId;
                private String stationName;

                public int getStationId() {
                    return stationId;
                }

                public void setStationId(int stationId) {
                    this.stationId = stationId;
                }

                public String getStationName() {
                    return stationName;
                }

                public void setStationName(String stationName) {
                    this.stationName = stationName;
                }
            }
        }
    }
}
