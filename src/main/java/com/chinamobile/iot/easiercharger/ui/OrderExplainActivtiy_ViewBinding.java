/*
 * Binds OrderExplainActivtiy's views in the ButterKnife way. The constructor assigns five required
 * views to the activity's fields and sends clicks on the submit view to onClickViews. unbind nulls
 * those fields and removes the listener. unbind succeeds once; a second call throws
 * IllegalStateException.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;

public class OrderExplainActivtiy_ViewBinding implements Unbinder {
	private OrderExplainActivtiy target;

	private View submitView;

	public OrderExplainActivtiy_ViewBinding(final OrderExplainActivtiy target, View source) {
		this.target = target;

		View view;
		target.question_input = Utils.findRequiredViewAsType(source, R.id.question_input, "field 'question_input'", EditText.class);
		target.order_no = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'order_no'", TextView.class);
		target.order_start = Utils.findRequiredViewAsType(source, R.id.order_start_time, "field 'order_start'", TextView.class);
		target.order_end = Utils.findRequiredViewAsType(source, R.id.order_end_time, "field 'order_end'", TextView.class);
		// The submit view serves as both the tv_submit field and the click target. One
		// findRequiredView lookup feeds both, and castView then checks its type.
		view = Utils.findRequiredView(source, R.id.submit, "field 'tv_submit' and method 'onClickViews'");
		target.tv_submit = Utils.castView(view, R.id.submit, "field 'tv_submit'", TextView.class);
		submitView = view;
		// DebouncingOnClickListener filters rapid repeat clicks before onClickViews. The activity
		// separately disables the view while a request is in flight.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickViews(v);
			}
		});
	}

	@Override
	public void unbind() {
		OrderExplainActivtiy target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields so that a second unbind fails at the check above.
		this.target = null;

		target.question_input = null;
		target.order_no = null;
		target.order_start = null;
		target.order_end = null;
		target.tv_submit = null;

		submitView.setOnClickListener(null);
		submitView = null;
	}
}
