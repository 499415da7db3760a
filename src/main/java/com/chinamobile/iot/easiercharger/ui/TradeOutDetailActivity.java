/*
 * Shows one charging bill, which the presenter loads for the billSn extra, and lets the user pay
 * it or appeal it. onCreate hides the pay and appeal buttons and asks for the bill.
 * showTradeOutDetail then keeps the detail, binds a formatted TradeOutRecord to the layout and
 * decides which buttons appear. Clicks do nothing until a detail has arrived, and an OK result
 * from the payment or appeal screen reloads the bill, which runs showTradeOutDetail again.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.ResponseTradeOutDetail;
import com.chinamobile.iot.easiercharger.binding.TradeOutRecordBinding;
import com.chinamobile.iot.easiercharger.module.TradeOutRecord;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;
import com.chinamobile.iot.easiercharger.ui.tradeoutdetail.TradeOutDetailPresenter;
import com.chinamobile.iot.easiercharger.ui.tradeoutdetail.TradeOutDetailView;
import com.chinamobile.iot.easiercharger.view.PriceDialog;

/**
 * 消费记录详情. The layout carries its own toolbar, so it is set as a view and not wrapped by the
 * base activity. An unpaid bill can be paid here, and a bill not yet appealed can be appealed.
 */
public class TradeOutDetailActivity extends ToolbarBaseActivity implements TradeOutDetailView, View.OnClickListener {

    TradeOutDetailPresenter presenter;

    private TradeOutRecordBinding binding;

    /**
     * Null until the first detail arrives; onClick checks it before any branch reads it.
     */
    private ResponseTradeOutDetail.DetailBean detail;

    private String billSn;

    /**
     * Amounts use two decimals; durations are minutes shown as hours and minutes.
     */
    private TradeOutRecord parse(ResponseTradeOutDetail.DetailBean data) {
        TradeOutRecord record = new TradeOutRecord();
        record.setOrderId(data.getBillNum());
        // %.2f rounds half up using the default locale, so 3.456 shows as 3.46 and the decimal
        // separator follows the device.
        record.setBillCost(String.format("%.2f", data.getBillCost()));
        record.setChargeDuration(formatDuration(data.getChargeDuration()));
        record.setMonthBalance(formatDuration(data.getMonthBalance()));
        record.setTimeCardConsume(formatDuration(data.getTimeCardConsume()));
        record.setPayMoney(String.format("%.2f", getPayMoney(data)));
        record.setServiceCost(String.format("%.2f", data.getServiceCost()));
        record.setPayBalance(String.format("%.2f", data.getPayBalance()));
        // The two discounts are added before formatting, so the view shows a single sum: 2.5 and
        // 1.0 give 3.50.
        record.setDiscountAmount(String.format("%.2f", data.getDiscountAmount() + data.getVoucherDiscount()));
        record.setPayOtherMoney(String.format("%.2f", data.getPayOtherMoney()));
        record.setOrderStatus(data.getOrderStatus());
        record.setPayStatus(data.getPayStatus());
        record.setStartTime(data.getChargeStartTime());
        record.setEndTime(data.getChargeStopTime());
        record.setChargeStation(data.getEquipmentName());
        record.setChargeSocketId(data.getEquipmentId());
        // A token type other than 1, 2 or 3 leaves the record's token type unset.
        if (data.getTokenType() == 1) {
            record.setTokenType(getString(R.string.recharge_by_wx));
        } else if (data.getTokenType() == 2) {
            record.setTokenType(getString(R.string.recharge_by_zhifubao));
        } else if (data.getTokenType() == 3) {
            record.setTokenType(getString(R.string.recharge_by_yinlian));
        }
        return record;
    }

    /**
     * 135 minutes gives 2 and the hours label followed by 15 and the minute label; 120 drops the
     * minute part; 0 still yields 0 and the minute label, so the text is never empty.
     */
    private String formatDuration(int minutes) {
        String text = "";
        int hours = minutes / 60;
        int mins = minutes % 60;
        if (hours > 0) {
            text = hours + getString(R.string.hours);
        }
        if (mins > 0 || hours == 0) {
            text += mins + getString(R.string.minute);
        }
        return text;
    }

