/*
 * Lists payment records in pages. onRefresh clears the list and the paging and asks the presenter
 * for the first page. Reaching the load-more footer asks for the next page. The presenter answers
 * through showPaymentDetails, showEmptyDetails or showLoadError. The presenter must be injected
 * and attached before the first refresh, and onCreate does these steps in that order.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.adapter.PaymentDetailAdapter;
import com.chinamobile.iot.easiercharger.bean.PaymentDetailRespone;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;
import com.chinamobile.iot.easiercharger.ui.pay.PaymentDetailPresenter;
import com.chinamobile.iot.easiercharger.ui.pay.PaymentDetailView;
import com.chinamobile.iot.easiercharger.view.ListDividerDecoration;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * Payment records of the last month, page by page. The presenter sets the date range. Tapping a
 * record that belongs to a charging bill opens that bill.
 */
public class PaymentDetailActivity extends ToolbarBaseActivity implements PaymentDetailView,
        RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        PaymentDetailAdapter.OnItemClickListener {

    /**
     * Package-visible so the activity component can set it during onCreate.
     */
    PaymentDetailPresenter mPresenter;

    private EasyRecyclerView recyclerView;
    private PaymentDetailAdapter adapter;

    private void initViews() {
        recyclerView = findViewById(R.id.recycler);
        adapter = new PaymentDetailAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ListDividerDecoration decoration = new ListDividerDecoration(Color.GRAY, 2, 0, 0);
        decoration.setShowLastDivider(false);
        recyclerView.addItemDecoration(decoration);
        // setAdapterWithProgress starts on the progress view. The more, no-more and error footers
        // set below are swapped in by the adapter as paging proceeds.
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.recycler_item_more, this);
        adapter.setNoMore(R.layout.my_account_no_more_record);
        adapter.setError(R.layout.recycler_item_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorClick() {
                // Tapping the error footer reloads everything from the first page, not just the
                // page that failed.
                onRefresh();
            }
            @Override
            public void onErrorShow() {  }
        });
        recyclerView.setRefreshListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_detail);
        setTitle(R.string.payment_detail_title);
        getActivityComponent().inject(this);
        // Views are built before attachView and onRefresh, because onRefresh uses the adapter and
        // the recycler.
        initViews();
        mPresenter.attachView(this);
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public void onRefresh() {
        // Clearing before resetPaging means a reload never mixes old rows with the new first page.
        adapter.clear();
        mPresenter.resetPaging();
        recyclerView.showProgress();
        mPresenter.loadNextPage();
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadNextPage();
    }

    @Override
    public void showPaymentDetails(List<PaymentDetailRespone.DetailBean> data) {
        // An empty first page shows the empty view; an empty later page ends the list.
        if (data.size() == 0) {
            // getCount is zero only when no page has added rows since the last refresh. For
            // example, after a 20-row first page, an empty second page takes the stopMore branch.
            if (adapter.getCount() == 0) {
                recyclerView.showEmpty();
            } else {
                adapter.stopMore();
            }
        } else {
            recyclerView.showRecycler();
            adapter.addAll(data);
        }
    }

    @Override
    public void showEmptyDetails() {
        recyclerView.showEmpty();
    }

    /**
     * The presenter calls this once a request would go past the last page.
     */
    @Override
    public void showLoadError() {
        // stopMore swaps the load-more footer for the no-more footer, so no further pages are
        // requested until the next refresh.
        adapter.stopMore();
    }

    @Override
    public void onItemClick(int position) {
        PaymentDetailRespone.DetailBean bean = adapter.getItem(position);
        // Only records that carry a consumption bill number react to a tap; that number is passed
        // to TradeOutDetailActivity as billSn.
        if (!TextUtils.isEmpty(bean.getConsumBillNum())) {
            Intent intent = new Intent(this, TradeOutDetailActivity.class);
            intent.putExtra("billSn", bean.getConsumBillNum());
            startActivity(intent);
        }
    }
}
