/*
 * Collects app-wide constants: intent action names, keys for stored or passed values, the server
 * address, a refresh interval, server status codes, and integer codes for plug states, charge
 * durations and message types. The private constructor keeps the class from being instantiated.
 */
package com.chinamobile.iot.easiercharger.common;

public class Constants {

    private Constants() {
    }

    public static final String ACTION_FINISH_LOGIN_PAGE = "action_finish_login_page";

    public static final String LOCATION_ACTION = "com.chinamobile.iot.easiercharger.location";

    public static final String KEY_LAT = "lat";
    public static final String KEY_LNG = "lng";

    public static final String KEY_DISTANCE = "distance";

    public static final String KEY_IP = "ip";
    public static final String KEY_PORT = "port";
    public static final String DEFAULT_SERVER_IP = "server.example";
    public static final String DEFAULT_SERVER_PORT = "80";

    public static String END_POINT = String.format("http://%s:%s/", DEFAULT_SERVER_IP, DEFAULT_SERVER_PORT);
    public static String REQUEST_API_URL = END_POINT + "xyyc/app/";


    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static final int REQUEST_REFRESH_INTERVAL = 5000;

    /**
     * Same value as ResponseParser.CODE_SUCCESS (1).
     */
    public static final int WEB_RESP_CODE_SUCCESS = 1;

    /**
     * These are key strings, not durations.
     */
    public static final String APP_DEVICE_REFRESH_TIME = "app_device_refresh_time";
    public static final String BALANCE_REFRESH_TIME = "balance_refresh_time";//账户余额数据刷新时间
    public static final String MAP_REFRESH_TIME = "map_refresh_time";//地图数据刷新时间
    public static final String PLUG_DETAIL_REFRESH_TIME = "plug_detail_refresh_time";//车桩详情数据刷新时间
    public static final String CHARGE_STATUS_REFRESH_TIME = "charge_status_refresh_time";//充电状态数据刷新时间
    public static final String TOKEN_REFRESH_TIME = "token_refresh_time";//token刷新时间

    public static final String KEY_MOBILE = "mobile";
    /**
     * The two password keys are distinct strings, "password" and "password_without_md5", so the
     * two values never share a slot.
     */
    public static final String KEY_PASSWORDMD5 = "password";
    public static final String KEY_PASSWORD = "password_without_md5";// is not md5
    public static final String KEY_CODE = "code";

    public static final String KEY_USERNAME = "user_name";
    public static final String KEY_USERID = "user_id";

    public static final String KEY_TOKEN = "token";

    //状态错误码
    public static final int TOKEN_EXPRIED = -102;
    /**
     * Like TOKEN_EXPRIED (-102), this status code is negative, which sets it apart from
     * ResponseParser's success code 1 and common failure code 0.
     */
    public static final int REGISTERED = -104;

    public static final String KEY_MY_LOCATION = "key_my_location";
    public static final String KEY_STATION_LOCATION = "key_station_location";

    public static final String KEY_STAID = "staid";
    public static final String KEY_STANAME = "staname";

    public static final String KEY_PRICE = "price";
    public static final String KEY_SERVICE_FEE = "service";

    // 自定义充电类型信息
    public static final String KEY_CHARGE_TYPE = "chargetype";
    public static final String KEY_PGCODE = "pgcode";
    public static final String KEY_PGNUM = "pgnum";
    public static final String KEY_STATUS = "status";
    public static final String KEY_MIDPOWER = "midpower";
    public static final String KEY_MAXPRICE = "maxprice";

    /**
     * Plug states are codes 0 to 2, and no other value is named here.
     */
    public static final int PLUG_STATE_AVAILABLE = 0;// 可用
    public static final int PLUG_STATE_UNAVALABLE = 1;// 正在使用
    public static final int PLUG_STATE_DISABLED = 2;  //离线

    /**
     * Charge duration codes 1 to 3 are plain ints, so nothing here rejects any other value.
     */
    public static final int CHARGE_TIME_TYPE_ONE_HOUR = 1;
    public static final int CHARGE_TIME_TYPE_TWO_HOURS = 2;
    public static final int CHARGE_TIME_TYPE_FULL_ENOUGH = 3;


    //消息类型
    public static final int MSG_TYPE_SYSTEM = 10;
    /**
     * The tens digit groups the type: 1x system, 2x order, 3x recharge, 4x trade. Within a group,
     * 0 is the completed or successful case and 1 is the stop or failure case.
     */
    public static final int MSG_TYPE_ORDER_COMPLETE = 20;
    public static final int MSG_TYPE_ORDER_STOP = 21;
    public static final int MSG_TYPE_RECHARGE = 30;
    public static final int MSG_TYPE_RECHARGE_FAIL = 31;
    public static final int MSG_TYPE_TRADE_SUCCESS = 40;
    public static final int MSG_TYPE_TRADE_FAIL = 41;
}
