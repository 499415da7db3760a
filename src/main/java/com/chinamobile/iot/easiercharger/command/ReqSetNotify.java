/*
 * Builds notification setting requests. The token-only constructor sends "getMessageSetting" to
 * read the settings. The four-argument one sends "messageSetting" with three flag values to write
 * them. toString joins those flags for display.
 */
package com.chinamobile.iot.easiercharger.command;

public class ReqSetNotify extends BaseCmd {
    Param params;
    /**
     * Read form: the three Integer flags stay null.
     */
    public ReqSetNotify(String token) {
        super("getMessageSetting");
        this.params = new Param();
        this.params.token = token;
    }

    @Override
    public String toString() {
        return params.toString();
    }

    /**
     * The argument order is pAlarm, monthCard, timeCard, but the assignments write monthlyCard
     * before temperatureAlarm, so each value must reach the correct field by name.
     */
    public ReqSetNotify(String token, int pAlarm, int monthCard, int timeCard) {
        super("messageSetting");
        this.params = new Param();
        this.params.token = token;
        this.params.monthlyCard = monthCard;
        this.params.temperatureAlarm = pAlarm;
        this.params.timeCard = timeCard;
    }

    private final static class Param{
        String token;
        private Integer temperatureAlarm;
        private Integer monthlyCard;
        private Integer timeCard;

        @Override
        public String toString() {
            // Joins the three flags with no separator. For example 1, 0, 1 gives "101", and the
            // read form gives "nullnullnull" because null Integers are turned into the text
            // "null".
            return "" + temperatureAlarm + monthlyCard + timeCard;
        }
    }
}
