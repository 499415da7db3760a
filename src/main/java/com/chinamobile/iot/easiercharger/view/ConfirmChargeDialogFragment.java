/*
 * Confirms a charge by showing the unit price, service fee and expected total, and starts charging
 * when the confirm button is tapped. It serves as the presenter's view: the presenter is injected
 * and attached in onCreate and detached in onDestroyView. When tips are enabled, the presenter
 * first checks a time card rule and either shows tips or continues to the start. A successful
 * start dismisses the dialog and, if a listener is set, passes it the result and minAmount.
 */
package com.chinamobile.iot.easiercharger.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.ResponseStartCharge;
import com.chinamobile.iot.easiercharger.ui.charge.ChargePresenter;
import com.chinamobile.iot.easiercharger.ui.charge.ChargeView;
import com.chinamobile.iot.easiercharger.util.HtmlUtils;

/**
 * 开始充电对话框
 */

public class ConfirmChargeDialogFragment extends BaseChargeDialog implements ChargeView {

    /**
     * Bound by ButterKnife in onCreateView; null before that.
     */
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.tv_info)
    TextView tvHint;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_service_fee)
    TextView mTvServiceFee;
    @BindView(R.id.total)
    TextView mTotalPrive;
    @BindView(R.id.btn_confirm_charge)
    Button mBtnConfirmCharge;

    /**
     * Injected by the fragment component in onCreate, before attachView.
     */
    ChargePresenter presenter;


    public ConfirmChargeDialogFragment() {
    }

    @OnClick(R.id.btn_confirm_charge)
    public void onClick() {
        if(tipsEnabled){
            // The presenter chooses through the callback: onTipsShown shows the tips, and
            // onContinue goes on to startCharge.
            presenter.checkTimeCardRule(stationNo, minAmount, new TipsCallback() {
                @Override
                public void onTipsShown(String tips, String msg) {
                    showTips(tips, msg);
                }

                @Override
                public void onContinue() {
                    startCharge();
                }
            });
        }else{
            startCharge();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first, or the presenter would still be null when attachView runs.
        getSupportFragmentComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the base class is discarded; this dialog inflates its own layout.
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.window_confirm_pay, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without tip text, the price line is built from an HTML string resource that takes
        // couponId twice along with electricPrice and discountRate; with tip text, that text is
        // shown as it is.
        if(TextUtils.isEmpty(this.tipText)){
            mTvPrice.setText(HtmlUtils.formatHtml(getActivity(), R.string.adapter_dynamic_price, this.couponId, this.electricPrice, this.couponId, this.discountRate));
        }else{
            mTvPrice.setText(this.tipText);
        }

        mTvServiceFee.setText(String.format(getResources().getString(R.string.fee), this.serviceFee));
        // Both totals multiply by minAmount / 60 and add the service fee once: minAmount 120,
        // electricPrice 1.5, discountRate 1.2 and serviceFee 2 give 5.0 and 4.4.
        if (this.minAmount != 0) {
            //设置包时长的价格
            mTotalPrive.setText(HtmlUtils.formatHtml(getActivity(), R.string.total_price, this.electricPrice * (this.minAmount / 60) + this.serviceFee, this.discountRate * (this.minAmount / 60) + this.serviceFee));
        } else {
            //包充满价格
            mTotalPrive.setText(getString(R.string.be_full_of));
        }

        updateBalanceTips();
    }

    @Override
    TextView getBalanceTextView() {
        return tvHint;
    }

    @Override
    void startCharge() {
        // Both outcomes dismiss the dialog; only onStarted notifies the listener, with the start
        // data and the minAmount that was requested.
        presenter.startCharge(stationId, minAmount, packageId, new StartCallback() {
            @Override
            public void onNoData() {
                dismiss();
            }

            @Override
            public void onStarted(ResponseStartCharge.DataBean bean) {
                dismiss();

                if(chargeStartListener != null){
                    chargeStartListener.onChargeStarted(bean, minAmount);
                }
            }
        });
    }
}
