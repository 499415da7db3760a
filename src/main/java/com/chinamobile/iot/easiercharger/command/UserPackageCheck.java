/*
 * Builds a package eligibility check for a charge time and a station. The nested bean reads the
 * session token from the app singleton when the command is created.
 */
package com.chinamobile.iot.easiercharger.command;

import com.chinamobile.iot.easiercharger.MyApp;

public class UserPackageCheck extends BaseCmd {
    private final ParamBean params = new ParamBean();

    public UserPackageCheck(int pgtime, int stationId) {
        super("packageUserCheck");
        params.pgtime = pgtime;
        params.stationId = stationId;
    }

    private static class ParamBean {
        private String token;
        int pgtime;
        int stationId;

        /**
         * The token is captured once, during the outer field initialisation, which runs before the
         * constructor body sets pgtime and stationId.
         */
        public ParamBean() {
            this.token = MyApp.getInstance().getToken();

        }
    }
}
