/*
 * Shows one stored message in full, using values passed as intent extras, and lets the user close
 * the screen or delete the message. onCreate keeps the message id, then initViews fills in the
 * content, time, icon and heading. The click listener uses that same id when a delete is
 * confirmed: it removes the row through the app's database helper and posts a MsgStatusEvent so
 * listeners can refresh, then the activity finishes.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.event.MsgStatusEvent;
import com.chinamobile.iot.easiercharger.ui.base.BaseActivity;
import com.chinamobile.iot.easiercharger.utils.Util;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MsgDetailActivity extends BaseActivity {
    /**
     * Key of the message row that the delete confirmation removes; it is 0 when the intent carries
     * no "msg_id" extra.
     */
    private long msgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_detail);
        msgId = getIntent().getLongExtra("msg_id", 0);
        initViews();
    }

    private void initViews() {
        Intent intent = getIntent();
        int type = intent.getIntExtra("msg_type", 0);
        String orderSn = intent.getStringExtra("msg_billNum");
        String msgContent = intent.getStringExtra("msg_content");
        // A missing "msg_createTime" extra gives 0 milliseconds, which is the epoch start shown in
        // the device time zone.
        Date createTime = new Date(intent.getLongExtra("msg_createTime", 0));
        String title = intent.getStringExtra("title");
        findViewById(R.id.iv_icon).setOnClickListener(clickListener);
        findViewById(R.id.iv_del).setOnClickListener(clickListener);
        TextView textView = findViewById(R.id.content);
        // Type 50 messages, and messages with no order number, show the raw content. Every other
        // message formats the content and order number into the msg_content string resource.
        if (TextUtils.isEmpty(orderSn) || type == 50) {
            textView.setText(msgContent);
        } else {
            textView.setText(getString(R.string.msg_content, msgContent, orderSn));
        }


        // Shows a two-digit year, month and day, then the 24-hour time, all in the device's
        // default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yy/MM/dd HH:mm");
        TextView tv_left = findViewById(R.id.left_text);
        TextView tv_right = findViewById(R.id.right_text);
        tv_right.setText(dateFormat.format(createTime));
        ImageView iconView = findViewById(R.id.icon);
        iconView.setImageResource(Util.msgTypeIconMapper(type));
        // Type 50 takes its heading from the "title" extra; every other type gets a label from
        // Util.msgTypeTxtMapper, while the icon comes from the type for all of them.
        if (type == 50) {
            tv_left.setText(title);
        } else {
            tv_left.setText(Util.msgTypeTxtMapper(type));
        }
    }

    /**
     * One listener serves both the back icon and the delete icon, and tells them apart by view id.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_icon:
                    finish();
                    break;
                case R.id.iv_del:
                    // Deletion waits for the positive button; the negative button has no listener,
                    // so it only closes the dialog.
                    new AlertDialog.Builder(MsgDetailActivity.this)
                            .setTitle(R.string.msg_delete_title)
                            .setMessage(R.string.msg_delete_content)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.msg_delete_del, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    MyApp.getApp().getDbHelper().getBriefMsgDao().deleteByKey(msgId);
                                    // Posted after the delete, so subscribers that reload the
                                    // message list no longer find this row.
                                    EventBus.getDefault().post(new MsgStatusEvent());
                                    finish();
                                }
                            })
                            .show();
                    break;
            }
        }
    };
}
