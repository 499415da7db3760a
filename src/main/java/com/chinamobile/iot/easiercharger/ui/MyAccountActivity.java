/*
 * Shows the user's wallet: balance, voucher count and a list of monthly and time cards, all
 * supplied by WalletPresenter through the WalletView callbacks. The balance is loaded once in
 * onCreate, while vouchers and cards are reloaded on every resume after the list is cleared. Card
 * rows call back into onRefund and onRecharge by position, and the header links open the payment
 * detail, voucher, time-card replacement and package purchase screens.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.adapter.MonthCardAdapter;
import com.chinamobile.iot.easiercharger.bean.CardValue;
import com.chinamobile.iot.easiercharger.bean.MyMonCardResponse;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;
import com.chinamobile.iot.easiercharger.ui.chargerlist.ChargersInListActivity;
import com.chinamobile.iot.easiercharger.ui.wallet.WalletPresenter;
import com.chinamobile.iot.easiercharger.ui.wallet.WalletView;
import com.chinamobile.iot.easiercharger.view.ListDividerDecoration;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class MyAccountActivity extends ToolbarBaseActivity implements WalletView, MonthCardAdapter.MonthCardActionListener {

    @BindView(R.id.rv_packet)
    EasyRecyclerView monthCardRecyclerView;

    @BindView(R.id.tv_ticket_counts)
    TextView ticketCounts;

    @BindView(R.id.my_balance)
    TextView tv_my_balance;

    MonthCardAdapter adapter;

    WalletPresenter presenter;

    /**
     * The Application cast to MyApp; showBalance writes the latest balance into it.
     */
    private MyApp app;

    private void setupRecycler() {
        setRightTextRes(R.string.detail);

        monthCardRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Draws a divider between cards but, with setShowLastDivider(false), not below the final
        // one.
        ListDividerDecoration decoration = new ListDividerDecoration(Color.parseColor("#EBEFF3"), 2, 0, 0);
        decoration.setShowLastDivider(false);
        monthCardRecyclerView.addItemDecoration(decoration);

        monthCardRecyclerView.setEmptyView(R.layout.empty_monthcard);
        adapter = new MonthCardAdapter(this, this);
        adapter.setNoMore(R.layout.recycler_item_nomore);
        monthCardRecyclerView.setAdapterWithProgress(adapter);
    }

    @Override
    public void showBalance(float balance) {
        // A zero or negative balance hides the offer-center row and its separator; nothing in this
        // class shows them again, so they stay hidden for the life of the activity.
        if (balance <= 0) {
            findViewById(R.id.rl_offer_center).setVisibility(View.GONE);
            findViewById(R.id.sep).setVisibility(View.GONE);
        }

        // The float is formatted into the my_acc_rest_money1 resource string, whose markup
        // Html.fromHtml then renders in the balance view.
        String text = String.format(getString(R.string.my_acc_rest_money1), balance);
        tv_my_balance.setText(Html.fromHtml(text));
        app.setRestMoney(balance);
    }

    @Override
    public void showMonthlyCard(MyMonCardResponse.DetailsBean detailsBean) {
        // Replaces the whole list with monthly cards first, then time cards, so adapter positions
        // follow that order.
        adapter.clear();
        adapter.addAll(detailsBean.getMonthlyCards());
        adapter.addAll(detailsBean.getTimeCards());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefund(int position) {
        // position comes from the adapter, so it indexes the same combined monthly-then-time list
        // built in showMonthlyCard.
        CardValue card = adapter.getItem(position);
        presenter.refund(card.getCardId());
    }

    @Override
    public void onRecharge(int position) {
        CardValue card = adapter.getItem(position);

        Bundle extras = new Bundle();
        // Passes the card's station id and name as staid and staname.
        extras.putInt("staid", card.staId());
        extras.putString("staname", card.staName());
        startActivityWithExtras(extras, RechargerMCActivity.class);
    }

    @Override
    public void showVoucherCount(int count) {
        // A zero or negative count leaves the voucher row untouched, so it keeps whatever
        // visibility the layout gives it.
        if (count <= 0) {
            return;
        }

        findViewById(R.id.rl_offer_myticket).setVisibility(View.VISIBLE);

        String format = String.format(getString(R.string.ticket_counts), count);
        ticketCounts.setText(Html.fromHtml(format));
    }

    @OnClick({R.id.tv_right, R.id.rl_offer_myticket, R.id.purchase_package, R.id.tc_replace})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                startActivityWithExtras(null, PaymentDetailActivity.class);
                break;
            case R.id.tc_replace:
                startActivityWithExtras(null, ReplaceTimeCardActivity.class);
                break;
            case R.id.rl_offer_myticket:
                startActivityWithExtras(null, MyTicketsActivity.class);
                break;
            case R.id.purchase_package:
                Intent intent = new Intent(this, ChargersInListActivity.class);
                intent.putExtra("mode", 12);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        ButterKnife.bind(this);

        app = (MyApp) getApplication();

        setTitle(R.string.my_acc_title);

        setupRecycler();

        // presenter is not assigned anywhere in this class, so inject has to run before attachView
        // and the first load.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        presenter.loadBalance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        presenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clearing before reloading means that returning to this screen does not show stale or
        // duplicated cards while the new list is fetched.
        adapter.clear();
        presenter.loadVoucherCount();
        presenter.loadMonthlyCards();
    }
}
