/*
 * Shows the user's current card, with its number and status, above a list of monthly and time
 * cards that offer refund and recharge actions. Data comes from a PCardActions presenter given
 * through setPresenter, and card changes also arrive as ResultListBean events on the injected
 * RxBus. setPresenter must run before onCreateView, because that is when the list loads and the
 * header is filled, and both steps are skipped while the presenter is null. onCreate subscribes to
 * the bus and onDestroy disposes that subscription.
 */
package com.chinamobile.iot.easiercharger.ui.pcard;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.adapter.MonthCardAdapter;
import com.chinamobile.iot.easiercharger.bean.CardValue;
import com.chinamobile.iot.easiercharger.bean.MyMonCardResponse;
import com.chinamobile.iot.easiercharger.bean.RespPCard;
import com.chinamobile.iot.easiercharger.datamanager.RxBus;
import com.chinamobile.iot.easiercharger.ui.FragmentSwitchListener;
import com.chinamobile.iot.easiercharger.ui.MyPCardDetailFragment;
import com.chinamobile.iot.easiercharger.ui.RechargerMCActivity;
import com.chinamobile.iot.easiercharger.ui.base.BaseFragment;
import com.chinamobile.iot.easiercharger.ui.chargerlist.ChargersInListActivity;
import com.chinamobile.iot.easiercharger.view.ListDividerDecoration;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class HashPCardFragment extends BaseFragment implements MonthCardAdapter.MonthCardActionListener {
    @BindView(R.id.tv_pcard_no)
    TextView cardNo;
    @BindView(R.id.tv_using)
    TextView using;
    @BindView(R.id.tv_nos)
    TextView tvnos;
    @BindView(R.id.iv_no)
    ImageView ivno;
    @BindView(R.id.tv_no)
    TextView tvno;

    @Inject
    RxBus rxBus;

    @BindView(R.id.recycle)
    EasyRecyclerView recycler;

    MonthCardAdapter cardAdapter;

    /**
     * Shared with the detail fragment opened from this screen; onRefund calls it directly, while
     * the loading paths check it for null first.
     */
    private PCardActions presenter;

    /**
     * Bus subscription made in onCreate; kept so onDestroy can dispose it and the bus stops
     * calling into this fragment.
     */
    private io.reactivex.disposables.Disposable subscription;

    private FragmentSwitchListener navigator;

    /**
     * Set only through newInstance. A fragment built another way has none, so the detail click
     * falls back to the host activity when it is a FragmentSwitchListener.
     */
    private void setNavigator(FragmentSwitchListener navigator) {
        this.navigator = navigator;
    }

    private void setupViews() {
        cardAdapter = new MonthCardAdapter(getActivity(), this);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        ListDividerDecoration decoration = new ListDividerDecoration(Color.GRAY, 2, 0, 0);
        decoration.setShowLastDivider(false);
        recycler.addItemDecoration(decoration);
        recycler.setAdapterWithProgress(cardAdapter);
        subscribeMonthlyCards();
    }

    /**
     * Appends monthly cards, then time cards, to whatever the adapter already holds, so callers
     * that reload must clear it first; an empty result switches to the empty-state views.
     */
    private void subscribeMonthlyCards() {
        if (presenter != null) {
            presenter.loadMonthlyCards(new DetailsCallback() {
                @Override
                public void onDetailsLoaded(MyMonCardResponse.DetailsBean details) {
                    cardAdapter.addAll(details.getMonthlyCards());
                    cardAdapter.addAll(details.getTimeCards());
                    cardAdapter.notifyDataSetChanged();
                    if (cardAdapter.getItemCount() == 0) {
                        showEmptyState(false);
                    }
                }
            });
        }
    }

    /**
     * Fills the header from the presenter's cached card, which covers a card loaded before this
     * view existed and so missed by the bus listener.
     */
    private void refreshCardInfo() {
        if (presenter != null && presenter.getCurrentCard() != null) {
            cardNo.setText(getString(R.string.pcard_no, presenter.getCurrentCard().getCardNum()));
            using.setText(getStatusText(presenter.getCurrentCard().getStatus()));
        }
    }

    /**
     * Refunds the card at the tapped row by its id; on success the adapter is cleared before
     * reloading, since the reload appends and would otherwise repeat every card.
     */
    @Override
    public void onRefund(int position) {
        CardValue value = cardAdapter.getItem(position);
        presenter.refundCard(value.getCardId(), new RefreshCallback() {
            @Override
            public void onRefunded() {
                cardAdapter.clear();
                subscribeMonthlyCards();
            }
        });
    }

    /**
     * Opens recharge for the card's station, passing its id and name under the keys "staid" and
     * "staname".
     */
    @Override
    public void onRecharge(int position) {
        CardValue value = cardAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("staid", value.staId());
        bundle.putString("staname", value.staName());
        startActivityWithExtras(bundle, RechargerMCActivity.class);
    }

    @OnClick({R.id.tv_purchase_package, R.id.tv_detail})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_detail:
                MyPCardDetailFragment detailFragment = MyPCardDetailFragment.newInstance();
                // The detail screen reads the same presenter, so it sees the same current card.
                detailFragment.setPCardSource(presenter);
                // With neither a navigator nor a FragmentSwitchListener host, target stays null
                // and the click does nothing.
                FragmentSwitchListener target = navigator != null ? navigator
                        : getActivity() instanceof FragmentSwitchListener ? (FragmentSwitchListener) getActivity() : null;
                if (target != null) {
                    target.switchFragment(this, detailFragment);
                }
                break;
            case R.id.tv_purchase_package:
                Intent intent2 = new Intent(getActivity(), ChargersInListActivity.class);
                intent2.putExtra("mode", 12);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, since the next line reads rxBus.
        getFragmentComponent().inject(this);
        subscription = rxBus.observe(RespPCard.DataBean.ResultListBean.class).subscribe(resultListBean -> {
            // cardNo is null until ButterKnife binds it in onCreateView, so an event arriving
            // earlier is dropped; refreshCardInfo then shows the presenter's card instead.
            if (cardNo != null) {
                cardNo.setText(getString(R.string.pcard_no, resultListBean.getCardNum()));
                using.setText(getStatusText(resultListBean.getStatus()));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_haspcard, null);
        ButterKnife.bind(this, v);
        // Must follow bind, since setupViews uses the bound recycler.
        setupViews();
        refreshCardInfo();
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter = null;
        rxBus = null;
        // Subscribed in onCreate, so disposed here rather than when the view goes away; the null
        // check covers a second call.
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }

    /**
     * Only false has an effect: it hides the list and shows the three empty-state views; true
     * changes nothing.
     */
    private void showEmptyState(boolean success) {
        if (!success) {
            recycler.setVisibility(View.INVISIBLE);
            tvno.setVisibility(View.VISIBLE);
            tvnos.setVisibility(View.VISIBLE);
            ivno.setVisibility(View.VISIBLE);
        }
    }

    public void setPresenter(PCardActions presenter) {
        this.presenter = presenter;
    }

    public static HashPCardFragment newInstance(FragmentSwitchListener navigator) {
        HashPCardFragment fragment = new HashPCardFragment();
        fragment.setNavigator(navigator);
        return fragment;
    }

    /**
     * Maps status codes 0, 1 and 2 to fixed display labels; any other value shows "error".
     */
    private String getStatusText(int status) {
        switch (status) {
            case 0:
                return "使用中";
            case 1:
                return "冻结中";
            case 2:
                return "未绑定";
            default:
                return "error";
        }
    }

    /**
     * Passed to PCardActions.loadMonthlyCards; called on the main thread with the loaded details.
     */
    public interface DetailsCallback {
        void onDetailsLoaded(MyMonCardResponse.DetailsBean details);
    }

    /**
     * Passed to PCardActions.refundCard; called on the main thread only when the refund succeeds.
     */
    public interface RefreshCallback {
        void onRefunded();
    }
}
