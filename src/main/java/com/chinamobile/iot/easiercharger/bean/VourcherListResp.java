/*
 * Response bean holding a total count and a list of VoucherListBean entries, each adapted to
 * TicketItem so shared coupon views can show them. theTotal is a separate int, so it need not
 * equal voucherList.size(), and voucherList stays null if never assigned.
 */
package com.chinamobile.iot.easiercharger.bean;

import com.chinamobile.iot.easiercharger.util.LogUtil;

import java.util.List;

public class VourcherListResp extends ResponseBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int theTotal;
        private List<VoucherListBean> voucherList;

        public int getTheTotal() {
            return theTotal;
        }

        public List<VoucherListBean> getVoucherList() {
            return voucherList;
        }

        /**
         * Adapts voucher fields to TicketItem: getTitle gives voucherName and getMoney gives
         * voucherMoney, while the discount-related members return fixed values.
         */
        public static class VoucherListBean implements TicketItem {
            private int actId;
            private int applyRange;
            private long endTime;
            private int isUse;
            private int reissue;
            private long startTime;
            private String stationNameStr;
            private int userId;
            private String voucherId;
            private String voucherMoney;
            private String voucherName;

            public int getApplyRange() {
                return applyRange;
            }

            @Override
            public String getMoney() {
                return voucherMoney;
            }

            public String getStationNameStr() {
                return stationNameStr;
            }

            @Override
            public String getTime() {
                // Formats both ends with the yyyy.MM.dd pattern and joins them with '-'; how each
                // long value is read as a date is left to LogUtil.formatDate.
                return LogUtil.formatDate(startTime,"yyyy.MM.dd") + "-" + LogUtil.formatDate(endTime,"yyyy.MM.dd");
            }

            @Override
            public String getTitle() {
                return voucherName;
            }

            @Override
            public int getType() {
                // Returns the constant 2 for every entry, whatever its field values.
                return 2;
            }

            @Override
            public String getVoucherId() {
                return voucherId;
            }

            @Override
            public int getDiscount() {
                // Fixed values: discount 0 and no discount title, so views that show discount
                // details get nothing from these entries.
                return 0;
            }

            @Override
            public String getDiscountTitle() {
                return null;
            }

            @Override
            public Integer getId() {
                // Always null, so a caller that unboxes getId() to int gets a
                // NullPointerException.
                return null;
            }
        }
    }
}
