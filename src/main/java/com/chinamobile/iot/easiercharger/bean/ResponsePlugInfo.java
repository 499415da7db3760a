/*
 * Holds the parsed reply to a charging-plug query. The response extends ResponseBaseBean and
 * carries one DetailBean read from the JSON key "data", whose fields describe the plug's station,
 * prices, power, activity and monthly or time-card options. Fields marked with Gson's
 * SerializedName take the quoted key, and the unmarked ones are matched by their Java field name
 * under Gson's default naming. The nested Bean holds the user's monthly-card record. Unlike its
 * parent, it implements Parcelable, so it can be written into a Parcel on its own and rebuilt
 * through CREATOR.
 */
package com.chinamobile.iot.easiercharger.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResponsePlugInfo extends ResponseBaseBean
{
    /**
     * The payload sits under "data", not "detail" as in the sibling response beans, so a reply
     * without a "data" key leaves this null.
     */
    @SerializedName("data")
    private DetailBean mDetail;

    public DetailBean getDetail()
    {
        return mDetail;
    }

    public void setDetail(DetailBean detail)
    {
        mDetail = detail;
    }

    /**
     * Plain holder filled by reflection during parsing. Several fields, such as actId, actType,
     * ladderPower, remark, obtainType, directGet and statag, have no setter. Once parsed, those
     * private ones change only through reflection.
     */
    public static class DetailBean
    {
        @SerializedName("maxprice")
        private double mMaxPrice;

        @SerializedName("midpower")
        private int mMidPower;

        @SerializedName("price")
        private double mPrice;

        @SerializedName("service")
        private double mService;

        @SerializedName("staname")
        private String mStaname;

        @SerializedName("status")
        private int mStatus;
        /**
         * From here on the fields carry no SerializedName, so their JSON keys must equal these
         * field names exactly; renaming one means it is no longer filled.
         */
        private int    actId;
        private int    actType;
        private int    stationId;
        private int    stationType;
        /**
         * Starts as an empty string rather than null, and so does ladderPrice. getLadderPower and
         * getLadderPrice therefore return "" when the reply omits the key, as long as the object
         * is built through its no-argument constructor.
         */
        private String ladderPower      = "";
        private String ladderPrice      = "";//阶梯价格
        private String remark;
        private String stationMonthlyRule;
        private int    stationMonthlyType;
        private int    stationMonthlyTime;
        private int           isMonthlyCard;//是否可购买包月套餐 0否,1是
        private int           isTimeCard;//是否时间卡 0否,1是
        private int           monthlyDiscount;//包月卡折扣
        private int           obtainType;
        /**
         * Stays null when the reply has no such object, so getIsMonthlyUser can return null.
         */
        private Bean          isMonthlyUser;//用户月卡相关信息
        private boolean       directGet;
        private String        statag;
        /**
         * Package-private rather than private, as is timeCardRestTotal, so other classes in this
         * package can read or assign them directly; outside it only the getters reach them.
         */
        int    packageUser;
        int    timeCardRestTotal;

        public int getActId()
        {
            return actId;
        }

        public int getActType()
        {
            return actType;
        }

        public int getIsMonthlyCard()
        {
            return isMonthlyCard;
        }

        public Bean getIsMonthlyUser()
        {
            return isMonthlyUser;
        }

        public int getIsTimeCard()
        {
            return isTimeCard;
        }


        public String getLadderPower()
        {
            return ladderPower;
        }

        public String getLadderPrice()
        {
            return ladderPrice;
        }

        public double getMaxPrice()
        {
            return mMaxPrice;
        }

        public int getMidPower()
        {
            return mMidPower;
        }


        public int getMonthlyDiscount()
        {
            return monthlyDiscount;
        }

        public int getObtainType()
        {
            return obtainType;
        }

        public int getPackageUser()
        {
            return packageUser;
        }

        public double getPrice()
        {
            return mPrice;
        }

        public String getRemark()
        {
            return remark;
        }

        public double getService()
        {
            return mService;
        }

        public String getStaname()
        {
            return mStaname;
        }

        public String getStatag()
        {
            return statag;
        }

        public int getStationId()
        {
            return stationId;
        }

        public String getStationMonthlyRule()
        {
            return stationMonthlyRule;
        }

        public int getStationMonthlyTime()
        {
            return stationMonthlyTime;
        }

        public int getStationMonthlyType()
        {
            return stationMonthlyType;
        }

        public int getStationType()
        {
            return stationType;
        }

        public int getStatus()
        {
            return mStatus;
        }

        public int getTimeCardRestTotal()
        {
            return timeCardRestTotal;
        }

        public boolean isDirectGet()
        {
            return directGet;
        }

        public void setIsMonthlyCard(int isMonthlyCard)
        {
            this.isMonthlyCard = isMonthlyCard;
        }

        public void setIsMonthlyUser(Bean bean)
        {
            isMonthlyUser = bean;
        }

        public void setMaxPrice(double maxPrice)
        {
            mMaxPrice = maxPrice;
        }

        public void setMidPower(int midPower)
        {
            mMidPower = midPower;
        }

        public void setPrice(double price)
        {
            mPrice = price;
        }

        public void setService(double service)
        {
            mService = service;
        }

        public void setStaname(String staname)
        {
            mStaname = staname;
        }

        public void setStationId(int stationId)
        {
            this.stationId = stationId;
        }

        public void setStationMonthlyRule(String stationMonthlyRule)
        {
            this.stationMonthlyRule = stationMonthlyRule;
        }

        public void setStationMonthlyTime(int stationMonthlyTime)
        {
            this.stationMonthlyTime = stationMonthlyTime;
        }

        public void setStationMonthlyType(int stationMonthlyType)
        {
            this.stationMonthlyType = stationMonthlyType;
        }

        public void setStatus(int status)
        {
            mStatus = status;
        }

        /**
         * The user's monthly-card record for this station. Implementing Parcelable lets it be put
         * into an Android Intent or Bundle and read back through CREATOR.
         */
        public static class Bean implements Parcelable
        {
            /**
             * Rebuilds a Bean by reading values in exactly the order writeToParcel writes them:
             * id, stationMonthlyTime, monthlyType, monthlyEnd, orderNumber, userId,
             * merchantUserId, stationId, monthlyTime, stationName, monthlyStart, purchaseTime,
             * stationMonthlyRule. A Parcel carries no field names, so swapping two reads, or
             * adding a field on one side only, shifts every later value. For example, reading
             * orderNumber before monthlyEnd would swap the two strings.
             */
            protected Bean(Parcel in)
            {
                id = in.readInt();
                stationMonthlyTime = in.readInt();
                monthlyType = in.readInt();
                monthlyEnd = in.readString();
                orderNumber = in.readString();
                userId = in.readInt();
                merchantUserId = in.readInt();
                stationId = in.readInt();
                monthlyTime = in.readInt();
                stationName = in.readString();
                monthlyStart = in.readString();
                // The only long in the sequence; readLong must pair with writeLong, or the final
                // string would be read from the wrong position.
                purchaseTime = in.readLong();
                stationMonthlyRule = in.readString();
            }

            public int getId()
            {
                return id;
            }

            public int getMerchantUserId()
            {
                return merchantUserId;
            }

            public String getMonthlyEnd()
            {
                return monthlyEnd;
            }

            public String getMonthlyStart()
            {
                return monthlyStart;
            }

            public int getMonthlyTime()
            {
                return monthlyTime;
            }

            public int getMonthlyType()
            {
                return monthlyType;
            }

            public String getOrderNumber()
            {
                return orderNumber;
            }

            public long getPurchaseTime()
            {
                return purchaseTime;
            }

            public int getStationId()
            {
                return stationId;
            }

            public String getStationMonthlyRule()
            {
                return stationMonthlyRule;
            }

            public int getStationMonthlyTime()
            {
                return stationMonthlyTime;
            }

            public String getStationName()
            {
                return stationName;
            }

            public int getUserId()
            {
                return userId;
            }

            public void setId(int id)
            {
                this.id = id;
            }

            public void setMerchantUserId(int merchantUserId)
            {
                this.merchantUserId = merchantUserId;
            }

            public void setMonthlyEnd(String monthlyEnd)
            {
                this.monthlyEnd = monthlyEnd;
            }

            public void setMonthlyStart(String monthlyStart)
            {
                this.monthlyStart = monthlyStart;
            }

            public void setMonthlyTime(int monthlyTime)
            {
                this.monthlyTime = monthlyTime;
            }

            public void setMonthlyType(int monthlyType)
            {
                this.monthlyType = monthlyType;
            }

            public void setOrderNumber(String orderNumber)
            {
                this.orderNumber = orderNumber;
            }

            public void setPurchaseTime(long purchaseTime)
            {
                this.purchaseTime = purchaseTime;
            }

            public void setStationId(int stationId)
            {
                this.stationId = stationId;
            }

            public void setStationMonthlyTime(int stationMonthlyTime)
            {
                this.stationMonthlyTime = stationMonthlyTime;
            }

            public void setStationName(String stationName)
            {
                this.stationName = stationName;
            }

            public void setUserId(int userId)
            {
                this.userId = userId;
            }

            /**
             * Returns 0 because no field is a file descriptor, which is the only case the
             * Parcelable contract flags through this bitmask.
             */
            @Override
            public int describeContents()
            {
                return 0;
            }

            /**
             * Writes the thirteen fields in the fixed order the Parcel constructor reads them
             * back; flags is not read.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags)
            {
                dest.writeInt(id);
                dest.writeInt(stationMonthlyTime);
                dest.writeInt(monthlyType);
                dest.writeString(monthlyEnd);
                dest.writeString(orderNumber);
                dest.writeInt(userId);
                dest.writeInt(merchantUserId);
                dest.writeInt(stationId);
                dest.writeInt(monthlyTime);
                dest.writeString(stationName);
                dest.writeString(monthlyStart);
                dest.writeLong(purchaseTime);
                dest.writeString(stationMonthlyRule);
            }

            /**
             * Android looks up this public static field by name to unmarshal a Bean.
             * createFromParcel delegates to the protected constructor, and newArray supplies typed
             * arrays for Parcel array reads.
             */
            public static final Creator<Bean> CREATOR = new Creator<Bean>()
            {
                @Override
                public Bean createFromParcel(Parcel in)
                {
                    return new Bean(in);
                }

                @Override
                public Bean[] newArray(int size)
                {
                    return new Bean[size];
                }
            };
            /**
             * Declared after CREATOR but still plain instance fields. Their declaration order does
             * not affect parceling; only the read and write sequences do.
             */
            private int    id              ;
            private int    stationMonthlyTime;
            private int    merchantUserId  ;
            private String monthlyEnd      ;
            private int    userId          ;
            private String stationName     ;
            private long   purchaseTime    ;
            private int    stationId       ;
            private int    monthlyTime     ;
            private String monthlyStart    ;
            private int    monthlyType     ;
            private String stationMonthlyRule;

            private String orderNumber     ;
        }
    }
}
