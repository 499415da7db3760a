/*
 * Builds the request body for a recharge command. The constructor fills a nested Params object
 * from the caller's token, amount and product name, and adds fixed defaults for the remaining
 * fields. parse2Str then turns the whole command into JSON with Gson. The command name goes to
 * BaseCmd once at construction. Params stays reachable through getParams, so its setters can still
 * change fields before parse2Str is called.
 */
package com.chinamobile.iot.easiercharger.command;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ZfbRechargeCmd extends BaseCmd{
    /**
     * Created once by the constructor and written by Gson under the key params.
     */
    ZfbRechargeCmd.Params params;
    public ZfbRechargeCmd(String token,int rechargePackage,String productName){
        super("zfbrecharge");
        params = new ZfbRechargeCmd.Params();
        params.token = token;
        // The package value passed in is stored unchanged as the amount, with no conversion or
        // range check.
        params.rechargeMoney = rechargePackage;
        // The one product name fills both the description and the name, so the two always match
        // unless a setter changes one later.
        params.setProductDesc(productName);
        params.setProductName(productName);
    }

    public ZfbRechargeCmd.Params getParams() {
        return params;
    }

    @Override
    public String parse2Str() {
        Gson gson = new Gson();
        // Gson writes the fields declared here and those inherited from BaseCmd, such as cmd, next
        // to params, and params carries all seven of its fields with their defaults. Gson skips
        // null fields by default, so a null token or product name is left out instead of being
        // sent as null.
        return gson.toJson(this,ZfbRechargeCmd.class);
    }

    @Override
    public String toString() {
        return "ZfbRechargeCmd{" +
                "cmd=" + cmd +
                ",params=" + params +
                '}';
    }

    private static class Params{
        String token;
        int rechargeMoney;
        /**
         * gift, paymentType and productID go out with these fixed values unless their setters
         * replace them before serialisation.
         */
        int gift = 0;
        String paymentType = "ALIPAY-MOBILE";
        String productName;
        String productID = "666666";
        String productDesc;

        public int getGift() {
            return gift;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public String getProductID() {
            return productID;
        }

        public String getProductName() {
            return productName;
        }

        public int getRechargeMoney() {
            return rechargeMoney;
        }

        public String getToken() {
            return token;
        }

        public void setGift(int gift) {
            this.gift = gift;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public void setProductDesc(String productDesc) {
            this.productDesc = productDesc;
        }

        public void setProductID(String productID) {
            this.productID = productID;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setRechargeMoney(int rechargeMoney) {
            this.rechargeMoney = rechargeMoney;
        }

        public void setToken(String token) {
            this.token = token;
        }

        @Override
        public String toString() {
            return "Params{" +
                    "token='" + token + '\'' +
                    ", rechargeMoney='" + rechargeMoney + '\'' +
                    '}';
        }
    }

    @Override
    public JSONObject parse2JsonObj() throws JSONException {
        return null;
    }
}
