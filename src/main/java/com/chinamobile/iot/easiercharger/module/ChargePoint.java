/*
 * Holds one charge point's identity and progress, with identity meaning pointId plus stationId in
 * both equals and hashCode. inSameStatus first checks that identity, then compares status,
 * chargeTime and chargeTotalTime. updateStatus copies those three values from another point
 * whenever inSameStatus is false, and reports whether it did. The other fields are plain data with
 * accessors.
 */
package com.chinamobile.iot.easiercharger.module;

/**
 * 充电枪对象
 */
public class ChargePoint {

    private String chargeOrder; //充电连接号
    private int stationId;
    private int chargeTime; //已经充电时间
    private int chargeTotalTime; //总需要充电时间
    private String pointId;
    private String neckname; //昵称
    private String stationName;
    private int status;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChargePoint)) return false;

        ChargePoint that = (ChargePoint) o;

        // Two points match only if their pointIds are both null or equal and their stationIds are
        // equal. The ternary on stationId reduces to plain equality, e.g. 0 vs 0 is true and 0 vs
        // 5 is false.
        if (getPointId() != null ? !getPointId().equals(that.getPointId()) : that.getPointId() != null)
            return false;
        return getStationId() != 0 ? getStationId() == that.getStationId() : that.getStationId() == 0;
    }

    public String getChargeOrder() {
        return chargeOrder;
    }

    public int getChargeTime() {
        return chargeTime;
    }

    public int getChargeTotalTime() {
        return chargeTotalTime;
    }

    public String getNeckname() {
        return neckname;
    }

    public String getPointId() {
        return pointId;
    }

    public int getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal points always hash alike, as
        // Hashtable and HashSet lookups need.
        int result = getPointId() != null ? getPointId().hashCode() : 0;
        result = 31 * result + getStationId();
        return result;
    }

    /**
     * Returns true only when the other point has the same identity and the same status, elapsed
     * time and total time. chargeOrder, neckname and stationName are not compared.
     */
    public boolean inSameStatus(ChargePoint chargePoint) {
        if (!equals(chargePoint)) return false;

        return status == chargePoint.status
                && chargeTime == chargePoint.chargeTime
                && chargeTotalTime == chargePoint.chargeTotalTime;
    }

    public void setChargeOrder(String chargeOrder) {
        this.chargeOrder = chargeOrder;
    }

    public void setChargeTime(int chargeTime) {
        this.chargeTime = chargeTime;
    }

    public void setChargeTotalTime(int chargeTotalTime) {
        this.chargeTotalTime = chargeTotalTime;
    }

    public void setNeckname(String neckname) {
        this.neckname = neckname;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ChargePoint{" + "pointId='" + pointId + '\'' +
                ", stationId='" + stationId + '\'' +
                ", status=" + status +
                ", chargeTime=" + chargeTime +
                ", chargeTotalTime=" + chargeTotalTime +
                ", neckname='" + neckname + '\'' +
                '}';
    }

    /**
     * inSameStatus is also false for a point of another identity, so the status and times of such
     * a point are copied too and true is returned. pointId and stationId are never changed here.
     */
    public boolean updateStatus(ChargePoint chargePoint) {
        if (inSameStatus(chargePoint)) return false;

        status = chargePoint.status;
        chargeTime = chargePoint.chargeTime;
        chargeTotalTime = chargePoint.chargeTotalTime;
        return true;
    }
}
