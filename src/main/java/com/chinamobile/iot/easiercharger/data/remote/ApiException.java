package com.chinamobile.iot.easiercharger.data.remote;

import com.chinamobile.iot.easiercharger.common.Constants;

/**
 * A response whose code is not 1. Code 2 means "no data" (for example no charge in progress);
 * Constants.TOKEN_EXPRIED means the session is gone. extra is the response's data as text.
 */
public class ApiException extends RuntimeException {
    private final int errorCode;
    private final String extra;

    public ApiException(int errorCode, String message, String extra) {
        super(message);
        this.errorCode = errorCode;
        this.extra = extra;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getExtra() {
        return extra;
    }

    public boolean isTokenExpried() {
        return errorCode == Constants.TOKEN_EXPRIED;
    }
}
