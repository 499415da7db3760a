/*
 * Help page that colors parts of three string resources before showing them: a red span over part
 * of the main text, and a fixed color over the first three characters of each method text. A click
 * opens the cost page.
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

public class How2ChargeActivity extends ToolbarBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how2_charge);
        setTitle(R.string.help);

        String content = getString(R.string.how_2_charge_content);
        // The red span runs from the first "每个" up to, but not including, the first "，以". Both
        // must appear, with the first before the second, or setSpan rejects the range.
        int start = content.indexOf("每个");
        int end = content.indexOf("，以");
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        style.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        TextView contentTV = findViewById(R.id.content);
        contentTV.setText(style);

        content = getString(R.string.how_2_charge_method1);
        style = new SpannableStringBuilder(content);
        // The 0–3 span requires each method string to be at least three characters long.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#659c00")), 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        contentTV = findViewById(R.id.method1);
        contentTV.setText(style);

        content = getString(R.string.how_2_charge_method2);
        style = new SpannableStringBuilder(content);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#659c00")), 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        contentTV = findViewById(R.id.method2);
        contentTV.setText(style);
    }

    public void onClick(View v) {
        Intent intent = new Intent(this, ChargeCostActivity.class);
        startActivity(intent);
    }
}
