/*
 * Lists the user's charge records page by page with totals above them, and opens a record's trade
 * detail when it is tapped. The presenter keeps the page counter and answers through showRecords,
 * showSummary, showEnd and showEmpty. The adapter's load-more footer calls onLoadMore for the next
 * page. Pull-to-refresh, a tap on the error footer and every onResume call onRefresh to start
 * over. Because onResume refreshes, the first page is requested each time the screen returns, and
 * onCreate never requests it.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.adapter.ChargeRecordAdapter;
import com.chinamobile.iot.easiercharger.module.ChargeRecord;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;
import com.chinamobile.iot.easiercharger.ui.bill.ChargingHistoryPresenter;
import com.chinamobile.iot.easiercharger.ui.bill.ChargingHistoryView;
import com.chinamobile.iot.easiercharger.view.ListDividerDecoration;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChargingHistoryActivity extends ToolbarBaseActivity implements
                    ChargingHistoryView, RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ChargeRecordAdapter.OnRecordClickListener
{
    @BindView(R.id.tv_total_hours)
    TextView total_hours;
    @BindView(R.id.tv_total_times)
    TextView total_times;
    @BindView(R.id.recycler)
    EasyRecyclerView recyclerView;
    /**
     * Injected in onCreate before attachView; loadHistory and resetPaging are called on it.
     */
    ChargingHistoryPresenter presenter;

    private ChargeRecordAdapter adapter;

    /**
     * Needs the bound recyclerView, so it runs after ButterKnife.bind. Sets up a gray divider with
     * none after the last row, a progress state shown until data arrives, and footers for more, no
     * more and error; tapping the error footer runs a full refresh.
     */
    private void initViews() {
        adapter = new ChargeRecordAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ListDividerDecoration decoration = new ListDividerDecoration(Color.GRAY, 2, 0, 0);
        decoration.setShowLastDivider(false);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.recycler_item_more, this);
        adapter.setNoMore(R.layout.my_account_no_more_record);
        adapter.setError(R.layout.recycler_item_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorClick() {
                onRefresh();
            }
            @Override
            public void onErrorShow() {  }
        });
        recyclerView.setRefreshListener(this);
    }

    @Override
    public void showSummary(String times, String hours) {
        // Each string resource is a format with one string placeholder, filled with the value the
        // presenter passes in.
        total_hours.setText(String.format(getString(R.string.total_charge_hours1), hours));
        total_times.setText(String.format(getString(R.string.total_charge_times), times));
    }

    /**
     * Switches back to the list and hands the adapter an empty batch, which adds no rows.
     */
    @Override
    public void showEnd() {
        recyclerView.showRecycler();
        adapter.addAll(new ArrayList<ChargeRecord>());
    }

    // Refresh: clear the list, start again from the first page and show the progress view
    @Override
    public void onRefresh() {
        // Clearing before resetPaging means no rows from earlier pages stay above the new first
        // page.
        adapter.clear();
        presenter.resetPaging();
        recyclerView.showProgress();
        presenter.loadHistory();
    }

    @Override
    public void onLoadMore() {
        // The presenter keeps the page counter, which only onRefresh() resets. This just asks for the
        // following page.
        presenter.loadHistory();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_history);
        setTitle(getString(R.string.my_acc_charge_record));
        getActivityComponent().inject(this);
        ButterKnife.bind(this);
        initViews();
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    /**
     * A zero-length batch replaces the list with the empty state, even when earlier pages already
     * added rows. A non-empty batch is appended after the rows already shown.
     */
    @Override
    public void showRecords(List<ChargeRecord> records) {
        if(records.size() == 0) {
            recyclerView.showEmpty();
        } else {
            recyclerView.showRecycler();
            adapter.addAll(records);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmpty() {
        // Shows the list's error state, not the empty state that showRecords uses for a
        // zero-length batch.
        recyclerView.showError();
    }

    /**
     * pos indexes the adapter's items; the record's bill number goes to the detail screen as the
     * "billSn" extra.
     */
    @Override
    public void onRecordClick(int pos) {
        ChargeRecord record = adapter.getItem(pos);
        Intent intent = new Intent(this, TradeOutDetailActivity.class);
        intent.putExtra("billSn", record.getBillNum());
        startActivity(intent);
    }
}
