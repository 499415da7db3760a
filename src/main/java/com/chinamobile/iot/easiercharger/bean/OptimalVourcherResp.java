/*
 * Models the response that carries one suggested activity and one voucher for the user. The
 * activity part implements TicketItem, so it can be shown in the same list code as other ticket
 * types. Its interface methods map activity fields onto the generic ticket view, format the date
 * range, and return fixed values for fields an activity does not have. The voucher part is plain
 * data read through getters.
 */
package com.chinamobile.iot.easiercharger.bean;

import com.chinamobile.iot.easiercharger.util.LogUtil;

public class OptimalVourcherResp extends ResponseBaseBean {

    /**
     * Holds the payload. It stays null unless the response includes it, and either nested part can
     * also be null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ActInfoBean actInfo;
        private VoucherInfoBean voucherInfo;

        public ActInfoBean getActInfo() {
            return actInfo;
        }


        public VoucherInfoBean getVoucherInfo() {
            return voucherInfo;
        }


        /**
         * Adapts an activity to TicketItem. Most interface getters return a field directly, though
         * some under a different name.
         */
        public static class ActInfoBean implements TicketItem {

            private int actDiscountRate;
            private long actEnd;
            private String actName;
            private long actStart;
            private int actType;
            private int id;
            private String remark;

            @Override
            public int getDiscount() {
                // The discount comes from actDiscountRate unchanged.
                return actDiscountRate;
            }

            @Override
            public String getDiscountTitle() {
                // remark serves as both the discount title and the value of getRemark().
                return remark;
            }

            @Override
            public Integer getId() {
                // The int id is autoboxed to the Integer the interface requires, so the result is
                // never null.
                return id;
            }

            public String getRemark() {
                return remark;
            }

            @Override
            public String getTime() {
                // Both ends use the "yyyy.MM.dd" pattern through LogUtil.formatDate and are joined
                // with "-", giving "start-end" in that pattern.
                String start = LogUtil.formatDate(actStart, "yyyy.MM.dd");
                String end = LogUtil.formatDate(actEnd, "yyyy.MM.dd");
                return start + "-" + end;
            }

            @Override
            public String getTitle() {
                return actName;
            }

            @Override
            public String getMoney() {
                // Activities have no money amount, so callers of TicketItem must handle null here.
                return null;
            }

            @Override
            public int getType() {
                // Every activity item reports the constant type 1, which is the only value this
                // class returns.
                return 1;
            }

            @Override
            public String getVoucherId() {
                // Activities carry no voucher id, so this returns null.
                return null;
            }
        }

        /**
         * Voucher data under the "voucherInfo" key. Its fields have no setters here, so callers
         * can only read them.
         */
        public static class VoucherInfoBean {

            private int actId;
            private int applyRange;
            private long endTime;
            private int isUse;
            private int reissue;
            private long startTime;
            private int userId;
            private String voucherId;
            /**
             * voucherMoney stays a String, while startTime and endTime are long timestamps.
             */
            private String voucherMoney;
            private String voucherName;

            public int getActId() {
                return actId;
            }

            public int getApplyRange() {
                return applyRange;
            }

            public long getEndTime() {
                return endTime;
            }

            public int getIsUse() {
                return isUse;
            }

            public int getReissue() {
                return reissue;
            }

            public long getStartTime() {
                return startTime;
            }

            public int getUserId() {
                return userId;
            }

            public String getVoucherId() {
                return voucherId;
            }

            public String getVoucherMoney() {
                return voucherMoney;
            }

            public String getVoucherName() {
                return voucherName;
            }

        }
    }
}
