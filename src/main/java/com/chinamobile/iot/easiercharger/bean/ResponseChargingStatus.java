/*
 * Turns a server list of active charging sessions into a ChargeStatus model. getChargeStatus
 * checks isEmpty first, copies each DataBean into a new ChargePoint, and maps the raw status to
 * the model's codes. It then sorts the points by charge order, descending. The nested comparator
 * gives that order, and DataBean holds the raw fields with getters and setters.
 */
package com.chinamobile.iot.easiercharger.bean;

import com.chinamobile.iot.easiercharger.module.ChargePoint;
import com.chinamobile.iot.easiercharger.module.ChargeStatus;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ResponseChargingStatus extends ResponseBaseBean {

    /**
     * data : [{"chargeElapsedTime":2001,"chargeOrder":"ac26c7fb","chargeType":0,"pgnum":"24638OC0460UHVD6","staid":24638,"staname":"测试租户","status":1}]
     */

    private List<DataBean> data;

    /**
     * Builds a new ChargeStatus on every call. When isEmpty() is true it returns that object with
     * no charge points added.
     */
    public ChargeStatus getChargeStatus() {
        ChargeStatus chargeStatus = new ChargeStatus();
        if (!isEmpty()) {
            // Inside the loop, data is the current element and hides the field of the same name.
            // The loop expression still iterates over the field.
            for (DataBean data : data) {
                ChargePoint cp = new ChargePoint();
                cp.setPointId(data.pgnum);
                cp.setStationId(data.staid);
                cp.setStationName(data.staname);
                // The nickname is always the fixed text "N/A", because the response carries no
                // nickname.
                cp.setNeckname("N/A");
                cp.setChargeTime(data.chargeElapsedTime);
                // The raw chargeType value is what gets passed to setChargeTotalTime.
                cp.setChargeTotalTime(data.chargeType);
                cp.setChargeOrder(data.chargeOrder);
                // A raw status of 1 becomes -1 in the model, and any other value, such as 0 or 2,
                // becomes 0.
                if (data.status == 1)
                    cp.setStatus(-1);
                else
                    cp.setStatus(0);

                chargeStatus.addChargePoint(cp);
            }
            //根据chargeOrder降序
            Collections.sort(chargeStatus.getChargePoints(), new MyComparator());
        }
        return chargeStatus;
    }

    /**
     * 自定义Comparator
     * 以chargeOrder降序
     */
    private static class MyComparator implements Comparator<ChargePoint>, Serializable {

        @Override
        public int compare(ChargePoint o1, ChargePoint o2) {
            // A null point or null order on the left returns -1, which puts such entries ahead of
            // those with an order.
            if (o1 == null || o1.getChargeOrder() == null)
                return -1;
            if (o2 == null || o2.getChargeOrder() == null)
                return 1;

            // Negates the natural String comparison to reverse it. For "ac26" against "ab00",
            // compareTo is positive, and the negation places "ac26" first.
            return -o1.getChargeOrder().compareTo(o2.getChargeOrder());
        }
    }

    public List<DataBean> getData() {
        return data;
    }

    public boolean isEmpty() {
        // Counts as empty when the list is null, has no entries, or its first entry has a null
        // pgnum. In the last case every entry is skipped, even if later ones have a pgnum.
        return data == null || data.size() <= 0 || data.get(0).pgnum == null;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Raw session fields as sent by the server. Setters allow building test or cached instances.
     */
    public static class DataBean {
        /**
         * chargeElapsedTime : 2001
         * chargeOrder : ac26c7fb
         * chargeType : 0
         * pgnum : 24638OC0460UHVD6
         * staid : 24638
         * staname : 测试租户
         * status : 1
         */

        private int chargeElapsedTime;
        private String chargeOrder;
        private int chargeType;
        private String pgnum;
        private int staid;
        private String staname;
        private int status;

        public int getChargeElapsedTime() {
            return chargeElapsedTime;
        }

        public String getChargeOrder() {
            return chargeOrder;
        }

        public int getChargeType() {
            return chargeType;
        }

        public String getPgnum() {
            return pgnum;
        }

        public int getStaid() {
            return staid;
        }

        public String getStaname() {
            return staname;
        }

        public int getStatus() {
            return status;
        }

        public void setChargeElapsedTime(int chargeElapsedTime) {
            this.chargeElapsedTime = chargeElapsedTime;
        }

        public void setChargeOrder(String chargeOrder) {
            this.chargeOrder = chargeOrder;
        }

        public void setChargeType(int chargeType) {
            this.chargeType = chargeType;
        }

        public void setPgnum(String pgnum) {
            this.pgnum = pgnum;
        }

        public void setStaid(int staid) {
            this.staid = staid;
        }

        public void setStaname(String staname) {
            this.staname = staname;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
