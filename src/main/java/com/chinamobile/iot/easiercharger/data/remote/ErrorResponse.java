package com.chinamobile.iot.easiercharger.data.remote;

import com.chinamobile.iot.easiercharger.common.Constants;

import com.google.gson.JsonElement;

/**
 * The envelope fields every response is first read as. data is kept as a JsonElement because on
 * success it may be an object or a list.
 */
public class ErrorResponse {
    private int code;
    private String message;
    private JsonElement data;

    public boolean isError() {
        return code != Constants.WEB_RESP_CODE_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
    }
}
