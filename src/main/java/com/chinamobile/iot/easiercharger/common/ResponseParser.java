/*
 * Turns a JSON reply into a ResponseBaseBean subtype with Gson. On any exception it returns a
 * fresh instance marked as a common failure instead of throwing.
 */
package com.chinamobile.iot.easiercharger.common;

import com.chinamobile.iot.easiercharger.bean.ResponseBaseBean;
import com.google.gson.Gson;

public class ResponseParser {

    public final static int CODE_FAILED_COMMON = 0;
    public final static int CODE_SUCCESS = 1;


    /**
     * Parses the json into the given response type; on a parse error returns a
     * new instance marked as failed.
     */
    public static <T extends ResponseBaseBean> T fromJson(String json, Class<T> clazz) {

        T res = null;
        try {
            res = new Gson().fromJson(json, clazz);
            // If Gson yields null, as it does for null input, reading code throws here, and the
            // catch builds the failure object.
            if (res.code == CODE_SUCCESS) {
                res = new Gson().fromJson(json, clazz);
            }

        } catch (Exception e) {
            try {
                // This needs an accessible no-argument constructor; if that fails, the stack trace
                // is printed and the method returns null.
                res = clazz.newInstance();
                res.code = CODE_FAILED_COMMON;
                res.message = "操作失败";
            } catch (InstantiationException e1) {
                e1.printStackTrace();
            } catch (IllegalAccessException e1) {
                e1.printStackTrace();
            }
        }

        return res;
    }

}
