/*
 * A generic token-only request: the caller picks the cmd name and parse2Str serializes the object
 * with Gson, so any command that needs only a token can reuse this class.
 */
package com.chinamobile.iot.easiercharger.command;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonRequest extends BaseCmd{
    private ParamsBean params;

    public static class ParamsBean{
        private String token;

        public ParamsBean(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    public CommonRequest(String cmd, String token) {
        super(cmd);
        this.params = new ParamsBean(token);
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * Parses the Gson string back, so the JSONObject matches parse2Str.
     */
    @Override
    public JSONObject parse2JsonObj() throws JSONException{
        return new JSONObject(parse2Str());
    }

    /**
     * After setParams(null), Gson by default leaves params out, and only cmd remains.
     */
    @Override
    public String parse2Str(){
        Gson gson = new Gson();
        return gson.toJson(this, CommonRequest.class);
    }
}
