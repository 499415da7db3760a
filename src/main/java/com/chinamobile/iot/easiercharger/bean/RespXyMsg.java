/*
 * A simple text notification that implements NotifyItemMsg, so list code can show it next to
 * detailed notifications. It has no buttons, links or key/value content.
 */
package com.chinamobile.iot.easiercharger.bean;

import java.util.List;

public class RespXyMsg implements NotifyItemMsg {
    private String id;
    private String title;
    private String content; // 内容
    private long createTime;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getSecondTitle() {
        // The content text stands in as the second title, so the shared list shows it below the
        // title.
        return content;
    }

    @Override
    public long getTime() {
        return createTime;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Selection state for list UIs. It starts false.
     */
    private boolean select = false;

    @Override
    public boolean selectStaus() {
        return select;
    }

    @Override
    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public List<RespNotifyDetail.MessageButtonListBean> getButton() {
        // This type has no buttons, and getLinks and getMsg return null too, so callers of
        // NotifyItemMsg must check these three for null rather than assume an empty list.
        return null;
    }

    @Override
    public List<RespNotifyDetail.MessageLinkListBean> getLinks() {
        return null;
    }

    @Override
    public List<RespNotifyDetail.MessageEntry> getMsg() {
        return null;
    }
}
