/*
 * Decodes a user's card holdings: a details object with a station block, a list of monthly cards
 * and a list of time cards. Both card types implement CardValue so callers can read either through
 * the same calls, and each maps its own fields onto that view. Monthly cards report a start date,
 * monthlyTime and a fixed -1 status, while time cards report remaining minutes, a merchant name
 * and a refund state. Remaining days are worked out on each call against the current clock through
 * LogUtil, so the same object gives a different answer on a later day.
 */
package com.chinamobile.iot.easiercharger.bean;

import com.chinamobile.iot.easiercharger.util.LogUtil;

import java.util.Date;
import java.util.List;

public class MyMonCardResponse extends ResponseBaseBean {

    private DetailsBean details;

    public DetailsBean getDetails() {
        return details;
    }

    public static class DetailsBean {

        /**
         * Package-private, unlike the two lists, so classes in this package can read it directly
         * as well as through getStation.
         */
        Station station;
        private List<MonthlyCardsBean> monthlyCards;
        private List<TimeCardsBean> timeCards;

        public List<MonthlyCardsBean> getMonthlyCards() {
            return monthlyCards;
        }

        public Station getStation() {
            return station;
        }

        public List<TimeCardsBean> getTimeCards() {
            return timeCards;
        }

        /**
         * Station pricing and card rules as sent; the ladder fields are Strings, so any parsing of
         * them is left to callers.
         */
        public static class Station {

            /**
             * Boxed Integer, so a missing key gives null rather than 0, and unboxing it directly
             * would throw.
             */
            Integer monthlyDiscount;
            Integer stamidpower;
            String statag;
            /**
             * Prices are doubles, read as sent with no rounding here.
             */
            double stamaxprice;
            String ladderPower;
            double staprice;
            String monthlyRule;
            double staservice;
            String staname;
            String ladderPrice;

            public String getLadderPower() {
                return ladderPower;
            }

            public String getLadderPrice() {
                return ladderPrice;
            }

            public Integer getMonthlyDiscount() {
                return monthlyDiscount;
            }

            public String getMonthlyRule() {
                return monthlyRule;
            }

            public Integer getStamidpower() {
                return stamidpower;
            }

            public String getStatag() {
                return statag;
            }

            public double getStamaxprice() {
                return stamaxprice;
            }

            public double getStaprice() {
                return staprice;
            }

            public double getStaservice() {
                return staservice;
            }

            public String getStaname() {
                return staname;
            }
            //分时卡

            boolean timeCardExpire;
            /**
             * The rule list sits in merchantTimecardRules, while timeCardRule is a single String.
             */
            String timeCardRule;
            List<MerchantTimeCard> merchantTimecardRules;
            int staType;
            boolean timecardPowerCharging;

            public boolean isTimeCardExpire() {
                return timeCardExpire;
            }

            public String getTimeCardRule() {
                return timeCardRule;
            }

            public List<MerchantTimeCard> getMerchantTimecardRules() {
                return merchantTimecardRules;
            }

            public int getStaType() {
                return staType;
            }

            public boolean isTimecardPowerCharging() {
                return timecardPowerCharging;
            }
        }

        /**
         * One merchant rule for time cards, read-only here; price and periodOfValidity are plain
         * ints whose units are set by the sender.
         */
        public static class MerchantTimeCard {
            private boolean powerCharging;
            private long createTime;
            private int initialTime;
            private int mchId;
            private int periodOfValidity;// 时间
            private int price;
            private int ruleId;
            private int status;

            public long getCreateTime() {
                return createTime;
            }

            public int getInitialTime() {
                return initialTime;
            }

            public int getMchId() {
                return mchId;
            }

            public int getPeriodOfValidity() {
                return periodOfValidity;
            }

            public int getPrice() {
                return price;
            }

            public int getRuleId() {
                return ruleId;
            }

            public int getStatus() {
                return status;
            }

            public boolean isPowerCharging() {
                return powerCharging;
            }
        }

        /**
         * Monthly card view: leaveMinute and monthlyTime both return the same monthlyTime field,
         * the latter boxed.
         */
        public static class MonthlyCardsBean implements CardValue {

            private String monthlyStart;
            private String monthlyEnd;
            private int monthlyTime;
            private int stationId;
            private String stationName;
            private int userId;
            private int merchantUserId;
            private long purchaseTime;
            private String integralId;
            private String orderNumber;
            private String stationMonthlyRule;
            private int id;

            @Override
            public Integer monthlyTime() {
                return monthlyTime;
            }

            /**
             * Monthly cards carry no merchant name, so this is always null.
             */
            @Override
            public String mechantName() {
                return null;
            }

            /**
             * Adds 86,400,000 ms, which is 24 × 60 × 60 × 1000 and fits in an int before the long
             * addition, to the value LogUtil gives for monthlyEnd. It then asks daysBetween for
             * the gap from now to that point.
             */
            @Override
            public Integer leaveDays() {
                // the card stays valid through the whole end day
                long endTime = LogUtil.dateToMillis(monthlyEnd, "yyyy-MM-dd") + 24 * 60 * 60 * 1000;
                return LogUtil.daysBetween(new Date().getTime(), endTime);
            }

            @Override
            public int leaveMinute() {
                return monthlyTime;
            }

            @Override
            public String getCardId() {
                return integralId;
            }

            @Override
            public int staId() {
                return stationId;
            }

            @Override
            public String staName() {
                return stationName;
            }

            @Override
            public String getStartTime() {
                return monthlyStart;
            }

            @Override
            public boolean isRefund() {
                return false;
            }

            /**
             * Always -1 for monthly cards; time cards return refundType here instead.
             */
            @Override
            public int timeCardStatus() {
                return -1;
            }

            public String getStationMonthlyRule() {
                return stationMonthlyRule;
            }

        }

        /**
         * Time card view: leaveMinute gives restTime, the card id is integralId, and the start
         * date and monthlyTime are always null.
         */
        public static class TimeCardsBean implements CardValue {

            private String timeCardRule;

            private int userId;
            private String integralId;
            private int stationId;
            private String province;
            private String city;
            private String district;
            private int merchantId;
            private int restTime;
            private int status;
            private String batchNum;
            private String stationName;
            private String merchantName;
            private String nationName;

            /**
             * refundExpire backs isRefund and refundType backs timeCardStatus, so the interface
             * names differ from the fields they read.
             */
            private boolean refundExpire;
            private long expireTime;
            private int refundType;

            @Override
            public boolean isRefund() {
                return refundExpire;
            }

            @Override
            public int timeCardStatus() {
                return refundType;
            }

            @Override
            public String getCardId() {
                return integralId;
            }

            @Override
            public String getStartTime() {
                return null;
            }

            /**
             * Returns null, so callers must not unbox it to int for a time card.
             */
            @Override
            public Integer monthlyTime() {
                return null;
            }

            @Override
            public Integer leaveDays() {
                // 0 is the default for a long never set, so a card with no expireTime gives null
                // days instead of being passed to daysBetween.
                if (expireTime == 0) return null;
                return LogUtil.daysBetween(new Date().getTime(), expireTime);
            }

            @Override
            public int leaveMinute() {
                return restTime;
            }

            @Override
            public int staId() {
                return stationId;
            }

            @Override
            public String staName() {
                return stationName;
            }

            @Override
            public String mechantName() {
                return merchantName;
            }

            public String getTimeCardRule() {
                return timeCardRule;
            }
        }
    }
}
