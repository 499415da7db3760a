/*
 * Shows the charge cost help page: after inflating the layout it tints the first three characters
 * of two cost-method strings green and puts them in their text views, and onClick opens the
 * payment screen.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;

// 充电费用说明页面
public class ChargeCostActivity extends ToolbarBaseActivity {

  public void onClick(View view){
    Intent intent = new Intent(this, PaymentActivity.class);
    startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_charge_cost);
    setTitle(R.string.help);
    SpannableStringBuilder str1 = new SpannableStringBuilder(getString(R.string.cost_method1));
    // The 0 to 3 range needs each string to hold at least three characters, or setSpan throws;
    // exclusive-inclusive lets text inserted right after the span take the colour.
    str1.setSpan(new ForegroundColorSpan(Color.parseColor("#659c00"))
        , 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    TextView costMethod1 = findViewById(R.id.method1);
    costMethod1.setText(str1);
    SpannableStringBuilder str2 = new SpannableStringBuilder(getString(R.string.cost_method2));
    str2.setSpan(new ForegroundColorSpan(Color.parseColor("#659c00"))
        , 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    TextView costMethod2 = findViewById(R.id.method2);
    costMethod2.setText(str2);
  }
}
