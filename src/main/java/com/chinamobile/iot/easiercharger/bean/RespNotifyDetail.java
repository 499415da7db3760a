/*
 * Models one pushed notification and its details, as a NotifyItemMsg that list code can show next
 * to other notification types. Its content is key/value entries, and it can carry buttons and
 * typed links, each with its own nested class. Equality and hashing depend only on messageId, so
 * collections treat two objects with the same id as the same message. A mutable selection flag
 * holds UI state that is not part of that identity.
 */
package com.chinamobile.iot.easiercharger.bean;

import java.util.List;

/**
 * 消息推送 消息详情
 * */
public class RespNotifyDetail implements NotifyItemMsg{
    private List<MessageButtonListBean> messageButtonList; //拥有按钮的跳转
    private List<MessageEntry> messageContent; // 消息的内容分为 key value
    /**
     * messageId is the sole basis of equals and hashCode, so it must be set before the object goes
     * into a HashSet or HashMap.
     */
    private String messageId;
    private String messageTitle;
    private String messageSecondTitle;
    private long createTime;
    private List<MessageLinkListBean> messageLinkList; // 带有对应关系的跳转

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Uses an exact class match rather than instanceof, so a subclass instance never equals a
        // RespNotifyDetail.
        Class clazz = obj.getClass();
        if (RespNotifyDetail.class == clazz) {
            RespNotifyDetail detail = (RespNotifyDetail)obj;
            // Other fields are ignored here, so two messages with the same id but different titles
            // or content count as equal.
            return messageId.equals(detail.messageId);
        }else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only messageId, which keeps equal objects in the same hash
        // bucket.
        return messageId.hashCode();
    }

    /**
     * Selection state for list UIs. It starts false and plays no part in equality.
     */
    private boolean select = false;
    @Override
    public String getId() {
        return messageId;
    }

    @Override
    public String getSecondTitle() {
        return messageSecondTitle;
    }

    @Override
    public long getTime() {
        return createTime;
    }

    @Override
    public String getTitle() {
        return messageTitle;
    }

    @Override
    public List<MessageButtonListBean> getButton() {
        return messageButtonList;
    }

    @Override
    public List<MessageLinkListBean> getLinks() {
        return messageLinkList;
    }

    @Override
    public List<MessageEntry> getMsg() {
        return messageContent;
    }

    @Override
    public boolean selectStaus() {
        return select;
    }

    @Override
    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * One action button. deviceId and stationId are ints that default to 0 when a button carries
     * neither.
     */
    public static class MessageButtonListBean {
        private String buttonName;
        private int buttonType;
        private int deviceId;
        private int stationId;

        public String getButtonName() {
            return buttonName;
        }

        public int getButtonType() {
            return buttonType;
        }

        public int getDeviceId() {
            return deviceId;
        }

        public int getStationId() {
            return stationId;
        }
    }

    /**
     * One key/value line of message content, exposed through the KeyValue interface.
     */
    public static final class MessageEntry implements KeyValue {
        /**
         * messageKey and messageValue are package-private, so classes in this package can read
         * them without the getters.
         */
        String messageKey;
        String messageValue;

        @Override
        public String getKey() {
            return messageKey;
        }

        @Override
        public String getValue() {
            return messageValue;
        }
    }

    /**
     * One typed link. Every id field here is a String, unlike the int ids in
     * MessageButtonListBean.
     */
    public static class MessageLinkListBean {
        private String actId;
        private String billNum;
        private String consumBillNum;
        private String linkName;
        private int linkType;

        public String getActId() {
            return actId;
        }

        public String getBillNum() {
            return billNum;
        }

        public String getConsumBillNum() {
            return consumBillNum;
        }

        public String getLinkName() {
            return linkName;
        }

        public int getLinkType() {
            return linkType;
        }
    }
}
