/*
 * Holds a recharge response whose Detail carries a Parameters string of '&'-joined key=value
 * pairs, and rebuilds that string into a payment order string in two formats. getZfbParam and
 * getZfbParam2 both split Parameters on '&' and then '=', keep a fixed set of keys, rename
 * CheckClientSignEx to partner and GetInstalledAppEx to out_trade_no, and drop every other key,
 * it_b_pay included. getZfbParam quotes values and puts the fixed fields first, while getZfbParam2
 * leaves values bare and puts service and payment_type last. Both read detail directly, so a null
 * detail or Parameters throws NullPointerException.
 */
package com.chinamobile.iot.easiercharger.bean;

public class ResponseZfbRecharge extends ResponseBaseBean {
    /**
     * Returns the text from the first '=' onward with the '=' kept, so "a=b" gives "=b"; with no
     * '=' indexOf gives -1 and substring throws StringIndexOutOfBoundsException.
     */
    public static String getParam(String str) {
        return str.substring(str.indexOf('='));
    }
    /**
     * Only this object's getters and toString read it, and nothing in this class assigns it, so it
     * stays null unless the object is populated from outside.
     */
    private Detail detail;

    public Detail getDetail() {
        return detail;
    }

    public String getZfbParam() {
        String str = detail.Parameters;
        // Entries are handled in the order they appear in Parameters, so the output keeps that
        // order after the fixed prefix, and a repeated key is appended twice.
        String[] tempStrings = str.split("&");
        // The fixed fields come first and the result starts with '&'; each matched entry then adds
        // &key="value", e.g. total_fee=10.00 becomes &total_fee="10.00".
        String ret = "&_input_charset=\"utf-8\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"";
        for (String tmp : tempStrings ) {
            // strings[1] holds only the text up to the next '=', and an entry such as "sign="
            // splits to one element, so a matched key with an empty value throws
            // ArrayIndexOutOfBoundsException.
            String[] strings = tmp.split("=");
            if (strings[0].equals("CheckClientSignEx")) {
                ret += ("&partner=" + '"' + strings[1] + '"');
            } else if (strings[0].equals("seller_id")) {
                ret += ("&seller_id=" + '"' + strings[1] + '"');
            } else if (strings[0].equals("GetInstalledAppEx")) {
                ret += ("&out_trade_no=" + '"' + strings[1] + '"');
            } else if (strings[0].equals("subject")) {
                ret += ("&subject=" + '"' + strings[1] + '"');
            } else if (strings[0].equals("body")) {
                ret += ("&body=" + '"' + strings[1] + '"');
            } else if (strings[0].equals("total_fee")) {
                ret += ("&total_fee=" + '"' + strings[1] + '"');
            } else if (strings[0].equals("notify_url")) {
                ret += ("&notify_url=" + '"' + strings[1] + '"');
            }else if (strings[0].equals("it_b_pay")) {
                // it_b_pay is not passed on
            } else if (strings[0].equals("extern_token")) {
                ret += ("&extern_token=" + '"' + strings[1] + '"');
            } else if (strings[0].equals("return_url")) {
                ret += ("&end_code=" + strings[1] + '"');
            } else if (strings[0].equals("sign")) {
                ret += ("&sign=" + '"' + strings[1] + '"');
            } else if (strings[0].equals("sign_type")) {
                ret += ("&sign_type=" + '"' + strings[1] + '"');
            }
        }
        return ret;
    }


    public String getZfbParam2() {
        String str = detail.Parameters;
        String[] tempStrings = str.split("&");
        // With Parameters "subject=Top up&total_fee=10.00&it_b_pay=30m" the result is
        // "_input_charset=utf-8&subject=Top
        // up&total_fee=10.00&service=mobile.securitypay.pay&payment_type=1".
        String ret = "_input_charset=utf-8";
        for (String tmp : tempStrings ) {
            String[] strings = tmp.split("=");
            if (strings[0].equals("CheckClientSignEx")) {
                ret += ("&partner=" + strings[1]);
            } else if (strings[0].equals("seller_id")) {
                ret += ("&seller_id=" + strings[1]);
            } else if (strings[0].equals("GetInstalledAppEx")) {
                ret += ("&out_trade_no=" + strings[1]);
            } else if (strings[0].equals("subject")) {
                ret += ("&subject=" + strings[1]);
            } else if (strings[0].equals("body")) {
                ret += ("&body=" + strings[1]);
            } else if (strings[0].equals("total_fee")) {
                ret += ("&total_fee=" + strings[1]);
            } else if (strings[0].equals("notify_url")) {
                ret += ("&notify_url=" + strings[1]);
            }else if (strings[0].equals("it_b_pay")) {
                // it_b_pay is not passed on
            } else if (strings[0].equals("extern_token")) {
                ret += ("&extern_token=" + strings[1]);
            } else if (strings[0].equals("return_url")) {
                ret += ("&return_url=\"" + strings[1]);
            } else if (strings[0].equals("sign")) {
                ret += ("&sign=" + strings[1]);
            } else if (strings[0].equals("sign_type")) {
                ret += ("&sign_type=" + strings[1]);
            }
        }
        // Appended after the loop, so these two fields always end the string whatever Parameters
        // holds.
        ret  += "&service=mobile.securitypay.pay&payment_type=1";
        return ret;
    }

    public static class Detail {
        /**
         * Nothing in this class assigns these fields, and there are no setters, so they keep
         * whatever values the object was populated with.
         */
        private String Parameters;
        private String PaymentType;
        private String ResultDesc;
        private String ResultCode;
        private String zfbRechargeBillNum;

        public String getParameters() {
            return Parameters;
        }

        public String getPaymentType() {
            return PaymentType;
        }

        public String getResultCode() {
            return ResultCode;
        }

        @Override
        public String toString() {
            return "Detail{" +
                    "Parameters='" + Parameters + '\'' +
                    ", PaymentType='" + PaymentType + '\'' +
                    ", ResultDesc='" + ResultDesc + '\'' +
                    ", ResultCode='" + ResultCode + '\'' +
                    ", zfbRechargeBillNum='" + zfbRechargeBillNum + '\'' +
                    '}';
        }

        public String getResultDesc() {
            return ResultDesc;
        }


        public String getZfbRechargeBillNum() {
            return zfbRechargeBillNum;
        }

    }

    @Override
    public String toString() {
        return "ResponseZfbRecharge{" +
                "super = " +super.toString() +
                "detail=" + detail +
                '}';
    }
}
