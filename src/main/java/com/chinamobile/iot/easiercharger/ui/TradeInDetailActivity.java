/*
 * Shows one top-up record. onCreate inflates a data-binding layout, injects and attaches the
 * TradePresenter, and asks it for the detail of the bill whose id came in the "billSn" extra. The
 * presenter answers through one of two methods. setTradeInDetail converts the response with parse
 * and hands the result to the binding. handleError shows a dialog whose button closes the screen.
 * setTradeOutDetail belongs to the same view interface and does nothing here.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.ResponseTradeInDetail;
import com.chinamobile.iot.easiercharger.bean.ResponseTradeOutDetail;
import com.chinamobile.iot.easiercharger.databinding.ActivityTradeInDetailBinding;
import com.chinamobile.iot.easiercharger.module.TradeInRecord;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;
import com.chinamobile.iot.easiercharger.ui.trade.ITradeMvpView;
import com.chinamobile.iot.easiercharger.ui.trade.TradePresenter;

import javax.inject.Inject;

/**
 * 充值记录详情
 */

public class TradeInDetailActivity extends ToolbarBaseActivity implements ITradeMvpView {

    @Inject
    TradePresenter tradePresenter;

    private ActivityTradeInDetailBinding binding;

    private MyApp app;

    /**
     * Builds the display record. For a recharge bill the amount is chargeMoney and the type is the
     * payment type; for a gift bill they come from cashback and its source. Amounts are formatted
     * to two decimals: for example, chargeMoney 50 gives "+50.00" and balance 12.5 gives "12.50".
     * A bill type that matches neither constant leaves the cost and type unset, while time, order
     * id and balance are still filled.
     */
    private static TradeInRecord parse(ResponseTradeInDetail response) {
        TradeInRecord tradeInRecord = new TradeInRecord();
        ResponseTradeInDetail.Detail data = response.detail;
        //充值
        if (data.billType == ResponseTradeInDetail.BILL_TYPE_RECHARG) {
            tradeInRecord.setCostMoney(String.format("+%.2f", data.chargeMoney));
            tradeInRecord.setChargeType(data.paymentType);
        } else if (data.billType == ResponseTradeInDetail.BILL_TYPE_GIFT) {
            tradeInRecord.setCostMoney(String.format("+%.2f", data.cashback));
            tradeInRecord.setChargeType(data.cashbackSource);
        }
        tradeInRecord.setChargeTime(data.billCreateTime);
        tradeInRecord.setOrderId(data.billNum);
        tradeInRecord.setRestMoney(String.format("%.2f", data.userBalance));

        return tradeInRecord;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated first and then bound, so the same view can be passed to
        // setContentView.
        View v = getLayoutInflater().inflate(R.layout.activity_trade_in_detail, null, false);
        binding = ActivityTradeInDetailBinding.bind(v);
        setContentView(v);
        // This calls the overridden setTitle below. That method finds tv_title in the layout, so
        // it must run after setContentView.
        setTitle(R.string.trade_detail_recharge_title);
        getActivityComponent().inject(this);
        tradePresenter.attachView(this);

        // The iv_icon view in this layout acts as a back button and only finishes the activity.
        findViewById(R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Null if the caller put no "billSn" extra. It is passed to the presenter as it is.
        String orderSn = getIntent().getStringExtra("billSn");

        app = MyApp.getApp();
        fetchTradeInDetail(orderSn);

    }

    @Override
    public void setTitle(int titleId) {
        View tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null && (tvTitle instanceof TextView)) {
            ((TextView)tvTitle).setText(titleId);
        }

    }

    @Override
    public void setTitle(CharSequence title) {
        View tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null && (tvTitle instanceof TextView)) {
            ((TextView)tvTitle).setText(title);
        }
    }

    public void fetchTradeInDetail(String billSn) {
        tradePresenter.loadTradeInDetail(billSn);
    }

    @Override
    public void setTradeOutDetail(ResponseTradeOutDetail bean) {

    }

    @Override
    public void setTradeInDetail(ResponseTradeInDetail bean) {
        // Called with the presenter's response; the binding then shows the converted record.
        TradeInRecord tradeInRecord = parse(bean);
        binding.setTradeDetail(tradeInRecord);
    }

    @Override
    public void handleError() {
        // The dialog's only button finishes the activity, so a failed load always ends by closing
        // this screen.
        new AlertDialog.Builder(this).setTitle(R.string.error_title).setMessage(R.string.error_fetch_trade_detail_fail)
                .setPositiveButton(R.string.btn_confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).show();
    }

    @Override
    protected void onDestroy() {
        // Undoes the attachView call from onCreate; here it runs before super.onDestroy.
        tradePresenter.detachView();
        super.onDestroy();
    }
}
