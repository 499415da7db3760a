/*
 * Builds the "billAppeal" request: the caller supplies the bill number and the appeal text, and
 * the token is copied from MyApp when the request is constructed.
 */
package com.chinamobile.iot.easiercharger.command;

import com.chinamobile.iot.easiercharger.MyApp;

public class OrderExplainRequest  extends BaseCmd{
    private ParamsBean params;

    public OrderExplainRequest(String consumBillNum,String appealText) {
        super("billAppeal");
        params = new ParamsBean();
        // The token is read once here, so a token that changes later is not reflected; setToken or
        // setParams can replace it.
        params.token = MyApp.getInstance().getToken();
        params.appealText = appealText;
        params.consumBillNum = consumBillNum;
    }

    public ParamsBean getParams() {
        return params;
    }

    /**
     * Replaces the whole bean, including the token taken from MyApp; passing null leaves params
     * null.
     */
    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean {
        private String token;
        private String appealText;
        private String consumBillNum;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getAppealText() {
            return appealText;
        }

        public void setAppealText(String appealText) {
            this.appealText = appealText;
        }

        public String getConsumBillNum() {
            return consumBillNum;
        }

        public void setConsumBillNum(String consumBillNum) {
            this.consumBillNum = consumBillNum;
        }
    }
}
