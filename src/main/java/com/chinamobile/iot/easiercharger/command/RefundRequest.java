/*
 * Builds a time card refund request for one integral id. The nested bean pulls the session token
 * from the app singleton when it is constructed.
 */
package com.chinamobile.iot.easiercharger.command;

import com.chinamobile.iot.easiercharger.MyApp;

public class RefundRequest extends BaseCmd {
    private ParamsBean params;

    public RefundRequest(String integralId) {
        super("timeCardRefund");
        this.params = new ParamsBean();
        this.params.integralId = integralId;
    }

    public static class ParamsBean {
        private String token;
        String integralId;

        /**
         * The token is captured once, when the outer constructor creates the bean.
         */
        public ParamsBean() {
            super();
            token = MyApp.getInstance().getToken();
        }
    }
}
