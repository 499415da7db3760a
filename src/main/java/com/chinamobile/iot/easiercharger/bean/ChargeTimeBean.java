package com.chinamobile.iot.easiercharger.bean;

/**
 * One choice of charge length: type 1 is a number of hours (time, 0 = until full), type 2 lets
 * the user pick the length.
 */
public class ChargeTimeBean {
    private int type;
    private int time;
    private boolean checked;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
