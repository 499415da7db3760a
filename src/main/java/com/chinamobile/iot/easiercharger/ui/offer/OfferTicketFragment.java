/*
 * Tab listing claimable vouchers in an EasyRecyclerView with paging; it reloads on pull-to-refresh
 * and on every resume. Loading goes through an OfferView presenter that the host sets, along with
 * the search box and the suggestion adapter. Each row reports button presses through
 * onVoucherAction. Button 0 opens a reusable share popup whose onShare asks the presenter to
 * record the share; any other button asks it to receive the voucher, and onTicketReceived then
 * clears the selection. Pages arrive through showActList and failures through showError.
 */
package com.chinamobile.iot.easiercharger.ui.offer;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.adapter.OfferTicketRecycleAdapter;
import com.chinamobile.iot.easiercharger.adapter.StringListAdapter;
import com.chinamobile.iot.easiercharger.bean.OfferTicketReponse;
import com.chinamobile.iot.easiercharger.view.SharePopup;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OfferTicketFragment extends BaseOfferFragment implements com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, OfferTicketView, OfferTicketRecycleAdapter.OnVoucherActionListener,
        SharePopup.ShareListener {
    /**
     * Time of the last accepted refresh in epoch milliseconds; it starts at 0, so the first
     * refresh always passes the 300 ms check.
     */
    private long lastClickTime;

    @BindView(R.id.offer_item)
    EasyRecyclerView ticketRecycle;

    OfferTicketRecycleAdapter adapter;

    private Activity activity;
    private AutoCompleteTextView searchText;
    private StringListAdapter searchListener;

    private OfferView presenter;

    private SharePopup dialog;

    /**
     * The popup is built on the first call and reused afterwards, with the coupon id of each call.
     */
    private void showDialog(int tickedId) {
        if (dialog == null) {
            dialog = new SharePopup(getContext());
            dialog.setListener(this);
        }
        dialog.setCouponId(tickedId);
        dialog.showAt(getView());
    }

    private void initRecycler() {
        ticketRecycle.setAdapterWithProgress(adapter);
        adapter.setListener(this);
        ticketRecycle.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false));

        adapter.setMore(R.layout.recycler_item_more, this);
        adapter.setNoMore(R.layout.recycler_item_nomore);
        adapter.setError(R.layout.recycler_item_error, new com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorClick() {
                onRefresh();
            }

            @Override
            public void onErrorShow() {

            }
        });
        // Pull-to-refresh on the list also goes through onRefresh and its 300 ms guard.
        ticketRecycle.setRefreshListener(this);
    }

    public static OfferTicketFragment newInstance() {
        return new OfferTicketFragment();
    }

    public OfferTicketFragment setPresenter(OfferView presenter) {
        this.presenter = presenter;
        return this;
    }

    @Override
    public void onShare(int couponId) {
        presenter.addShare(couponId);
    }

    @Override
    public void onRefresh() {
        // Returns before touching the timestamp when no presenter is set, so a resume before
        // setPresenter neither loads nor starts the 300 ms window.
        if (presenter == null) return;
        // ignore refreshes that come within 300 ms of the previous one
        if (System.currentTimeMillis() - lastClickTime < 300) {
            return;
        } else {
            // Example: refreshes at t=1000 and t=1200 ms let only the first load; one at t=1350
            // loads again, since the rejected call kept lastClickTime at 1000 and 1350 - 1000 =
            // 350.
            lastClickTime = System.currentTimeMillis();
        }
        presenter.setTicketPage(0);
        // The adapter is cleared before the request, so showActList can add the first page with
        // addAll alone.
        adapter.clear();
        presenter.loadTickets(searchText.getText().toString(), presenter.getTicketPage(), this);
    }

    @Override
    public void showError() {
        adapter.pauseMore();
    }

    @Override
    public void onTicketReceived(int coupId) {
        // Only the row selection is cleared after a voucher is received; the list is not reloaded.
        adapter.clearSelection();
    }

    @Override
    public void refresh() {
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        // Requests the presenter's current ticket page without changing it here.
        presenter.loadTickets(searchText.getText().toString(), presenter.getTicketPage(), this);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.activity = this.getActivity();
        View view = inflater.inflate(R.layout.fragment_offer, container, false);
        ButterKnife.bind(this, view);
        initRecycler();
        return view;
    }

    public void onResume() {
        super.onResume();
        // Each resume triggers a reload, subject to the presenter check and the 300 ms guard in
        // onRefresh.
        onRefresh();

    }

    public OfferTicketFragment setSearchText(AutoCompleteTextView searchText) {
        this.searchText = searchText;
        return this;
    }

    public OfferTicketFragment setSearchListener(StringListAdapter searchListener) {
        this.searchListener = searchListener;
        return this;
    }

    @Override
    public void showActList(List<OfferTicketReponse.DataBean.ActListBean> items, boolean override) {
        List<String> list = new ArrayList<>();
        if (override) {
            adapter.addAll(items);
            searchListener.clear();
            searchListener.setItems(list);
        } else {
            adapter.addAll(items);
            searchListener.appendItems(list);
        }
    }

    @Override
    public void onVoucherAction(int whichBtn, int coupId) {
        // Button index 0 opens the share popup for this coupon; every other index goes to
        // receiving it.
        if (whichBtn == 0) {
            showDialog(coupId);
        } else {
            presenter.receiveTicket(coupId, this);
        }
    }
}
