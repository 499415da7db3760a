/*
 * Holds a reply whose "detail" object carries a token and a nested "user" with id, mobile, name
 * and photo. The outer getters reach through DetailBean and UserBean, so callers read those values
 * in one call.
 */
package com.chinamobile.iot.easiercharger.bean;

import com.google.gson.annotations.SerializedName;

public class ResponseRegisterExBean extends ResponseBaseBean
{
    @SerializedName("detail")
    DetailBean detail = new DetailBean();

    public DetailBean getDetail()
    {
        return detail;
    }


    /**
     * Reads detail.user without a null check, as do getName, getPhoto and getUserId. These calls
     * throw NullPointerException when the reply had no "user" object, while getToken needs only
     * detail.
     */
    public String getMobile()
    {
        return detail.getUser().getMobile();
    }

    public String getName()
    {
        return detail.getUser().getName();
    }

    public String getPhoto()
    {
        return detail.getUser().getPhoto();
    }

    public String getToken()
    {
        return detail.getToken();
    }

    public String getUserId()
    {
        return detail.getUser().getId();
    }


    /**
     * Chains into the DetailBean and UserBean toString methods, so the text includes the token and
     * every user field.
     */
    @Override
    public String toString()
    {
        return "ResponseRegisterExBean{" +
                "detail=" + detail +
                '}';
    }

    static class DetailBean
    {
        @SerializedName("token")
        String token;

        public String getToken()
        {
            return token;
        }

        @SerializedName("user")
        UserBean user;

        public UserBean getUser()
        {
            return user;
        }

        @Override
        public String toString()
        {
            return "DetailBean{" +
                    "token='" + token + '\'' +
                    ", user=" + user +
                    '}';
        }
    }

    static class UserBean
    {
        @SerializedName("id")
        String id;

        public String getId()
        {
            return id;
        }

        @SerializedName("mobile")
        String mobile;

        public String getMobile()
        {
            return mobile;
        }

        @SerializedName("name")
        String name;

        public String getName()
        {
            return name;
        }

        @SerializedName("photo")
        String photo;

        public String getPhoto()
        {
            return photo;
        }

        @Override
        public String toString()
        {
            return "UserBean{" +
                    "id='" + id + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", name='" + name + '\'' +
                    ", photo='" + photo + '\'' +
                    '}';
        }
    }

}
