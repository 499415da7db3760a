/*
 * Builds a plug search request. The constructor fills a nested parameter object, whose user id
 * field reads the current user from the app singleton as soon as the object is created.
 */
package com.chinamobile.iot.easiercharger.command;

import com.chinamobile.iot.easiercharger.MyApp;

public class PlugInfoRequest {
    private String cmd;
    private final ParamBean params = new ParamBean();
    private static class ParamBean {
        private String pgnum = "";
        private String pgType = "0";
        /**
         * Runs once per request, during field initialisation. A user id that is not a decimal
         * integer makes Integer.parseInt throw NumberFormatException, so no request is built.
         */
        private int userId = Integer.parseInt(MyApp.getInstance().getCurrentUser().getUserId());
        private String token;
    }

    public PlugInfoRequest(String pgnum, String pgType, String token) {
        cmd = "plugSearch";
        params.pgnum = pgnum;
        params.pgType = pgType;
        params.token = token;
    }
}
