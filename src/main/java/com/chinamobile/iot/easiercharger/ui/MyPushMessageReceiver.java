/*
 * Handles push-service callbacks, turning each pushed JSON message into a stored message row, a
 * system notification and a higher unread count. onBind stores the channel id on the app and
 * clears the new-message count. onMessage parses the payload with Gson, then calls insertMsg,
 * showNotification and addNewMsgCount in that order and posts MsgStatusEvent(true). Because of
 * this order, the count that showNotification reads does not yet include the incoming message. The
 * other callbacks do nothing.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.MsgBean;
import com.chinamobile.iot.easiercharger.db.BriefMsg;
import com.chinamobile.iot.easiercharger.db.DataBaseHelper;
import com.chinamobile.iot.easiercharger.db.dao.BriefMsgDao;
import com.chinamobile.iot.easiercharger.event.MsgStatusEvent;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyPushMessageReceiver extends PushMessageReceiver {
    /**
     * Every notification uses this single id, so a new message replaces the previous notification
     * instead of adding another.
     */
    private static final int CONTROL_NOTIF_ID = 102312;
    public static final String TAG = MyPushMessageReceiver.class.getSimpleName();

    /**
     * Builds a new formatter on each call and expects text such as "yyyy-MM-dd HH:mm:ss"; text
     * that does not fit throws ParseException to the caller.
     */
    public static Date parse2Date(String dateStr) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return format.parse(dateStr);
    }

    @Override
    public void onBind(Context context, int errorCode, String appid,
                       String userId, String channelId, String requestId) {
        // Each bind updates the stored channel id and sets the new-message count back to zero.
        MyApp.getInstance().setChannelId(channelId);
        MyApp.getInstance().resetNewMsgCount();
    }

    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {

    }

    @Override
    public void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId) {

    }

    @Override
    public void onDelTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId) {

    }

    @Override
    public void onListTags(Context context, int errorCode, List<String> tags, String requestId) {

    }

    @Override
    public void onMessage(Context context, String message, String customContentString) {
        MsgBean bean = new Gson().fromJson(message, MsgBean.class);
        // The row is stored before the notification. When no user is signed in, nothing is stored,
        // but the notification, count increase and event still happen.
        insertMsg(bean);
        showNotification(context, bean);
        MyApp.getInstance().addNewMsgCount();
        EventBus.getDefault().post(new MsgStatusEvent(true));
    }

    @Override
    public void onNotificationArrived(Context context, String title, String description, String customContentString) {

    }

    @Override
    public void onNotificationClicked(Context context, String title, String description, String customContentString) {

    }

    /**
     * Stores a row only while a user is signed in, marking it unread and linking it to that user
     * by id and by object. If the time fails to parse, the error is logged and no row is inserted,
     * because the insert sits after the parse inside the same try.
     */
    public void insertMsg(MsgBean bean) {
        if (MyApp.getInstance().getCurrentUser() != null) {
            DataBaseHelper helper = MyApp.getInstance().getDbHelper();
            BriefMsgDao briefMsgDao = helper.getBriefMsgDao();
            BriefMsg briefMsg = new BriefMsg();
            try {
                briefMsg.setCreateTime(parse2Date(bean.getTime()));
                briefMsg.setSummery(bean.getTitle());
                briefMsg.setMsgContent(bean.getContent());
                briefMsg.setType(bean.getType());
                briefMsg.setUnread(true);
                briefMsg.setOrderSn(bean.getBillNum());
                briefMsg.setUserId(MyApp.getInstance().getCurrentUser().getId());
                briefMsg.setUser(MyApp.getInstance().getCurrentUser());
                briefMsgDao.insert(briefMsg);
            } catch (ParseException e) {
                Log.e(TAG, "insertMsg: ", e);
            }
        }
    }

    private void showNotification(Context context, MsgBean bean) {
        Notification.Builder builder = new Notification.Builder(context);
        // 设置通知的事件消息

        if (MyApp.getInstance().getNewMsgCount() == 0) {
            builder.setContentTitle(bean.getTitle());
        } else {
            builder.setContentTitle(context.getString(R.string.mult_msg_unread, bean.getTitle(), MyApp.getInstance().getNewMsgCount()));
        }
        Bitmap map = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        builder.setLargeIcon(map);
        builder.setContentText(bean.getContent());

        builder.setOngoing(false);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        // The notification clears itself once the user taps it.
        builder.setAutoCancel(true);
// 设置PendingIntent

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClass(context, StartUpActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);

        // Request code 100 is fixed, so each notification reuses the same PendingIntent slot.
        builder.setContentIntent(PendingIntent.getActivity(context, 100, intent, 0));


        Notification notif = builder.getNotification();

//         用NotificationManager的notify方法通知用户生成标题栏消息通知
        NotificationManager nManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifying with the fixed id either shows a new notification or replaces the existing
        // one.
        nManager.notify(CONTROL_NOTIF_ID, notif);
    }
}
