/*
 * Builds a charge card binding request. One constructor uses the bean's default time length and
 * the other passes an explicit one; both send the same command.
 */
package com.chinamobile.iot.easiercharger.command;

public class ReqBindPcard extends BaseCmd {
    private ParamsBean params;

    /**
     * 添加（默认时长）
     */
    public ReqBindPcard(String token, String cardNum) {
        super("bindChargeCard");
        this.params = new ParamsBean(token,cardNum);
    }

    /**
     * 添加（指定时长）
     */
    public ReqBindPcard(String token, int timeLength, String cardNum){
        super("bindChargeCard");
        this.params = new ParamsBean(token,timeLength,cardNum);
    }

    public static class ParamsBean {
        private String token;
        private String cardNum;
        /**
         * The default used by the two-argument constructor. The three-argument one overwrites it,
         * including with 0 or a negative number.
         */
        private int timeLength = 8;

        public ParamsBean(String token, String cardNum) {
            this.token = token;
            this.cardNum = cardNum;
        }

        public ParamsBean(String token, int timeLength, String cardNum) {
            this.token = token;
            this.timeLength = timeLength;
            this.cardNum = cardNum;
        }
    }
}
