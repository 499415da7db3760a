/*
 * Shows a payment screen for several purchase kinds, chosen by the pay_type extra, where the user
 * picks WeChat or Alipay and may apply one voucher or activity discount before paying through
 * PayPresenter. onCreate reads the launch extras into amountText and payMoney, then asks the
 * presenter for the best discount and for the pay ways that are open. The presenter answers
 * through the view callbacks, and every discount path ends in the private showDiscount, which
 * rewrites payMoney. The confirm button passes payMoney and selectedTicket to the presenter call
 * that matches payType and the chosen pay way. A finished payment is detected in onResume and
 * returned to the caller as RESULT_OK.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.BaseTicket;
import com.chinamobile.iot.easiercharger.bean.OptimalVourcherResp;
import com.chinamobile.iot.easiercharger.bean.TicketItem;
import com.chinamobile.iot.easiercharger.bean.VourcherListResp;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;
import com.chinamobile.iot.easiercharger.ui.charge.OptimalVoucherView;
import com.chinamobile.iot.easiercharger.ui.pay.PayPresenter;
import com.chinamobile.iot.easiercharger.view.RechargeTicketDialog;
import com.chinamobile.iot.easiercharger.view.RechargeTicketDialogFactory;
import com.chinamobile.iot.easiercharger.view.RechargeTicketView;
import com.chinamobile.iot.easiercharger.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RechargerActivity extends ToolbarBaseActivity implements OptimalVoucherView,
		RechargeTicketDialog.TicketSelectListener {
	@BindView(R.id.tv_pay_amount)
	TextView pay_amount;
	@BindView(R.id.tv_zfb)
	TextView zfb_select;
	@BindView(R.id.tv_wx)
	TextView wx_select;
	@BindView(R.id.rechargeAtta)
	TextView payAttation;
	RechargeTicketView ticketDialog;
	@BindView(R.id.rl_offer_pay)
	RelativeLayout rootAct;
	@BindView(R.id.tv_offer_title)
	TextView actName;
	@BindView(R.id.tv_second_title)
	TextView actSencondName;
	@BindView(R.id.tv_discount_money)
	TextView actMoney;
	@BindView(R.id.tv_real_pay)
	TextView tvRealPay;
	@BindView(R.id.iv_more_tic)
	ImageView moreTicket;
	@BindView(R.id.hint_zfb)
	TextView hintZFB;

	/**
	 * Amount in hundredths as a string, and the base for every discount calculation. For payType 2
	 * it holds a float form such as "1250.0"; the discount code strips the decimal part in place
	 * before parsing it as an int.
	 */
	private String amountText;
	private String billNum;

	/**
	 * 微信支付方式为0,支付宝支付为1
	 */
	private int selectedPayWay;
	/**
	 * 支付类型
	 */
	private int payType;
	/**
	 * Set only for payType 5, from the int "amount" extra. It is sent unchanged to the pre-pay
	 * calls, while payMoney carries the discounted figure.
	 */
	private int amountFen;
	private String pgNum;
	private int startTime;
	/**
	 * 充值金额
	 */
	private float rechargeAmount;
	/**
	 * 实际支付金额
	 */
	private float payMoney;
	/**
	 * Station id from the "staid" extra, defaulting to 0. Concatenating it with "" gives the
	 * string id that queryOptimalVoucher takes.
	 */
	private Integer stationId;
	/**
	 * The current discount choice. When it is null, every pay call sends null activity and voucher
	 * ids.
	 */
	private TicketItem selectedTicket;
	@Inject
	PayPresenter presenter;

	private boolean powerCharging;

	/**
	 * Fills amountText, payMoney and the amount label from the extras. The type of the "amount"
	 * extra depends on payType: a float in display units for 2, an int for 5, and a string in
	 * hundredths for 4, 6 and 7. This must run after ButterKnife.bind because it writes to bound
	 * views, and getExtras must not be null.
	 */
	private void readIntentExtras() {
		Bundle bundle = getIntent().getExtras();
		stationId = bundle.getInt("staid", 0);
		powerCharging = bundle.getBoolean("power_C", false);
		payType = bundle.getInt("pay_type");
		int titleId = payType == 4 ? R.string.pay_style_month : R.string.pay_style_recha;
		if(payType == 6||payType == 7){
			titleId = R.string.pay_style_time_card;
		}
		((TextView) findViewById(R.id.rechargeType)).setText(titleId);
		if (payType != 4 && payType != 6 && payType != 7) {
			if (payType == 2) {
				rechargeAmount = bundle.getFloat("amount", 0);
				pay_amount.setText(getString(R.string.pay_charger, rechargeAmount));
				// Converts to hundredths: 12.5 becomes Math.round(1250.0) = 1250. Because of the
				// float cast it is stored as "1250.0", and payMoney later parses it back to 1250.
				amountText = String.valueOf((float) Math.round(rechargeAmount * 1000 / 10));
			} else if (payType == 5) {
				amountFen = bundle.getInt("amount", 0);
				pay_amount.setText(getString(R.string.pay_charger, amountFen * 0.01));
				payAttation.setText(R.string.pay_style_prerec);
				payAttation.setTextColor(Color.WHITE);
				pgNum = bundle.getString("pgnum", "");
				startTime = bundle.getInt("startTime", 0);
				amountText = String.valueOf(amountFen);
			}
		} else {
			// The string is kept as it is, and only the label divides it by 100, so "2500" is
			// shown as 25.0.
			amountText = bundle.getString("amount", "");
			Float momthFloat = Float.parseFloat(amountText) / 100;
			pay_amount.setText(getString(R.string.pay_charger, momthFloat));
			payAttation.setVisibility(View.GONE);
		}
		billNum = bundle.getString("billnum", "");
		// payMoney starts at the full amount in hundredths and is lowered only by showDiscount.
		payMoney = Float.parseFloat(amountText);
	}

	/**
	 * Each pay-way row swaps the checked and unchecked end drawables of both rows and records the
	 * choice in selectedPayWay. The Alipay hint is visible only while Alipay is chosen. Confirm
	 * dispatches on selectedPayWay, so any value other than 0 takes the Alipay path.
	 */
	@OnClick({R.id.confirm_pay, R.id.tv_zfb, R.id.tv_wx})
	public void onClickViews(View view) {
		switch (view.getId()) {
			case R.id.tv_wx:
				wx_select.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.wechatpay), null, getDrawable(R.drawable.checked), null);
				zfb_select.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.alipay), null, getDrawable(R.drawable.unchecked), null);
				selectedPayWay = 0;
				hintZFB.setVisibility(View.INVISIBLE);
				break;
			case R.id.tv_zfb:
				zfb_select.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.alipay), null, getDrawable(R.drawable.checked), null);
				wx_select.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.wechatpay), null, getDrawable(R.drawable.unchecked), null);
				hintZFB.setVisibility(View.VISIBLE);
				selectedPayWay = 1;
				break;
			case R.id.confirm_pay:
				if (selectedPayWay == 0) {
					//微信支付
					submitPaymentFirst();
				} else {
					//支付宝支付
					submitPaymentSecond();
				}
		}
	}

	/**
	 * Order matters here. Injection must come before attachView, binding before readIntentExtras,
	 * and readIntentExtras before queryOptimalVoucher, because that query sends amountText and
	 * payType.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharger);
		setTitle(R.string.pay);
		getActivityComponent().inject(this);
		ButterKnife.bind(this);
		presenter.attachView(this);
		readIntentExtras();
		Bundle bundle = getIntent().getExtras();
		// The billNum field defaults to an empty string, but this lookup passes null when the
		// extra is absent.
		String billnum = bundle.getString("billnum", null);
		presenter.queryOptimalVoucher(stationId + "", payType, amountText, billnum);
		//拉取充值方式
		presenter.queryPayType(stationId);
	}

	/**
	 * Creates the ticket dialog once, on the first voucher-list or activity callback. Only then
	 * does it show the more-tickets arrow and make the discount row clickable. Later calls keep
	 * the existing dialog, so tickets added by several callbacks accumulate.
	 */
	private void initTicketDialog() {
		if (ticketDialog == null) {
			ticketDialog = RechargeTicketDialogFactory.createDialog(this);
			moreTicket.setVisibility(View.VISIBLE);
			rootAct.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					String tickId = null;
					if (selectedTicket != null) {
						// The dialog gets the current choice as the voucher id and the id joined
						// into one string, or null when nothing is selected.
						tickId = selectedTicket.getVoucherId() + selectedTicket.getId();
					}
					ticketDialog.showDialog(getSupportFragmentManager(), tickId);
				}
			});
		}
	}

	/**
	 * WeChat pre-recharge sends the original amountFen and the discounted payMoney truncated to an
	 * int. When the discount brings payMoney down to 0, rechargeType 5 is sent instead of null.
	 */
	private void submitPreRecharge() {
		Integer rechargeType = null;
		if (!(payMoney > 0)) {
			rechargeType = 5;
		}
		String actId = selectedTicket != null ? selectedTicket.getVoucherId() : null;
		Integer voucId = selectedTicket != null ? selectedTicket.getId() : null;
		presenter.payPrepayWeChat(stationId, amountFen, (int) payMoney, pgNum, startTime, voucId, rechargeType, actId);
	}

	/**
	 * 微信支付
	 */
	private void submitPaymentFirst() {
		// Each case reads its own extras again and passes payMoney. The recharge case divides it
		// by 100, so 1250 becomes 12.5; the other cases truncate it to an int in hundredths. A
		// payType other than 2, 4, 5, 6 or 7 does nothing.
		switch (payType) {
			case 2:
				String actId = selectedTicket != null ? selectedTicket.getVoucherId() : null;
				Integer voucId = selectedTicket != null ? selectedTicket.getId() : null;
				presenter.payRechargeWeChat(stationId, billNum, rechargeAmount, (float) (payMoney / 100), voucId, payType, actId);
				break;
			case 4:
				Bundle bundleCard = getIntent().getExtras();
				Integer staIdCard = bundleCard.getInt("staid", 0);
				int monthsCard = bundleCard.getInt("months", 0);
				String amount_month = bundleCard.getString("amount", "");
				String hours_month = bundleCard.getString("hours", "");
				String actIdCard = selectedTicket != null ? selectedTicket.getVoucherId() : null;
				Integer voucIdCard = selectedTicket != null ? selectedTicket.getId() : null;
				// Expects the "amount" extra to be a numeric string; Integer.parseInt throws
				// NumberFormatException on anything else, including the empty default.
				presenter.payMonthCardWeChat(monthsCard, Integer.parseInt(amount_month), (int) payMoney, staIdCard, 4, actIdCard, voucIdCard, hours_month);
				break;
			case 5:
				submitPreRecharge();
				break;
			case 6:
				Bundle bundleTime = getIntent().getExtras();
				Integer staIdTime = bundleTime.getInt("staid", 0);
				String amount_time = bundleTime.getString("amount", "");
				String hours_time = bundleTime.getString("hours", "");
				String actIdTime = selectedTicket != null ? selectedTicket.getVoucherId() : null;
				Integer voucIdTime = selectedTicket != null ? selectedTicket.getId() : null;
				int monthsTime = bundleTime.getInt("months", 0);
				presenter.payTimeCardWeChatPowerCharging(staIdTime, Integer.parseInt(hours_time), Integer.parseInt(amount_time), powerCharging, 6, actIdTime, voucIdTime, monthsTime, (int) payMoney);
				break;
			case 7:
				Bundle timePyBundle = getIntent().getExtras();
				Integer ruleId = timePyBundle.getInt("rule", 0);
				String amount = timePyBundle.getString("amount", "");
				String hours = timePyBundle.getString("hours", "");
                String actIdPy = selectedTicket != null ? selectedTicket.getVoucherId() : null;
                Integer voucIdPy = selectedTicket != null ? selectedTicket.getId() : null;
                int ruleMonPy = timePyBundle.getInt("months", 0);
				presenter.payTimeCardWeChat(Integer.parseInt(amount),ruleMonPy, Integer.parseInt(hours), stationId,ruleId,6,(int) payMoney,actIdPy,voucIdPy);
				break;
		}
	}

	/**
	 * 支付宝支付
	 */
	private void submitPaymentSecond() {
		// Mirrors the WeChat switch with a few differences. The recharge call takes no station id,
		// and pre-recharge always sends type 5 whatever payMoney is. Both time-card cases call
		// payTimeCardAlipay: case 6 sends the station id and 0, where case 7 sends 0 and the rule
		// id.
		switch (payType) {
			case 2:
				String actId = selectedTicket != null ? selectedTicket.getVoucherId() : null;
				Integer voucId = selectedTicket != null ? selectedTicket.getId() : null;
				presenter.payRechargeAlipay(billNum, rechargeAmount, (float) (payMoney / 100), voucId, payType, actId);
				break;
			case 4:
				Bundle bundleCard = getIntent().getExtras();
				Integer staIdCard = bundleCard.getInt("staid", 0);
				int monthsCard = bundleCard.getInt("months", 0);
				String amount_month = bundleCard.getString("amount", "");
				String hours_month = bundleCard.getString("hours", "");
				String actIdCard = selectedTicket != null ? selectedTicket.getVoucherId() : null;
				Integer voucIdCard = selectedTicket != null ? selectedTicket.getId() : null;
				presenter.payMonthCardAlipay(monthsCard, Integer.parseInt(amount_month), (int) payMoney, staIdCard, 4, actIdCard, voucIdCard, hours_month);
				break;
			case 5:
				String actIdPre = selectedTicket != null ? selectedTicket.getVoucherId() : null;
				Integer voucIdPre = selectedTicket != null ? selectedTicket.getId() : null;
				presenter.payPrepayAlipay(amountFen, (int) payMoney, pgNum, startTime, voucIdPre, 5, actIdPre);
				break;
			case 6:
				Bundle bundleTime = getIntent().getExtras();
				Integer staIdTime = bundleTime.getInt("staid", 0);
				String amount_time = bundleTime.getString("amount", "");
				String hours_time = bundleTime.getString("hours", "");
				String actIdTime = selectedTicket != null ? selectedTicket.getVoucherId() : null;
				Integer voucIdTime = selectedTicket != null ? selectedTicket.getId() : null;
				int monthsTime = bundleTime.getInt("months", 0);
				presenter.payTimeCardAlipay(staIdTime, 0, Integer.parseInt(hours_time), Integer.parseInt(amount_time)
						, (int) payMoney, 6, actIdTime, voucIdTime, monthsTime, powerCharging);
				break;
			case 7:
				Bundle timePyBundle = getIntent().getExtras();
				Integer ruleId = timePyBundle.getInt("rule", 0);
				String amount = timePyBundle.getString("amount", "");
				String hours = timePyBundle.getString("hours", "");
				String actIdPy = selectedTicket != null ? selectedTicket.getVoucherId() : null;
				Integer voucIdPy = selectedTicket != null ? selectedTicket.getId() : null;
				int monthsPy = timePyBundle.getInt("months", 0);
				presenter.payTimeCardAlipay(0, ruleId, Integer.parseInt(hours), Integer.parseInt(amount)
						, (int) payMoney, 6, actIdPy, voucIdPy, monthsPy, powerCharging);
				break;
		}
	}

	/**
	 * Treats the activity's discount as a percentage of the amount. For amountText "1000" and
	 * discount 85, Math.round(1000 * 85 / 100f) = 850, so 150 hundredths come off and
	 * discountMoney becomes "1.5". showDiscount then turns that back into a real pay of 850. A
	 * difference of zero keeps "0".
	 */
	@Override
	public void showSelectedActivity(OptimalVourcherResp.DataBean.ActInfoBean actInfoBean) {
		//判断有无小数点，有则去掉小数点，保证精度
		if (amountText.contains(".")) {
			// The truncated value is stored back into amountText, so "1250.0" stays "1250" for
			// every later calculation.
			amountText = amountText.substring(0, amountText.indexOf("."));
		}
		int money = Integer.parseInt(amountText);
		String discountMoney = "0";
		int discount = (int) money - Math.round((money * actInfoBean.getDiscount()) / 100f);
		if (discount != 0) {
			discountMoney = (discount + 0f) / 100 + "";
		}
		showDiscount(actInfoBean.getTitle(), actInfoBean.getRemark(), discountMoney);
		// Records the activity as the selection so that confirm sends its id. Setting it after
		// showDiscount is fine because showDiscount does not read selectedTicket.
		selectedTicket = new BaseTicket(actInfoBean.getId(), null);
	}

	/**
	 * Closes the screen with RESULT_OK. RechargerMCActivity passes that result on by finishing as
	 * well.
	 */
	@Override
	public void showNoVoucher() {
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * Unlike the private showDiscount overload, this opens WXPayEntryActivity and passes the given
	 * value as the "ret" extra.
	 */
	@Override
	public void showDiscount(int money) {
		Intent intent = new Intent(this, WXPayEntryActivity.class);
		intent.putExtra("ret", money);
		startActivity(intent);
	}

	/**
	 * The null check covers screens where no ticket callback ever created the dialog.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (ticketDialog != null) {
			ticketDialog.clearTickets();
		}
		ticketDialog = null;
	}

	/**
	 * Payment completion arrives through the app-wide pay bean, not through an activity result.
	 * The flag is cleared before finishing so that a later screen does not see the same
	 * completion.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (getMyApp().getPayBean().isPayFinish()) {
			getMyApp().getPayBean().setPayFinish(false);
			setResult(RESULT_OK);
			finish();
		}
	}

	/**
	 * 设置两种支付方式的状态
	 */
	@Override
	public void showToggles(boolean isWxOpen, boolean isZfbOpen) {
		// A closed pay way is hidden with GONE. selectedPayWay defaults to 0, which is WeChat, so
		// Alipay is preselected when it is the only open way; otherwise the current choice stands.
		int isWxOpenView = isWxOpen ? View.VISIBLE : View.GONE;
		int isZfbOpenView = isZfbOpen ? View.VISIBLE : View.GONE;
		findViewById(R.id.tv_wx).setVisibility(isWxOpenView);
		findViewById(R.id.tv_zfb).setVisibility(isZfbOpenView);
		if (isZfbOpen && !isWxOpen) {
			selectedPayWay = 1;
			zfb_select.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.alipay), null, getDrawable(R.drawable.checked), null);
			hintZFB.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A fixed-amount voucher: its money goes straight to showDiscount as the discount in display
	 * units, with no subtitle.
	 */
	@Override
	public void showVoucher(OptimalVourcherResp.DataBean.VoucherInfoBean responseBean) {
		selectedTicket = new BaseTicket(null, responseBean.getVoucherId());
		showDiscount(responseBean.getVoucherName(), null, responseBean.getVoucherMoney());
	}

	/**
	 * Shared end point of every discount path. It always recomputes payMoney from the undiscounted
	 * amountText, so choosing another ticket replaces the discount instead of stacking it. money
	 * must parse as a float.
	 */
	private void showDiscount(String title, String subTitle, String money) {
		rootAct.setVisibility(View.VISIBLE);
		actName.setText(title);
		//显示优惠金额
		String showMoney = getString(R.string.discount_money, money);
		actMoney.setText(Html.fromHtml(showMoney));
		if (!TextUtils.isEmpty(subTitle)) {
			actSencondName.setText(subTitle);
			actSencondName.setVisibility(View.VISIBLE);
		} else {
			actSencondName.setVisibility(View.GONE);
		}
		//计算实际支付(精确到分)
		int realPayFloat = Math.round(Float.parseFloat(amountText) - (Float.parseFloat(money) * 1000 / 10));
		if (realPayFloat < 0) {
			realPayFloat = 0;
		}
		payMoney = realPayFloat;
		tvRealPay.setText(Html.fromHtml(getString(R.string.real_pay, (float) realPayFloat / 100)));
		tvRealPay.setVisibility(View.VISIBLE);
	}

	/**
	 * Java generics do not let a list of beans stand in for List<TicketItem>, so the beans are
	 * copied into a new list for addTickets.
	 */
	@Override
	public void showVoucherList(List<VourcherListResp.DataBean.VoucherListBean> tickets) {
		initTicketDialog();
		List<TicketItem> ticketItems = new ArrayList<>();
		ticketItems.addAll(tickets);
		ticketDialog.addTickets(ticketItems);
	}

	/**
	 * Adds the single activity to the same dialog, next to any vouchers added earlier.
	 */
	@Override
	public void showActivity(OptimalVourcherResp.DataBean.ActInfoBean activity) {
		initTicketDialog();
		List<TicketItem> ticketItems = new ArrayList<>();
		ticketItems.add(activity);
		ticketDialog.addTickets(ticketItems);
	}

	/**
	 * A null ticket means the selection was cleared: the row shows a pending-voucher prompt with
	 * discount "0", which restores payMoney to the full amount. Type 2 tickets carry a fixed money
	 * value. Any other type is a percentage, computed as in showSelectedActivity, and shows its
	 * discount title as the subtitle.
	 */
	@Override
	public void onTicketSelected(TicketItem ticket) {
		selectedTicket = ticket;
		String discountMoney = "0";
		String label = null;
		if (ticket == null) {
			showDiscount("你有优惠券待使用", null, discountMoney);
		} else {
			if (ticket.getType() == 2) {
				discountMoney = ticket.getMoney();
			} else {
				//判断有无小数点，有则去掉小数点，保证精度
				if (amountText.contains(".")) {
					amountText = amountText.substring(0, amountText.indexOf("."));
				}
				int money = Integer.parseInt(amountText);
				int discount = (int) money - Math.round((money * ticket.getDiscount()) / 100f);
				if (discount != 0) {
					discountMoney = (discount + 0f) / 100 + "";
				}
				label = ticket.getDiscountTitle();
			}
			showDiscount(ticket.getTitle(), label, discountMoney);
		}
	}
}
