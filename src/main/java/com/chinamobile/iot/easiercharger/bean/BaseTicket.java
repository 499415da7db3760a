/*
 * Minimal TicketItem carrying only the activity id and voucher id given to the constructor; every
 * other getter returns a fixed 0 or null.
 */
package com.chinamobile.iot.easiercharger.bean;

public class BaseTicket implements TicketItem {

    /**
     * Boxed Integer, so a null passed to the constructor comes back from getId unchanged.
     */
    private Integer actId;
    private String vourId;

    public BaseTicket(Integer actId, String vourId){
        this.actId = actId;
        this.vourId = vourId;
    }

    @Override
    public Integer getId() {
        return actId;
    }

    @Override
    public String getVoucherId() {
        return vourId;
    }

    @Override
    public int getDiscount() {
        return 0;
    }

    @Override
    public String getDiscountTitle() {
        return null;
    }

    @Override
    public String getMoney() {
        return null;
    }

    @Override
    public String getTime() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }
}
