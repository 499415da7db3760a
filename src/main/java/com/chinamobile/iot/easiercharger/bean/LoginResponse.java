/*
 * Holds the login reply: detail pairs the session token with the signed-in user's id, name and
 * mobile, read through getters only.
 */
package com.chinamobile.iot.easiercharger.bean;

public class LoginResponse extends ResponseBaseBean {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private String token;
        private UserBean user;

        public String getToken() {
            return token;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            /**
             * An int here, while the local User entity keeps its userId as a String, so storing it
             * needs a conversion.
             */
            private int id;
            private String userName;
            private String mobile;

            public int getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
