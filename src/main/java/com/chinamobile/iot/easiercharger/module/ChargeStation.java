/*
 * Describes a charging station read through Gson, whose @SerializedName keys map the JSON fields
 * onto the m-prefixed fields, and lets it cross Android components as a Parcelable. Stations are
 * equal and hash alike by mStaid alone, so a hash collection holds one entry per station id
 * whatever its price, distance or status. isLocationChanged and isChargeStatusChanged compare
 * another copy of a station with this one field by field. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order.
 */
package com.chinamobile.iot.easiercharger.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 充电站
 */
public class ChargeStation implements Parcelable {
    /**
     * STATUS_DIE and STATUS_FULL share the value 0, so a status of 0 cannot tell the two apart.
     * STATUS_NORMAL matches the 1 noted on mStatus.
     */
    public static final int STATUS_DIE = 0;
    public static final int STATUS_FULL = 0;
    public static final int STATUS_NORMAL = 1;

    /**
     * Android rebuilds stations from a Parcel through this CREATOR, which hands the Parcel to the
     * protected constructor.
     */
    public static final Creator<ChargeStation> CREATOR = new Creator<ChargeStation>() {
        @Override
        public ChargeStation createFromParcel(Parcel source) {
            return new ChargeStation(source);
        }

        @Override
        public ChargeStation[] newArray(int size) {
            return new ChargeStation[size];
        }
    };

    @SerializedName("actId")
    private int mActId;
    @SerializedName("actName")
    private String mActName;
    @SerializedName("actRemark")
    private String mActRemark;
    @SerializedName("address")
    private String mAddress;
    @SerializedName("blug")
    private int mBlug;
    @SerializedName("distance")
    private float mDistance;
    @SerializedName("idle")
    private int mIdle;
    @SerializedName("img")
    private String mImg;
    @SerializedName("lat")
    private String mLat;
    @SerializedName("lng")
    private String mLng;
    /**
     * isLocationChanged reads indexes 0 and 1 of this list, so it needs at least two entries
     * there.
     */
    @SerializedName("location")
    private List<Double> mLocation; // 位置信息
    @SerializedName("maxprice")
    private double mMaxPrice;
    @SerializedName("midpower")
    private int mMidPower;
    @SerializedName("price")
    private double mPrice;
    @SerializedName("service")
    private double mService;
    @SerializedName("staid")
    private String mStaid;
    @SerializedName("status")
    private int mStatus; // 1 正常，0 不可用
    @SerializedName("title")
    private String mTitle;

    @SerializedName("monthlyTime")
    private int mMonthlyTime;

    @SerializedName("monthlyType")
    private int mMonthlyType;

    @SerializedName("tags")
    private String mTags;

    private boolean monthlyStation;

    private int fixedDistance;

    @SerializedName("mobile")
    private String mobile;

    private boolean isCharging;

