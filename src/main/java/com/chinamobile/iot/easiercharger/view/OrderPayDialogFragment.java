/*
 * Shows an unpaid charging order in a dialog that cannot be left with back or an outside touch,
 * and forwards its two buttons to a ProgressListener. show(FragmentManager, DataBean) stores the
 * order and sets canAppeal from its appeal count; onCreateView then builds the view and bindViews
 * fills in date, duration, equipment and amount. The amount is reduced by a voucher when one is
 * present, otherwise by an act's discount rate, and the original price is then shown struck
 * through.
 */
package com.chinamobile.iot.easiercharger.view;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.UnPayOrderResponse;
import com.chinamobile.iot.easiercharger.ui.update.ProgressListener;
import com.chinamobile.iot.easiercharger.util.LogUtil;

public class OrderPayDialogFragment extends DialogFragment implements View.OnClickListener {

    private ProgressListener listener;
    private UnPayOrderResponse.DataBean bill;
    private View rootView;
    private TextView questionView;
    boolean canAppeal = true;

    //将时长由以分钟显示的转换为可读性更强的
    private String formatDuration(int minutes){
        String text = "";
        if (minutes == 0)
            return minutes + getString(R.string.minute);

        int hours = minutes / 60;
        int  mins = minutes % 60;
        if (hours > 0) {
            text = hours + getResources().getString(R.string.hours);
        }
        if (mins > 0) {
            text += mins + getResources().getString(R.string.minute);
        }
        return text;
    }
    private void bindViews() {
        // Both the view and the order must exist; show sets bill before it shows the dialog, so
        // both are normally present by onCreateView.
        if (rootView == null || bill == null) {
            return;
        }

        TextView detailView = rootView.findViewById(R.id.order_detail);
        TextView amountView = rootView.findViewById(R.id.order_amount);
        TextView originAmountView = rootView.findViewById(R.id.order_origin_mount);
        questionView = rootView.findViewById(R.id.order_question);
        String dateTime = bill.getConsumBill().getBillCreateTime();
        String detailString = dateTime + "  " + formatDuration(bill.getConsumBill().getChargeDuration()) + "\n" +
                bill.getConsumBill().getEquipmentName(); //装备名称
        detailView.setText(detailString);
        rootView.findViewById(R.id.query_pay).setOnClickListener(this);
        questionView.setOnClickListener(this);
        setQuestionText(canAppeal);
        float originMount = bill.getConsumBill().getPayMoney();
        // A voucher takes precedence when both a voucher and an act are present.
        if (bill.getVoucherInfo() != null || bill.getAct() != null) {
            if (bill.getVoucherInfo() != null) {
                // Voucher money is parsed from a string and subtracted, floored at 0: 20.0 with a
                // voucher of 5 gives 15.0, with 25 gives 0.
                float discountRate = Float.parseFloat(bill.getVoucherInfo().getVoucherMoney());
                float mountFloat = originMount - discountRate > 0 ? originMount - discountRate : 0;
                amountView.setText(getString(R.string.yuan, mountFloat));
                originAmountView.setText(getString(R.string.yuan1, originMount));
                originAmountView.getPaint().setFlags(originAmountView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                originAmountView.setVisibility(View.VISIBLE);
            } else if (bill.getAct() != null) {
                // The act rate is a percentage of the original price: a rate of 85 on 20.0 gives
                // 17.0.
                float discountRate = bill.getAct().getActDiscountRate() * originMount / 100;
                float mountFloat = discountRate > 0 ? discountRate : 0;
                amountView.setText(getString(R.string.yuan, mountFloat));
                originAmountView.setText(getString(R.string.yuan1, originMount));
                originAmountView.getPaint().setFlags(originAmountView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                originAmountView.setVisibility(View.VISIBLE);
            }

        } else {
            amountView.setText(getString(R.string.yuan, originMount));
            originAmountView.setVisibility(View.GONE);
        }
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void setQuestionText(boolean canQuestion) {
        // Chooses between the question prompt and the status text. Before bindViews runs,
        // questionView is null; the exception is caught and logged and no text is set.
        int question = canQuestion ? R.string.order_question : R.string.response_status;
        try {
            questionView.setText(question);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log(OrderPayDialogFragment.class.getName());
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_question:
                // Passes 51 with the current canAppeal for the question view and 50 with false for
                // the pay button; listener is not null-checked, so setListener must come before
                // any click.
                listener.onProgress(51, canAppeal);
                break;
            case R.id.query_pay:
                listener.onProgress(50, false);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes the back key, so together with the outside-touch setting the dialog
                // closes only through dismiss or close.
                return  keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        rootView = inflater.inflate(R.layout.dialog_order_pay, container, false);
        bindViews();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void close() {
        dismiss();
    }

    public void show(FragmentManager manager, UnPayOrderResponse.DataBean dataBean) {
        bill = dataBean;
        // canAppeal is refreshed even when the dialog is already visible, but the visible question
        // text only changes when setQuestionText is called.
        if (dataBean.getConsumBill().getAppealNum() == 0) {
            canAppeal = true;
        } else {
            canAppeal = false;
        }
        if (this.isVisible()) {
            return;
        }
        if (!this.isAdded() && manager.findFragmentByTag("order_pay") == null) {
            show(manager, "order_pay");
        }
    }


}
