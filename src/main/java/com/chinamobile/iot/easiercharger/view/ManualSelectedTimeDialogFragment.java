/*
 * A dialog where the user picks a charge duration in hours and minutes and starts charging.
 * onCreate injects the presenter and attaches this view. onCreateView inflates and binds the
 * layout. onViewCreated fills the price texts from inherited pricing fields and sets the picker
 * ranges. Confirm can first have the presenter check a time-card rule, then calls startCharge.
 * startCharge sends the total minutes and, once the charge starts, dismisses the dialog and
 * reports to the start listener. setMaxHours must be called before the view is created, because
 * only onViewCreated reads it.
 */
package com.chinamobile.iot.easiercharger.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.ResponseStartCharge;
import com.chinamobile.iot.easiercharger.ui.charge.ChargePresenter;
import com.chinamobile.iot.easiercharger.ui.charge.ChargeView;
import com.chinamobile.iot.easiercharger.util.HtmlUtils;

public class ManualSelectedTimeDialogFragment extends BaseChargeDialog implements ChargeView {
  @BindView(R.id.hour_picker)
  NumberPicker mHourPicker;
  @BindView(R.id.minute_picker)
  NumberPicker mMinutePicker;
  @BindView(R.id.confirm)
  Button mConfirm;
  @BindView(R.id.cancel)
  Button mCancel;

  @BindView(R.id.tv_price)
  TextView mTvPrice;

  @BindView(R.id.tv_service_fee)
  TextView mTvServiceFee;

  @BindView(R.id.total)
  TextView mTotal;

  @BindView(R.id.tv_info)
  TextView tvHint;

  @Inject
  ChargePresenter presenter;

  /**
   * The upper bound of the hour picker, applied in onViewCreated.
   */
  private int maxHours;

  /**
   * Returns this so the call can be chained with other setup calls before the dialog is shown.
   */
  public ManualSelectedTimeDialogFragment setMaxHours(int maxHours) {
    this.maxHours = maxHours;
    return this;
  }

  @OnClick({R.id.confirm, R.id.cancel})
  public void onClick(View view) {
    int id = view.getId();
    switch (id) {
      case R.id.cancel:
        dismiss();
        break;
      case R.id.confirm:
        // The duration is passed as total minutes, so 2 hours and 15 minutes becomes 135. The
        // callback either shows tips or continues straight to startCharge.
        if (tipsEnabled) {
          presenter.checkTimeCardRule(stationNo,
              mHourPicker.getValue() * 60 + mMinutePicker.getValue(), new TipsCallback() {
            @Override
            public void onTipsShown(String tips, String discount) {
              showTips(tips, discount);
            }

            @Override
            public void onContinue() {
              startCharge();
            }
          });
        } else {
          startCharge();
        }
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before attachView, because presenter is null until the component fills
    // it.
    getSupportFragmentComponent().inject(this);
    presenter.attachView(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Super's returned view is discarded; this fragment's own inflated layout is the one returned.
    super.onCreateView(inflater, container, savedInstanceState);

    View view = inflater.inflate(R.layout.manual_selected_time_dialog, container, false);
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

    // Without tip text, the price line falls back to the formatted dynamic-price string built from
    // the coupon and rate fields.
    if (TextUtils.isEmpty(tipText)) {
      mTvPrice.setText(HtmlUtils.formatHtml(getActivity(), R.string.adapter_dynamic_price, couponId,
          electricPrice, couponId, discountRate));
    } else {
      mTvPrice.setText(tipText);
    }
    mTvServiceFee.setText(String.format(getResources().getString(R.string.fee), serviceFee));
    // The initial total assumes one hour, matching the hour picker's minimum of 1.
    mTotal.setText(HtmlUtils.formatHtml(getActivity(), R.string.total_price,
        electricPrice + serviceFee, discountRate + serviceFee));

    mHourPicker.setMinValue(1);
    mHourPicker.setMaxValue(maxHours);

    mMinutePicker.setMinValue(0);
    mMinutePicker.setMaxValue(59);

    // Set to 60, the same value the hour listener would give for the starting hour of 1, so the
    // first balance tip matches the initial selection.
    minAmount = 60;

    updateBalanceTips();

    mHourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
      @Override
      public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Only the hour changes minAmount and the total; the minute picker does not. For example,
        // 3 hours gives minAmount 180 and a total of three times the electric price plus one
        // service fee.
        minAmount = newVal * 60;
        updateBalanceTips();
        mTotal.setText(HtmlUtils.formatHtml(getActivity(), R.string.total_price,
            electricPrice * newVal + serviceFee, discountRate * newVal + serviceFee));
      }
    });
  }

  @Override
  TextView getBalanceTextView() {
    return tvHint;
  }

  @Override
  void startCharge() {
    final int hours = mHourPicker.getValue();
    // For example, 1 hour and 30 minutes becomes 90, which is sent to the presenter and later
    // reported to the listener.
    final int totalMinutes = hours * 60 + mMinutePicker.getValue();
    presenter.startCharge(stationId, totalMinutes, packageId, new ChargeView.StartCallback() {
      @Override
      public void onNoData() {
        // With no data returned, the dialog simply closes and the listener is not told.
        dismiss();
      }

      @Override
      public void onStarted(ResponseStartCharge.DataBean chargeResponse) {
        // The dialog closes before the listener hears of the start, and the listener may be
        // absent.
        dismiss();
        if (chargeStartListener != null) {
          chargeStartListener.onChargeStarted(chargeResponse, totalMinutes);
        }
      }
    });
  }

  public void onHourChanged(int value) {

  }
}
