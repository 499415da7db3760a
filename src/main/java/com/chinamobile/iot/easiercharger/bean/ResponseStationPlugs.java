/*
 * Holds a reply listing a station's plugs. "detail"."list" becomes a list of Plug objects, each
 * with pgcode and pgnum strings and an int pgstatus, all mapped through SerializedName keys.
 */
package com.chinamobile.iot.easiercharger.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseStationPlugs extends ResponseBaseBean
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
        /**
         * Null when the reply lacks "list", while an empty JSON array gives an empty list, so
         * callers need a null check before iterating.
         */
        @SerializedName("list")
        private List<Plug> mList;

        public List<Plug> getList()
        {
            return mList;
        }

        public void setList(List<Plug> list)
        {
            mList = list;
        }

        public static class Plug
        {
            @SerializedName("pgcode")
            private String mPgcode;

            @SerializedName("pgnum")
            private String mPgnum;

            @SerializedName("pgstatus")
            private int mPgstatus;

            public String getPgcode()
            {
                return mPgcode;
            }

            public String getPgnum()
            {
                return mPgnum;
            }

            public int getPgstatus()
            {
                return mPgstatus;
            }

            public void setPgcode(String pgcode)
            {
                mPgcode = pgcode;
            }

            public void setPgnum(String pgnum)
            {
                mPgnum = pgnum;
            }

            public void setPgstatus(int pgstatus)
            {
                mPgstatus = pgstatus;
            }

        }
    }
}
