package com.chinamobile.iot.easiercharger.utils;

import com.chinamobile.iot.easiercharger.R;

public final class Util {

    /**
     * Icon for a stored message type. Every type shares the message icon.
     */
    public static int msgTypeIconMapper(int type) {
        return R.drawable.ic_msg;
    }

    /**
     * Label for a stored message type: 20 is an unpaid order, 21 a balance notice.
     */
    public static String msgTypeTxtMapper(int type) {
        switch (type) {
            case 20:
                return "Unpaid order";
            case 21:
                return "Balance";
            default:
                return "Message";
        }
    }
}
