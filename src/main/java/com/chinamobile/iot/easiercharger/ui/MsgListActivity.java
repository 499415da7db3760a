/*
 * Lists the user's latest message of each category and opens a detail screen for the tapped one. A
 * MsgStatusViewModel is observed with the activity as lifecycle owner and reloaded on every
 * resume, and each emitted status rebuilds the list from scratch.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.adapter.MsgListAdapter;
import com.chinamobile.iot.easiercharger.bean.RespMsgStatus;
import com.chinamobile.iot.easiercharger.ui.base.BaseActivity;
import com.chinamobile.iot.easiercharger.ui.w0.MsgStatusViewModel;

public class MsgListActivity extends BaseActivity {

    private ListView listView;

    private MsgListAdapter adapter;

    private MsgStatusViewModel viewModel;

    private void initViews() {
        findViewById(R.id.iv_icon).setOnClickListener(view -> finish());
        listView = findViewById(R.id.lview);
        adapter = new MsgListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this::onItemClick);

        viewModel.getStatusData().observe(this, this::showStatus);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_list);
        viewModel = new MsgStatusViewModel();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        viewModel.loadStatus();
    }

    /**
     * Adds at most four rows, in the fixed order bill, card, hyc, alarm, skipping any category
     * whose message is null; the first argument is the row type later forwarded to the detail
     * screen. Clearing first keeps repeated resumes from duplicating rows.
     */
    private void showStatus(RespMsgStatus status) {
        adapter.clearItems();

        if (status.getBillMessage() != null) {
            adapter.addItem(1, status.getBillMessage(), status.getBillMessageTime(), status.isBillMessageRead());
        }

        if (status.getTimeCardOrMonthlyCardMessage() != null) {
            adapter.addItem(2, status.getTimeCardOrMonthlyCardMessage(), status.getTimeCardOrMonthlyCardMessageTime(), status.isTimeCardOrMonthlyCardMessageRead());
        }

        if (status.getHycMessage() != null) {
            adapter.addItem(0, status.getHycMessage(), status.getHycMessageTime(), status.isHycMessageRead());
        }

        if (status.getAlarmMessage() != null) {
            adapter.addItem(3, status.getAlarmMessage(), status.getAlarmMessageTime(), status.isAlarmMessageRead());
        }

        adapter.notifyDataSetChanged();
    }

    private void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position indexes the adapter's items in the order showStatus added them, so the type
        // read here is that row's category number.
        int type = adapter.getItems().get(i).getType();

        Bundle extras = new Bundle();
        // NotifyDetailActivity receives the type under the "mode" key.
        extras.putInt("mode", type);
        startActivityWithExtras(extras, NotifyDetailActivity.class);
    }
}
