/*
 * Builds the "addShareTime" request: the constructor packs actId and token into a nested Param
 * held beside the inherited cmd field; Param takes actId first, the reverse of the constructor's
 * order.
 */
package com.chinamobile.iot.easiercharger.command;

//调用分享成功后的回调给后台，    这是求请参数
public class AddShareRequest extends BaseCmd{

    private Param params;

    public AddShareRequest(String token, int actId) {
        super("addShareTime");
        params = new Param(actId,token);
    }

    static class Param{
        private int actId ;
        private String token ;

        public Param(int actId, String token) {
            this.actId = actId;
            this.token = token;
        }
    }
}
