/*
 * Paged charge station list reply whose @SerializedName keys are fixed. The detail object carries
 * the current page number, a total and the ChargeStation items for that page. The only thing this
 * class adds to the base class is that detail.
 */
package com.chinamobile.iot.easiercharger.bean;

import com.chinamobile.iot.easiercharger.module.ChargeStation;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChargerListResponse extends ResponseBaseBean{
    @SerializedName("detail")
    private DetailBean mDetail;

    public DetailBean getDetail() {
        return mDetail;
    }

    public void setDetail(DetailBean detail) {
        this.mDetail = detail;
    }

    /**
     * currentPage and total are ints, so a missing key reads as 0, while a missing list leaves
     * mList null; check the list before iterating.
     */
    public static class DetailBean {
        @SerializedName("currentPage")
        private int mCurrentPage;
        @SerializedName("list")
        private List<ChargeStation> mList;
        @SerializedName("total")
        private int mTotal;

        public int getCurrentPage() {
            return mCurrentPage;
        }

        public List<ChargeStation> getList() {
            return mList;
        }

        public int getTotal() {
            return mTotal;
        }

        public void setCurrentPage(int currentPage) {
            this.mCurrentPage = currentPage;
        }

        public void setList(List<ChargeStation> list) {
            this.mList = list;
        }

        public void setTotal(int total) {
            this.mTotal = total;
        }
    }
}