    /**
     * Starting from this empty constructor leaves numbers at 0, booleans false and references null
     * until they are set. Any field missing from the JSON keeps these values.
     */
    public ChargeStation() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class check keeps subclass instances from comparing equal. Equality then rests
        // on mStaid alone, which must be non-null here or the call throws.
        if (o != null && ChargeStation.class == o.getClass()) {
            ChargeStation station = (ChargeStation) o;
            return mStaid.equals(station.mStaid);
        }
        return false;
    }

    public int getActId() {
        return mActId;
    }

    public String getActName() {
        return mActName;
    }

    public String getActRemark() {
        return mActRemark;
    }

    public String getAddress() {
        return mAddress;
    }

    public int getBlug() {
        return mBlug;
    }

    /**
     * The cast truncates the stored float toward zero, e.g. 1234.9 becomes 1234. toString and the
     * Parcel keep the full float.
     */
    public int getDistance() {
        return (int) mDistance;
    }

    public int getFixedDistance() {
        return fixedDistance;
    }

    public int getIdle() {
        return mIdle;
    }

    public String getImg() {
        return mImg;
    }

    public String getLat() {
        return mLat;
    }

    public String getLng() {
        return mLng;
    }

    public List<Double> getLocation() {
        return mLocation;
    }

    public double getMaxPrice() {
        return mMaxPrice;
    }

    public int getMidPower() {
        return mMidPower;
    }

    public String getMobile() {
        return mobile;
    }

    public double getPrice() {
        return mPrice;
    }

    public double getService() {
        return mService;
    }

    public String getStaid() {
        return mStaid;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getmMonthlyTime() {
        return mMonthlyTime;
    }

    public int getmMonthlyType() {
        return mMonthlyType;
    }

    public String getmTags() {
        return mTags;
    }

    public boolean hasAct() {
        // Any nonzero activity id counts, negative ones included. A station whose JSON lacks actId
        // keeps 0 and so reports none.
        return mActId != 0;
    }

    @Override
    public int hashCode() {
        // Hashes mStaid only, matching equals, so a null mStaid throws here as well.
        return mStaid.hashCode();
    }

    public boolean isChargeStatusChanged(ChargeStation station) {
        // True when exactly one of the two stations is charging. All other fields are ignored.
        return !(isCharging == station.isCharging);
    }

    public boolean isCharging() {
        return isCharging;
    }

    public boolean isLocationChanged(ChargeStation station) {
        // Compares the first two coordinates with Double.equals, so a difference in either one
        // reports a change. Both lists must hold at least two entries. Under Double.equals, NaN
        // equals NaN while 0.0 differs from -0.0.
        if (!getLocation().get(0).equals(station.getLocation().get(0)))
            return true;
        if (!getLocation().get(1).equals(station.getLocation().get(1)))
            return true;
        return false;
    }

    public boolean isMonthlyStation() {
        return monthlyStation;
    }

    public void setActId(int actId) {
        mActId = actId;
    }

    public void setActName(String actName) {
        mActName = actName;
    }

    public void setActRemark(String actRemark) {
        mActRemark = actRemark;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public void setBlug(int blug) {
        mBlug = blug;
    }

    public void setCharging(boolean charging) {
        isCharging = charging;
    }

    public void setDistance(float distance) {
        mDistance = distance;
    }

    public void setFixedDistance(int fixedDistance) {
        this.fixedDistance = fixedDistance;
    }

    public void setIdle(int idle) {
        mIdle = idle;
    }

    public void setImg(String img) {
        mImg = img;
    }

    public void setLat(String lat) {
        mLat = lat;
    }

    public void setLng(String lng) {
        mLng = lng;
    }

    public void setLocation(List<Double> location) {
        mLocation = location;
    }

    public void setMaxPrice(double maxPrice) {
        mMaxPrice = maxPrice;
    }

    public void setMidPower(int midPower) {
        mMidPower = midPower;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPrice(double price) {
        mPrice = price;
    }

    public void setService(double service) {
        mService = service;
    }

    public void setStaid(String staid) {
        mStaid = staid;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setmMonthlyTime(int mMonthlyTime) {
        this.mMonthlyTime = mMonthlyTime;
    }

    public void setmMonthlyType(int mMonthlyType) {
        this.mMonthlyType = mMonthlyType;
    }

    public void setmTags(String tags){
        mTags = tags;
    }

    /**
     * Lists identity, position, price and status fields, but leaves out the activity, monthly and
     * tag fields.
     */
    @Override
    public String toString() {
        return "ChargeStation{" +
                "isCharging=" + isCharging +
                ", mStaid='" + mStaid + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mLng='" + mLng + '\'' +
                ", mLat='" + mLat + '\'' +
                ", mAddress='" + mAddress + '\'' +
                ", mDistance=" + mDistance +
                ", mBlug=" + mBlug +
                ", mIdle=" + mIdle +
                ", mService=" + mService +
                ", mPrice=" + mPrice +
                ", mStatus=" + mStatus +
                ", mMidPower=" + mMidPower +
                ", mMaxPrice=" + mMaxPrice +
                ", mImg='" + mImg + '\'' +
                ", mLocation=" + mLocation +
                ", mobile='" + mobile + '\'' +
                ", fixedDistance=" + fixedDistance +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as one byte, 1 or 0. The constructor turns any nonzero byte back
        // into true.
        dest.writeByte(this.isCharging ? (byte) 1 : (byte) 0);
        // The order of these writes is the wire format, and the constructor reads the same
        // sequence. Moving, adding or dropping one write without the matching read shifts every
        // later value. mLocation and monthlyStation are not written, so a rebuilt station has them
        // as null and false.
        dest.writeString(this.mTags);
        dest.writeString(this.mStaid);
        dest.writeString(this.mTitle);
        dest.writeString(this.mLng);
        dest.writeString(this.mLat);
        dest.writeString(this.mAddress);
        dest.writeFloat(this.mDistance);
        dest.writeInt(this.mBlug);
        dest.writeInt(this.mIdle);
        dest.writeDouble(this.mService);
        dest.writeDouble(this.mPrice);
        dest.writeInt(this.mStatus);
        dest.writeInt(this.mMidPower);
        dest.writeInt(this.mActId);
        dest.writeString(this.mActName);
        dest.writeString(this.mActRemark);
        dest.writeDouble(this.mMaxPrice);
        dest.writeString(this.mImg);
        dest.writeInt(this.mMonthlyTime);
        dest.writeInt(this.mMonthlyType);
        dest.writeInt(this.fixedDistance);
        dest.writeString(this.mobile);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel writes them. CREATOR calls it.
     */
    protected ChargeStation(Parcel in) {
        this.isCharging = in.readByte() != 0;
        this.mTags = in.readString();
        this.mStaid = in.readString();
        this.mTitle = in.readString();
        this.mLng = in.readString();
        this.mLat = in.readString();
        this.mAddress = in.readString();
        this.mDistance = in.readFloat();
        this.mBlug = in.readInt();
        this.mIdle = in.readInt();
        this.mService = in.readDouble();
        this.mPrice = in.readDouble();
        this.mStatus = in.readInt();
        this.mMidPower = in.readInt();
        this.mActId = in.readInt();
        this.mActName = in.readString();
        this.mActRemark = in.readString();
        this.mMaxPrice = in.readDouble();
        this.mImg = in.readString();
        this.mMonthlyTime = in.readInt();
        this.mMonthlyType = in.readInt();
        this.fixedDistance = in.readInt();
        this.mobile = in.readString();
    }

}
