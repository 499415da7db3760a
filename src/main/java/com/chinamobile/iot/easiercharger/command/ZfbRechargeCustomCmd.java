/*
 * Builds the request for a recharge with a caller-chosen amount. The constructor stores the token
 * and amount in a nested Params object and hands the command name to BaseCmd. parse2Str serialises
 * the whole object with Gson. setParams can replace Params after construction, and parse2Str picks
 * up whichever instance is set at that moment.
 */
package com.chinamobile.iot.easiercharger.command;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ZfbRechargeCustomCmd extends BaseCmd{
    Params params;

    public Params getParams() {
        return params;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public ZfbRechargeCustomCmd(String token,String rechargeMoney){
        super("zfbAlibabaRecharge");
        params = new Params();
        params.setRechargeMoney(rechargeMoney);
        params.setToken(token);
    }

    @Override
    public String parse2Str() {
        Gson gson = new Gson();
        // Gson leaves out null fields by default, so a null token or amount is absent from the
        // JSON rather than sent as null.
        return gson.toJson(this, ZfbRechargeCustomCmd.class);
    }

    @Override
    public JSONObject parse2JsonObj() throws JSONException {
        return null;
    }

    private static class Params{
        /**
         * Held as a string and sent exactly as given, with no numeric parsing or check.
         */
        String rechargeMoney;
        String token;

        public String getRechargeMoney() {
            return rechargeMoney;
        }

        public String getToken() {
            return token;
        }

        public void setRechargeMoney(String rechargeMoney) {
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
}
