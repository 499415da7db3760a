/*
 * Builds the "billDetail" request: billNum and token are set through the outer setters or through
 * Params, then parse2Str serializes the whole object with Gson.
 */
package com.chinamobile.iot.easiercharger.command;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class BillDetailCmd extends BaseCmd{

    private final Params params = new Params();

    public BillDetailCmd() {
        super("billDetail");
    }

    public static class Params {
        private String billNum;
        private String token;

        public String getBillNum() {
            return billNum;
        }

        public String getToken() {
            return token;
        }

        public void setBillNum(String billNum) {
            this.billNum = billNum;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    /**
     * Parses the Gson string back, so the JSONObject has exactly the keys parse2Str writes.
     */
    @Override
    public JSONObject parse2JsonObj() throws JSONException{
        return new JSONObject(parse2Str());
    }

    /**
     * Gson also emits the inherited cmd field and skips nulls by default, so setting only token
     * "t" gives params {"token":"t"} with no billNum key.
     */
    @Override
    public String parse2Str(){
        Gson gson = new Gson();
        return gson.toJson(this, BillDetailCmd.class);
    }

    public void setBillNum(String billNum) {
        params.billNum = billNum;
    }

    public void setToken(String token) {
        params.token = token;
    }
}
