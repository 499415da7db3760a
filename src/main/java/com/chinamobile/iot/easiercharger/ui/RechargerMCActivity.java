/*
 * Lists the package rules of one station, lets the user pick one and hands the pick to
 * RechargerActivity for payment. initViews asks StationPresenter for the station, and showStation
 * fills the adapter. The adapter reports each pick through onPurchaseClick, which stores months,
 * amount, hours and payType. The top-up button needs a pick and asks for confirmation unless
 * payType is 4. launchRecharger then starts the payment screen for a result, and an OK result
 * closes this screen with OK as well.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.adapter.PurchaseAdapter;
import com.chinamobile.iot.easiercharger.bean.MyMonCardResponse;
import com.chinamobile.iot.easiercharger.bean.RespSuppluStation;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;
import com.chinamobile.iot.easiercharger.ui.pay.StationPresenter;
import com.chinamobile.iot.easiercharger.ui.pay.StationView;
import com.chinamobile.iot.easiercharger.view.StationListDialog;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;

import com.chinamobile.iot.easiercharger.ui.pay.PayPresenter;

import java.util.List;

import javax.inject.Inject;

public class RechargerMCActivity extends ToolbarBaseActivity implements PurchaseAdapter.PurchaseListener, StationView, View.OnClickListener {
	@BindView(R.id.recycler)
	RecyclerView recyclerView;
	@BindView(R.id.btn_top_up)
	Button mBtnTopUp;
	@BindView(R.id.tv_station)
	TextView station_name;
	@BindView(R.id.money)
	TextView selectMoney;
	@Inject
	PurchaseAdapter ruleAdapter;
	@Inject
	PayPresenter payPresenter;
	@Inject
	StationPresenter stationPresenter;

	/**
	 * amountText and hoursText stay null until onPurchaseClick runs, and the empty check in
	 * onClick relies on that.
	 */
	private String amountText;
	private String hoursText;
	private int stationId;
    private boolean powerCharging;
	private StationListDialog stationDialog;
	private AlertDialog timeCardDialog;
	private int months=0;
    private int payType;

	/**
	 * Adds the pick to the incoming extras under the keys that RechargerActivity reads; pay_type
	 * selects its payment branch. For payType 7 the rule id is looked up in the adapter by a key
	 * joining hours and amount with an underscore, for example "10_2500". Request code 60 is
	 * matched in onActivityResult.
	 */
	private void launchRecharger() {
		Bundle bundle = getIntent().getExtras();
		if (payType == 7) {
			bundle.putInt("rule", ruleAdapter.findRuleId(hoursText + "_" + amountText));
		}
		bundle.putInt("staid", stationId);
		bundle.putString("amount", amountText);
		bundle.putString("hours", hoursText);
		bundle.putBoolean("power_C", powerCharging);
		bundle.putDouble("has_mount",MyApp.getInstance().getRestMoney());
		bundle.putInt("months",months);
		bundle.putInt("pay_type", payType);
		startActivityForResultWithExtras(bundle, RechargerActivity.class, 60);
	}

	private void initViews() {
		Bundle bundle = getIntent().getExtras();
		station_name.setText(bundle.getString("staname", ""));
		stationId = bundle.getInt("staid", 0);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(ruleAdapter);
		ruleAdapter.setListener(this);
		recyclerView.addItemDecoration(new SpaceDecoration(30));
		// The rule list stays empty until the station response reaches showStation.
		stationPresenter.loadMonCardStation(stationId);
	}

	/**
	 * Built once and reused. Only the positive button goes on to launchRecharger; cancel just
	 * dismisses the dialog.
	 */
	private void showTimeCardDialog() {
		if (timeCardDialog == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("时长卡套餐提示");
			builder.setMessage(R.string.info_pay_time_card);
			builder.setPositiveButton("确认购买", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					launchRecharger();
				}
			});
			builder.setNegativeButton(R.string.cancel, null);
			timeCardDialog = builder.create();
		}
		timeCardDialog.show();
	}

	/**
	 * The station dialog is reused across calls, and its list is replaced each time.
	 */
	private void showStationDialog(List<RespSuppluStation.DataBean> stations) {
		if (stationDialog == null) {
			stationDialog = new StationListDialog(this, true);
		}
		stationDialog.setStations(stations);
		stationDialog.show();
	}

	@Override
	public void showSuppluStations(List<RespSuppluStation.DataBean> stations) {
		showStationDialog(stations);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result from the payment screen closes this one, so a cancelled payment leaves
		// the pick in place.
		if (requestCode == 60 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@OnClick({R.id.btn_top_up})
	@Override
	public void onClick(View view) {
		if (TextUtils.isEmpty(hoursText)) {
			showToast(getString(R.string.month_select));
			return;
		}
        // payType 4 goes straight to payment; every other type first shows the time-card
        // confirmation dialog.
        if (payType != 4){
            showTimeCardDialog();
        }else{
            launchRecharger();
        }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rechargemc);
		ButterKnife.bind(this);
		setTitle(R.string.user_station_stat);
		getActivityComponent().inject(this);
		stationPresenter.attachView(this);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		stationPresenter.detachView();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}


	/**
	 * Supplementary stations requested here come back through showSuppluStations into the station
	 * dialog.
	 */
	@Override
	public void onAttentionClick(Integer stationId) {
		stationPresenter.loadSuppluStations(stationId);
	}

	/**
	 * Each pick overwrites the previous one. months must be a numeric string. The amount is in
	 * hundredths and is shown divided by 100, so "2500" shows as 25.0.
	 */
	@Override
	public void onPurchaseClick(String months, String amount, String hours,int payType) {
        this.payType = payType;
		this.months = Integer.parseInt(months);
		this.amountText = amount;
		this.hoursText = hours;
		selectMoney.setText(Float.parseFloat(amountText) / 100 + "");
	}

    /**
     * Appends time-card rules, merchant time cards and monthly rules in that order, skipping any
     * empty source, then refreshes the list once. powerCharging is kept for launchRecharger's
     * power_C extra.
     */
    @Override
    public void showStation(MyMonCardResponse.DetailsBean.Station station) {
        powerCharging = station.isTimecardPowerCharging();
        if (!TextUtils.isEmpty(station.getTimeCardRule())) {
            ruleAdapter.addParsedItems(station.getTimeCardRule(),station.isTimeCardExpire());
        }
        if (station.getMerchantTimecardRules()!=null){
        	ruleAdapter.addTimeCards(station.getMerchantTimecardRules());
		}
        if (!TextUtils.isEmpty(station.getMonthlyRule())) {
            ruleAdapter.addNormalItems(station.getMonthlyRule());
        }
        ruleAdapter.notifyDataSetChanged();
    }
}