    /**
     * The bill cost less what the prepayment already covered, the amount the unpaid-bill dialog
     * asks for.
     */
    private float getPayMoney(ResponseTradeOutDetail.DetailBean data) {
        // Example: a bill of 10.5 with 3 already used gives 7.5; a result of 0 or less keeps the
        // pay button hidden.
        return (float) data.getBillCost() - data.getPreAlreadyUsed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated and bound first and then set as the content, so the binding and the
        // activity's findViewById see the same view tree.
        View v = getLayoutInflater().inflate(R.layout.activity_trade_out_detail, null, false);
        binding = DataBindingUtil.bind(v);
        setContentView(v);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.trade_detail_consume_title);
        initBackButton();
        // Both buttons start hidden so that neither can be tapped before a detail decides its
        // state.
        findViewById(R.id.confirm_pay).setVisibility(View.GONE);
        findViewById(R.id.order_question).setVisibility(View.GONE);
        findViewById(R.id.confirm_pay).setOnClickListener(this);
        findViewById(R.id.order_question).setOnClickListener(this);

        getActivityComponent().inject(this);
        presenter.attachView(this);

        billSn = getIntent().getStringExtra("billSn");
        presenter.loadBillDetail(billSn);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 50 returns from payment and 51 from the appeal; either changes the bill, so it is
        // loaded again.
        if ((requestCode == 50 || requestCode == 51) && resultCode == RESULT_OK) {
            presenter.loadBillDetail(billSn);
        }
    }

    @Override
    public void showTradeOutDetail(ResponseTradeOutDetail response) {
        detail = response.getDetail();
        binding.setTradeOutRecord(parse(detail));

        // Nothing paid from the balance or otherwise and something left to pay: the bill is open.
        boolean unpaid = detail.getPayBalance() + detail.getPayOtherMoney() == 0 && getPayMoney(detail) > 0;
        findViewById(R.id.confirm_pay).setVisibility(unpaid ? View.VISIBLE : View.GONE);
        TextView questionView = findViewById(R.id.order_question);
        // The same button reads as an appeal while appealNum is 0 and as the reply status after
        // that, matching the two branches in onClick.
        questionView.setText(detail.getAppealNum() == 0 ? R.string.order_question : R.string.response_status);
        questionView.setVisibility(View.VISIBLE);

        // The time-card row is clickable only when the detail asks for the price dialog; otherwise
        // the listener is removed, so a reloaded bill does not keep one from an earlier load.
        if (detail.isShowQuestionDialog()) {
            binding.timeCardConsumeView.setOnClickListener(this);
        } else {
            binding.timeCardConsumeView.setOnClickListener(null);
        }
    }

    @Override
    public void showDetailError() {
        // Without a detail the screen has nothing to show, so confirming the error closes it.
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
    public void onClick(View v) {
        // Before the first detail arrives every click is ignored, since each branch below reads
        // detail.
        if (detail == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.confirm_pay:
                Bundle parma = new Bundle();
                // The amount asked for is the same getPayMoney value that made the button visible;
                // request code 50 is what onActivityResult matches to reload the bill.
                parma.putFloat("amount", getPayMoney(detail));
                parma.putString("billnum", detail.getBillNum());
                parma.putInt("pay_type", 2);
                parma.putInt("staid", detail.getChargeStationId());
                startActivityForResultWithExtras(parma, RechargerActivity.class, 50);
                break;
            case R.id.order_question:
                // A bill can be appealed once; after that the reply is shown instead.
                if (detail.getAppealNum() == 0) {
                    Bundle param = new Bundle();
                    param.putString("billnum", detail.getBillNum());
                    param.putString("start", detail.getChargeStartTime());
                    param.putString("end", detail.getChargeStopTime());
                    startActivityForResultWithExtras(param, OrderExplainActivtiy.class, 51);
                } else {
                    new AlertDialog.Builder(this).setTitle(R.string.response_status)
                            .setMessage(detail.getReplyText())
                            .setPositiveButton(R.string.btn_confirm, null).show();
                }
                break;
            // Only timeCardConsumeView reaches here: it is the one other view given this listener,
            // and only while isShowQuestionDialog was true.
            default:
                // The time-card row: the ladder of power-charged minutes.
                PriceDialog priceDialog = new PriceDialog(this);
                priceDialog.showLadder(detail.getTimeCardLogs(), detail.getLadderPrice());
                priceDialog.show();
                break;
        }
    }
}
