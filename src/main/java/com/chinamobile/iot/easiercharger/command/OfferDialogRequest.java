/*
 * Builds the "actPopUp" request from a token and a lng/lat pair held as strings, exposed through
 * getParams and setParams.
 */
package com.chinamobile.iot.easiercharger.command;

import com.chinamobile.iot.easiercharger.util.HtmlUtils;

/**
 *  弹窗接口
 */
public class OfferDialogRequest extends BaseCmd{

    private ParamsBean params;

    public static class ParamsBean {

        private String token;
        private String lng;
        private String lat;

        public ParamsBean(String token, String lng, String lat) {
            // A token that HtmlUtils.isEmpty flags is stored as null rather than as passed, so an
            // empty value becomes no value.
            if(HtmlUtils.isEmpty(token)){
                this.token = null;
            }else{
                this.token = token;
            }
            this.lng = lng;
            this.lat = lat;
        }
    }

    /**
     * The arguments run token, lng, lat; lng comes before lat, the reverse of MapSearchCmd.
     */
    public OfferDialogRequest(String token, String lng, String lat) {
        super("actPopUp");

        this.params = new ParamsBean(token,lng,lat);
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }
}
