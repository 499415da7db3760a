/*
 * Shows a titleless, transparent-backed help dialog, dismissible by touching outside, whose text
 * view gets a two-part styled string. The help string resource is split at its first newline: the
 * part before it is styled as a title in a dark color and the title dimension, and the newline and
 * everything after it as a subtitle in a lighter color and the sub-title dimension.
 */
package com.chinamobile.iot.easiercharger.view;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.chinamobile.iot.easiercharger.R;

public class MapHelpDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//设置无标题栏
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);//去除默认的背景色
        getDialog().setCanceledOnTouchOutside(true);
        View dialog_view = inflater.inflate(R.layout.dialog_popup_help_in_map, container, false);

        TextView usableStation = dialog_view.findViewById(R.id.usable_station);
        String valueStationText = getString(R.string.help_popup_valid_station);
        // The string must contain a newline; without one indexOf returns -1 and the span calls
        // reject the negative bound.
        int startIndex = valueStationText.indexOf("\n");

        // getDimensionPixelSize yields pixels, matching the single-argument AbsoluteSizeSpan
        // constructor, which takes pixels.
        int titleSize = this.getResources().getDimensionPixelSize(R.dimen.help_popup_text_size);
        int subTitleSize = this.getResources().getDimensionPixelSize(R.dimen.help_popup_sub_text_size);

        SpannableStringBuilder builder = new SpannableStringBuilder(valueStationText);
        ForegroundColorSpan titleColor = new ForegroundColorSpan(0xFF515151);
        ForegroundColorSpan subColor = new ForegroundColorSpan(0xFFA9AAA4);
        AbsoluteSizeSpan titleSizeAbsoluteSizeSpan = new AbsoluteSizeSpan(titleSize);
        AbsoluteSizeSpan subTitleSizeAbsoluteSizeSpan = new AbsoluteSizeSpan(subTitleSize);

        builder.setSpan(titleColor, 0, startIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(subColor, startIndex, valueStationText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(titleSizeAbsoluteSizeSpan, 0, startIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(subTitleSizeAbsoluteSizeSpan, startIndex, valueStationText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        usableStation.setText(builder);

        return dialog_view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
