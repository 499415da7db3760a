/*
 * Connects RechargerActivity's annotated fields and click handler to the views of its layout, and
 * undoes that connection in unbind. The constructor looks up each required view, casts it to the
 * field's type and stores it on the target. The two pay-way rows and the confirm button get
 * debouncing listeners that all call onClickViews, and those views are kept so that unbind can
 * remove the listeners. unbind may run at most once, because a second call throws.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;

public class RechargerActivity_ViewBinding implements Unbinder {
	private RechargerActivity target;

	private View wxView;
	private View zfbView;
	private View confirmPayView;

	/**
	 * findRequiredView and castView throw when an id is missing or of another type, so the layout
	 * must contain every bound id.
	 */
	public RechargerActivity_ViewBinding(final RechargerActivity target, View source) {
		this.target = target;

		View view;
		target.pay_amount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'pay_amount'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_zfb, "field 'zfb_select' and method 'onClickViews'");
		target.zfb_select = Utils.castView(view, R.id.tv_zfb, "field 'zfb_select'", TextView.class);
		zfbView = view;
		// DebouncingOnClickListener ignores a click that arrives while an earlier one is still
		// pending, so a quick double tap does not call onClickViews twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickViews(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_wx, "field 'wx_select' and method 'onClickViews'");
		target.wx_select = Utils.castView(view, R.id.tv_wx, "field 'wx_select'", TextView.class);
		wxView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickViews(v);
			}
		});
		target.payAttation = Utils.findRequiredViewAsType(source, R.id.rechargeAtta, "field 'payAttation'", TextView.class);
		target.rootAct = Utils.findRequiredViewAsType(source, R.id.rl_offer_pay, "field 'rootAct'", RelativeLayout.class);
		target.actName = Utils.findRequiredViewAsType(source, R.id.tv_offer_title, "field 'actName'", TextView.class);
		target.actSencondName = Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field 'actSencondName'", TextView.class);
		target.actMoney = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'actMoney'", TextView.class);
		target.tvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'tvRealPay'", TextView.class);
		target.moreTicket = Utils.findRequiredViewAsType(source, R.id.iv_more_tic, "field 'moreTicket'", ImageView.class);
		target.hintZFB = Utils.findRequiredViewAsType(source, R.id.hint_zfb, "field 'hintZFB'", TextView.class);
		view = Utils.findRequiredView(source, R.id.confirm_pay, "method 'onClickViews'");
		confirmPayView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickViews(v);
			}
		});
	}

	@Override
	public void unbind() {
		RechargerActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing target first makes any repeated unbind hit the exception above.
		this.target = null;

		target.pay_amount = null;
		target.zfb_select = null;
		target.wx_select = null;
		target.payAttation = null;
		target.rootAct = null;
		target.actName = null;
		target.actSencondName = null;
		target.actMoney = null;
		target.tvRealPay = null;
		target.moreTicket = null;
		target.hintZFB = null;

		zfbView.setOnClickListener(null);
		zfbView = null;
		wxView.setOnClickListener(null);
		wxView = null;
		confirmPayView.setOnClickListener(null);
		confirmPayView = null;
	}
}
