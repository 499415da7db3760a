/*
 * Builds the "queryUserTimeCard" request; the constructor writes token and staid into the Params
 * held beside the inherited cmd field.
 */
package com.chinamobile.iot.easiercharger.command;

/**
 * Title: 充次数卡
 */
public class MyTCCardRequest extends BaseCmd{

    private Params params = new Params();

    public MyTCCardRequest(String token,String staid) {
        super("queryUserTimeCard");
        params.token = token;
        params.staid = staid;
    }

    public static class Params {
        private String token, staid;
    }
}
