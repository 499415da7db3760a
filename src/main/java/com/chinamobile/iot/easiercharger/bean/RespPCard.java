/*
 * Models a paged card-list response: a total count plus a list of card records. Each record
 * implements Android's Parcelable, so it can be passed between components. writeToParcel writes
 * seven fields in a fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.chinamobile.iot.easiercharger.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RespPCard extends ResponseBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The server-reported total, which is kept separate from resultList.size().
         */
        private int totalCount;
        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public static class ResultListBean implements Parcelable {

            private int id;
            private String cardNum;
            private int status;
            private int timeLength;
            private long activeDate;
            private int userId;
            private String mobile;

            /**
             * Reads fields in exactly the order writeToParcel writes them: int, String, int, int,
             * long, int, String. Adding, removing or reordering a field on one side without the
             * other shifts every later read.
             */
            protected ResultListBean(Parcel in) {
                id = in.readInt();
                cardNum = in.readString();
                status = in.readInt();
                timeLength = in.readInt();
                activeDate = in.readLong();
                userId = in.readInt();
                mobile = in.readString();
            }

            /**
             * The Parcelable machinery looks up this static CREATOR to rebuild instances, so it
             * must remain public static final and be named CREATOR.
             */
            public static final Creator<ResultListBean> CREATOR = new Creator<ResultListBean>() {
                @Override
                public ResultListBean createFromParcel(Parcel in) {
                    return new ResultListBean(in);
                }

                @Override
                public ResultListBean[] newArray(int size) {
                    // Returns an array of nulls of the requested size for the framework to fill.
                    return new ResultListBean[size];
                }
            };

            public long getActiveDate() {
                return activeDate;
            }

            public String getCardNum() {
                return cardNum;
            }

            public int getId() {
                return id;
            }

            public String getMobile() {
                return mobile;
            }

            public int getStatus() {
                return status;
            }

            public int getTimeLength() {
                return timeLength;
            }

            public int getUserId() {
                return userId;
            }

            @Override
            public int describeContents() {
                // Returns 0 because the object holds no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Any change to this write order must be mirrored in the Parcel constructor.
                dest.writeInt(id);
                dest.writeString(cardNum);
                dest.writeInt(status);
                dest.writeInt(timeLength);
                dest.writeLong(activeDate);
                dest.writeInt(userId);
                dest.writeString(mobile);
            }
        }
    }

}
