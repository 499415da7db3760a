/*
 * Builds the "updateUserInfo" request, packing userName, gender and token into Param in the same
 * order the constructor receives them.
 */
package com.chinamobile.iot.easiercharger.command;

public class EditUserRequest extends BaseCmd{

    private Param params;

    public EditUserRequest(String userName,String gender,String token) {
        super("updateUserInfo");
        params = new Param(userName,gender,token);
    }

    /**
     * Param has no setters, so changing any value means building a new request.
     */
    static class Param{
        private String userName;
        private String gender;
        private String token;

        public Param(String userName, String gender, String token) {
            this.userName = userName;
            this.gender = gender;
            this.token = token;
        }
    }
}
