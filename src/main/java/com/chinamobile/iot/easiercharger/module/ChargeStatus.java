/*
 * Keeps the current charge points both in an ordered list and in a Hashtable keyed by pointId.
 * Adding, removing and reset update both. When the list would be left empty, a placeholder from
 * getDefaultChargePoint with pointId "-1" is put in, so callers rarely see an empty list.
 */
package com.chinamobile.iot.easiercharger.module;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

/**
 * 充电状态，集合
 */
public class ChargeStatus {
    private ArrayList<ChargePoint> chargePoints;
    private Hashtable<String, ChargePoint> pointHashtable;

    /**
     * The placeholder has pointId "-1", stationId -1, STATUS_DIE (0) and times of -1. reset
     * recognises it by the "-1" id.
     */
    public static ChargePoint getDefaultChargePoint() {
        ChargePoint point = new ChargePoint();
        point.setPointId("-1");
        point.setStationId(-1);
        point.setStatus(ChargeStation.STATUS_DIE);
        point.setChargeTotalTime(-1);
        point.setChargeTime(-1);
        return point;
    }

    public ChargeStatus() {
        this.chargePoints = new ArrayList<>();
        this.pointHashtable = new Hashtable<>();
    }

    public void addChargePoint(ChargePoint chargePoint) {
        if (pointHashtable == null)
            pointHashtable = new Hashtable<>();
        if (chargePoints == null)
            chargePoints = new ArrayList<>();

        // Hashtable rejects null keys, so the point needs a pointId. A repeated pointId replaces
        // the table entry, while the list gains a second copy.
        pointHashtable.put(chargePoint.getPointId(), chargePoint);
        //插入到队列最前面
        chargePoints.add(0, chargePoint);
    }

    public boolean addChargePoints(ChargeStatus chargeStatus) {
        if (pointHashtable == null)
            pointHashtable = new Hashtable<>();
        if (chargePoints == null)
            chargePoints = new ArrayList<>();

        chargePoints.clear();
        pointHashtable.clear();
        // Each point goes to index 0, so source [A, B] becomes [B, A, placeholder]. An empty
        // source first gets a placeholder from getChargePoints, which leaves two placeholders
        // here.
        for (ChargePoint chargePoint : chargeStatus.getChargePoints()) {
            chargePoints.add(0, chargePoint);
            pointHashtable.put(chargePoint.getPointId(), chargePoint);
        }
        ChargePoint chargePoint = getDefaultChargePoint();
        chargePoints.add(chargePoint);
        pointHashtable.put(chargePoint.getPointId(), chargePoint);
        return true;
    }

    public ChargePoint getChargePoint(String pointId) {
        return pointHashtable.get(pointId);
    }

    public ChargePoint getChargePoint(int index) {
        return chargePoints.get(index);
    }

    public ArrayList<ChargePoint> getChargePoints() {
        // The placeholder added here goes into the list only, not into the Hashtable.
        if (chargePoints.size() == 0)
            chargePoints.add(getDefaultChargePoint());
        return chargePoints;
    }

    public Set<String> getStationIds() {
        // Returns null rather than an empty set when there are no points. A placeholder adds "-1"
        // to the set.
        if (isEmpty()) {
            return null;
        }
        Set<String> ids = new HashSet<>();
        for (ChargePoint point : chargePoints) {
            ids.add(point.getStationId() + "");
        }
        return ids;
    }

    public boolean isEmpty() {
        return chargePoints == null || chargePoints.size() == 0;
    }

    public ChargePoint removeChargePoint(String pointId) {
        ChargePoint removed;
        // An unknown id leaves removed null and the list unchanged. A null id throws from
        // Hashtable.remove.
        removed = pointHashtable.remove(pointId);
        chargePoints.remove(removed);
        if (chargePoints.size() == 0) {
            ChargePoint placeholder = getDefaultChargePoint();
            chargePoints.add(placeholder);
            pointHashtable.put(placeholder.getPointId(), placeholder);
        }
        return removed;
    }

    public boolean reset() {
        // Returns false when the list already holds only the placeholder. Otherwise it rebuilds
        // both collections around a fresh placeholder.
        if (chargePoints.size() == 1 && chargePoints.get(0).getPointId().equals("-1")) {
            return false;
        }
        chargePoints.clear();
        pointHashtable.clear();
        addChargePoint(getDefaultChargePoint());
        return true;
    }

    public int size() {
        return chargePoints == null ? 0 : chargePoints.size();
    }
}
