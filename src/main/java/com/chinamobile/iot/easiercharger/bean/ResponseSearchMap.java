/*
 * Holds a map-search reply whose stations arrive as a list of ChargeStation under "detail"."list",
 * reached through getDetail().getList(). Each step returns null when its key is absent.
 */
package com.chinamobile.iot.easiercharger.bean;

import com.chinamobile.iot.easiercharger.module.ChargeStation;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseSearchMap extends ResponseBaseBean
{
    @SerializedName("detail")
    private DetailBean mDetail;

    public DetailBean getDetail()
    {
        return mDetail;
    }

    public void setDetail(DetailBean detail)
    {
        mDetail = detail;
    }

    public static class DetailBean
    {
        @SerializedName("list")
        private List<ChargeStation> mList;

        public List<ChargeStation> getList()
        {
            return mList;
        }

        public void setList(List<ChargeStation> list)
        {
            mList = list;
        }
    }
}
