/*
 * Builds the "cancelUser" request, packing the token and a remark into Param beside the inherited
 * cmd field.
 */
package com.chinamobile.iot.easiercharger.command;

//注销用户
public class ClearUserRequest extends BaseCmd{

    private Param params;

    public ClearUserRequest(String token,String remark) {
        super("cancelUser");
        params = new Param(token,remark);
    }

    static class Param{
        private String token;
        private String remark;

        public Param(String token, String remark) {
            this.token = token;
            this.remark = remark;
        }
    }
}
