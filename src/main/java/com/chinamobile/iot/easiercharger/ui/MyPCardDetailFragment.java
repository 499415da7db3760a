/*
 * Shows the card held by a PCardActions source (number, status, default length) and lets the user
 * change its status, deregister it, swap it or pick a new length. Status and length changes become
 * ReqUpdatePCard requests handed to pCardSource.updateCard. New card data comes back through the
 * RxBus subscription made in onCreate, and refreshCard copies it into the fields and views.
 * cardStatus and timeLength hold the last status and length seen, and every update request is
 * built from them. setPCardSource has to run before onCreateView for the first fill, and before
 * any dialog or picker action, since those read pCardSource directly.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.RespPCard;
import com.chinamobile.iot.easiercharger.command.ReqUpdatePCard;
import com.chinamobile.iot.easiercharger.datamanager.RxBus;
import com.chinamobile.iot.easiercharger.ui.base.BaseFragment;
import com.chinamobile.iot.easiercharger.ui.pcard.PCardActions;
import com.chinamobile.iot.easiercharger.view.SelPCardChargeLen;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MyPCardDetailFragment extends BaseFragment
        implements SelPCardChargeLen.LengthSelectListener {

    @BindView(R.id.textView7)
    TextView tvCardNo;
    @BindView(R.id.textView10)
    TextView tvStatus;
    @BindView(R.id.tv_charge_len)
    TextView tvDefaultLen;
    @BindView(R.id.btn_dongjie)
    Button enable;

    /**
     * Indexed as 1 when cardStatus is 0 and as 0 otherwise, so statuses 1 and 2 both show the
     * label at index 0.
     */
    private String[] statusNames = {"解冻电卡", "冻结电卡"};

    /**
     * Written by updateCardViews, refreshCard and statusText. It is read when building a request,
     * so it must match the card currently shown.
     */
    private int cardStatus;
    /**
     * Default length sent with status changes, and replaced by onLengthSelected before its request
     * goes out.
     */
    private int timeLength;

    /**
     * Both dialogs are built on first use and then reused. Only confirmDialog gets a fresh message
     * on each show.
     */
    private AlertDialog confirmDialog;
    private AlertDialog cancelDialog;

    RxBus rxBus;
    private Disposable cardSubscription;
    private PCardActions pCardSource;

    private SelPCardChargeLen chargeLenPicker;

    public static MyPCardDetailFragment newInstance() {
        MyPCardDetailFragment fragment = new MyPCardDetailFragment();
        return fragment;
    }

    /**
     * The click listener reads cardStatus when the button is pressed, not when the dialog is
     * built, so the reused dialog always toggles the current value. 0 becomes 1, and any other
     * value becomes 0 (status 2 also becomes 0).
     */
    private void showEnableDialog() {
        if (confirmDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String token = MyApp.getInstance().getToken();
                    int newStatus = cardStatus == 0 ? 1 : 0;
                    ReqUpdatePCard req = new ReqUpdatePCard(
                            token,
                            pCardSource.getCurrentCard().getCardNum(),
                            newStatus,
                            timeLength
                    );
                    sendUpdate(req);
                }
            });
            builder.setNegativeButton(R.string.back, null);
            confirmDialog = builder.create();
        }
        // The message is recomputed here because the cached dialog would otherwise keep the text
        // from its first showing.
        int statusIdx = cardStatus == 0 ? 1 : 0;
        confirmDialog.setMessage(getString(R.string.confirm_dongjie, statusNames[statusIdx]));
        confirmDialog.show();
    }

    private void showCancelDialog() {
        if (cancelDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage("确认注销该电卡");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Uses the number shown in tvCardNo rather than asking pCardSource, so the
                    // card deregistered is the one last drawn on screen.
                    pCardSource.outCard(tvCardNo.getText().toString());
                }
            });
            builder.setNegativeButton(R.string.back, null);
            cancelDialog = builder.create();
        }

        cancelDialog.show();
    }

    /**
     * The picker is created once. It reports the chosen value back through onLengthSelected, which
     * this fragment implements.
     */
    private void showChargeLenPicker() {
        if (chargeLenPicker == null) {
            chargeLenPicker = new SelPCardChargeLen();
            chargeLenPicker.setListener(this);
        }
        chargeLenPicker.show(getActivity().getSupportFragmentManager(), "chargeLen");
    }

    @OnClick({R.id.btn_swap_card, R.id.out_card, R.id.tv_charge_len, R.id.btn_dongjie})
    public void onClick(View v) {
        switch (v.getId()) {
            // Swap opens AddPCardActivity with mode 1 and the current card's number and length,
            // the length under the key "charge_status_refresh_time".
            case R.id.btn_swap_card:
                // 换卡
                Intent replaceCard = new Intent(getActivity(), AddPCardActivity.class);
                replaceCard.putExtra("mode", 1);
                replaceCard.putExtra("no", pCardSource.getCurrentCard().getCardNum());
                replaceCard.putExtra("charge_status_refresh_time",
                        pCardSource.getCurrentCard().getTimeLength());
                startActivity(replaceCard);
                break;
            case R.id.btn_dongjie:
                showEnableDialog();
                break;
            case R.id.out_card:
                showCancelDialog();
                break;
            case R.id.tv_charge_len:
                showChargeLenPicker();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection supplies rxBus, so it must come before the subscribe call below.
        getFragmentComponent().inject(this);
        // This subscribes before any view exists, so refreshCard can run while views are unbound.
        // refreshCard guards against that.
        cardSubscription = rxBus.observe(RespPCard.DataBean.ResultListBean.class)
                .subscribe(new Consumer<RespPCard.DataBean.ResultListBean>() {
                    @Override
                    public void accept(RespPCard.DataBean.ResultListBean card) {
                        refreshCard(card.getCardNum(), card.getStatus(), card.getTimeLength());
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mypcarddetail, null);
        ButterKnife.bind(this, view);
        // Fills the views only if a source and current card are already set. Otherwise the layout
        // defaults stay.
        updateCardViews();
        return view;
    }

    /**
     * Copies number, status and length from the current card and keeps cardStatus and timeLength
     * in step with it. For example, length 30 shows as "30".
     */
    private void updateCardViews() {
        if (pCardSource != null && pCardSource.getCurrentCard() != null) {
            tvCardNo.setText(pCardSource.getCurrentCard().getCardNum());

            int status = pCardSource.getCurrentCard().getStatus();
            cardStatus = status;
            tvStatus.setText(statusText(status));
            int statusIdx = cardStatus == 0 ? 1 : 0;
            enable.setText(statusNames[statusIdx]);

            timeLength = pCardSource.getCurrentCard().getTimeLength();
            tvDefaultLen.setText(timeLength + "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops bus events from reaching a destroyed fragment. Clearing pCardSource
        // drops the reference the fragment held.
        if (cardSubscription != null) {
            cardSubscription.dispose();
        }
        pCardSource = null;
    }

    /**
     * Besides mapping 0, 1 and 2 to fixed labels and any other code to "error", this also
     * overwrites cardStatus as a side effect.
     */
    private String statusText(int status) {
        cardStatus = status;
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

    public void setPCardSource(PCardActions pCardSource) {
        this.pCardSource = pCardSource;
    }

    @Override
    public void onLengthSelected(int length) {
        timeLength = length;
        String token = MyApp.getInstance().getToken();
        ReqUpdatePCard req = new ReqUpdatePCard(
                token,
                pCardSource.getCurrentCard().getCardNum(),
                cardStatus,
                length
        );
        sendUpdate(req);
    }

    private void sendUpdate(ReqUpdatePCard req) {
        pCardSource.updateCard(req);
    }

    /**
     * State is stored before the view check, so a card arriving with no view bound still sets the
     * values that later requests send.
     */
    private void refreshCard(String cardNum, int status, int length) {
        cardStatus = status;
        timeLength = length;

        if (tvCardNo == null) {
            return;
        }

        tvCardNo.setText(cardNum);
        tvStatus.setText(statusText(status));
        tvDefaultLen.setText(length + "");
        int statusIdx = status == 0 ? 1 : 0;
        enable.setText(statusNames[statusIdx]);
    }
}
