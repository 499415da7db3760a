package com.chinamobile.iot.easiercharger.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.a.a;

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
import com.jude.easyrecyclerview.b.e_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists charge records page by page under the total hours and charge count. Tapping a record opens
 * its bill detail.
 */
public class ChargingHistoryActivity extends ToolbarBaseActivity implements
                    ChargingHistoryView, e_2.i, a, ChargeRecordAdapter.OnRecordClickListener
{
    @BindView(R.id.tv_total_hours)
    TextView total_hours;
    @BindView(R.id.tv_total_times)
    TextView total_times;
    @BindView(R.id.recycler)
    EasyRecyclerView recyclerView;
    ChargingHistoryPresenter presenter;

    private ChargeRecordAdapter adapter;

    private void initViews() {
        adapter = new ChargeRecordAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ListDividerDecoration decoration = new ListDividerDecoration(Color.GRAY, 2, 0, 0);
        decoration.setShowLastDivider(false);
        recyclerView.a(decoration);
        recyclerView.setAdapterWithProgress(adapter);
        adapter.a(R.layout.recycler_item_more, this);
        adapter.i(R.layout.my_account_no_more_record);
        // Retrying from the error item reloads from the first page, the same as a refresh.
        adapter.a(R.layout.recycler_item_error, new e_2.f_2() {
            @Override
            public void a() {
                g();
            }
            @Override
            public void b() {  }
        });
        recyclerView.setRefreshListener(this);
    }

    @Override
    public void showTotal(String times, String hours) {
        // Both totals arrive as strings and are inserted into the format resources unchanged.
        total_hours.setText(String.format(getString(R.string.total_charge_hours1), hours));
        total_times.setText(String.format(getString(R.string.total_charge_times), times));
    }

    @Override
    public void showNoMore() {
        recyclerView.d();
        adapter.a(new ArrayList<ChargeRecord>());
    }

    // Refresh: clear the list, start again from the first page and show the progress view
    @Override
    public void g() {
        adapter.d();
        presenter.resetPage();
        recyclerView.c();
        presenter.loadNextPage();
    }

    @Override
    public void k() {
        // The presenter keeps the page counter, which only g() resets. This just asks for the
        // following page.
        presenter.loadNextPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_history);
        setTitle(getString(R.string.my_acc_charge_record));
        // Injection must precede attachView, and binding must precede initViews, which uses
        // recyclerView.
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
        // Every resume rebuilds the list from the first page rather than keeping it across visits.
        g();
    }

    @Override
    public void showRecords(List<ChargeRecord> records) {
        // An empty page adds nothing to the adapter; only non-empty pages are appended.
        if(records.size() == 0) {
            recyclerView.a();
        } else {
            recyclerView.d();
            adapter.a(records);
            adapter.c();
        }
    }

    @Override
    public void showLoadError() {
        recyclerView.b();
    }

    @Override
    public void onRecordClick(int pos) {
        // pos indexes the adapter's current items. The record's bill number is passed as the
        // "billSn" extra.
        ChargeRecord record = adapter.f(pos);
        Intent intent = new Intent(this, TradeOutDetailActivity.class);
        intent.putExtra("billSn", record.getBillNum());
        startActivity(intent);
    }
}
