/*
 * Notification item view built on RespNotifyDetail entry, link and button types; setSelect writes
 * and selectStaus reads a selection flag that the implementer keeps.
 */
package com.chinamobile.iot.easiercharger.bean;

import java.util.List;

public interface NotifyItemMsg {
    public String getId();

    public String getTitle();

    public String getSecondTitle();

    public List<RespNotifyDetail.MessageEntry> getMsg();

    public List<RespNotifyDetail.MessageLinkListBean> getLinks();

    public long getTime();

    public List<RespNotifyDetail.MessageButtonListBean> getButton();

    public void setSelect(boolean select);

    public boolean selectStaus();

}
