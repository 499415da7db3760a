/*
 * A "queryMyMonthlyCards" request with a token and a stationId, serialized with Gson like
 * CommonRequest but with the cmd fixed.
 */
package com.chinamobile.iot.easiercharger.command;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonRequest1 extends BaseCmd{
    private ParamsBean params;

    public static class ParamsBean{
        private String token;
        private int stationId;

        /**
         * The two constructors differ only in argument order, and both set the same two fields.
         */
        public ParamsBean(int stationId, String token) {
            this.stationId = stationId;
            this.token = token;
        }

        public ParamsBean(String token, int stationId) {
            this.token = token;
            this.stationId = stationId;
        }

        public int getStationId() {
            return stationId;
        }

        public String getToken() {
            return token;
        }

        public void setStationId(int stationId) {
            this.stationId = stationId;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    /**
     * Takes stationId first but calls the (token, stationId) constructor; for example, new
     * CommonRequest1(5, "t") gives params with token "t" and stationId 5.
     */
    public CommonRequest1(int stationId, String token) {
        super("queryMyMonthlyCards");
        this.params = new ParamsBean(token, stationId);
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    @Override
    public JSONObject parse2JsonObj() throws JSONException{
        return new JSONObject(parse2Str());
    }

    /**
     * stationId is a primitive, so it is always written, as 0 if it was never set; a null token is
     * dropped under Gson's default.
     */
    @Override
    public String parse2Str(){
        Gson gson = new Gson();
        return gson.toJson(this, CommonRequest1.class);
    }
}
