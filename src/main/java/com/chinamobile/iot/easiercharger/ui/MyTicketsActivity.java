/*
 * Lists vouchers in an EasyRecyclerView, loading pages through VoucherPresenter. The activity is
 * the presenter's VoucherView: it is attached in onCreate and detached in onDestroy, and results
 * arrive in showVouchers. Pull-to-refresh, each onResume and a tap on the error row all go through
 * onRefresh, which empties the list and resets the page index to 0. Reaching the "more" footer
 * calls loadVouchers without a reset, so the presenter's page index decides what is appended.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.adapter.MyticketRecycleAdapter;
import com.chinamobile.iot.easiercharger.bean.VourcherListResp;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;
import com.chinamobile.iot.easiercharger.ui.offer.VoucherPresenter;
import com.chinamobile.iot.easiercharger.ui.offer.VoucherView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class MyTicketsActivity extends ToolbarBaseActivity
        implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, VoucherView {

    @BindView(R.id.er_my_ticket)
    EasyRecyclerView recyclerTicket;

    /**
     * Set by injection in onCreate.
     */
    VoucherPresenter ticketPresenter;
    MyticketRecycleAdapter ticketAdapter;


    private void initRecycler() {
        recyclerTicket.setAdapterWithProgress(ticketAdapter);
        recyclerTicket.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The "more" footer calls back onLoadMore. The "no more" and error footers are shown by
        // the adapter.
        ticketAdapter.setMore(R.layout.recycler_item_more, this);
        ticketAdapter.setNoMore(R.layout.recycler_item_nomore);
        ticketAdapter.setError(R.layout.recycler_item_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorClick() {
                onRefresh();
            }

            @Override
            public void onErrorShow() {

            }
        });

        recyclerTicket.setRefreshListener(this);
    }

    @Override
    public void showVouchers(List<VourcherListResp.DataBean.VoucherListBean> vouchers, boolean newPage) {
        // Both branches add the same list. They differ only in the clear() call made first for a new
        // page.
        if (newPage) {
            ticketAdapter.clear();
            ticketAdapter.addAll(vouchers);
        } else {
            ticketAdapter.addAll(vouchers);
        }
    }

    @Override
    public void onRefresh() {
        // Clearing before the reload keeps old rows from staying visible beside page 0.
        ticketAdapter.clear();
        ticketPresenter.setPageIndex(0);
        ticketPresenter.loadVouchers();
    }

    @Override
    public void onLoadMore() {
        // Unlike onRefresh, this keeps the presenter's current page index.
        ticketPresenter.loadVouchers();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before attachView, and binding runs before initRecycler, because both
        // later calls use the fields filled here.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_my_ticket);
        ButterKnife.bind(this);
        setTitle(R.string.ticket);

        ticketPresenter.attachView(this);
        initRecycler();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ticketPresenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also covers the first load, since onResume follows onCreate.
        onRefresh();
    }
}
