/*
 * Dialog fragment that shows a help popup over the map in a title-less, transparent window that
 * closes when touched outside. Its one styled text is split at the first newline. The part before
 * the newline gets one colour and text size, and the rest gets another, with both sizes taken from
 * dimension resources.
 */
package com.chinamobile.iot.easiercharger.view;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chinamobile.iot.easiercharger.R;

public class HelpPopupDialogFragment extends DialogFragment {
    private static final String TAG = HelpPopupDialogFragment.class.getSimpleName();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature must come before the dialog's content is set, which DialogFragment
        // does after onCreateView returns, so doing it here keeps the title bar off.
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.dialog_popup_help_in_map, container, false);
        TextView tv = view.findViewById(R.id.usable_station);
        String txt = getString(R.string.help_popup_valid_station);
        // The string resource must contain a newline, because sec marks where the first spans end
        // and the second begin. For "Title\nDetail", sec is 5, so "Title" gets the first style and
        // "\nDetail" the second.
        int sec = txt.indexOf("\n");
        int size1 = getResources().getDimensionPixelSize(R.dimen.help_popup_text_size);
        int size2 = getResources().getDimensionPixelSize(R.dimen.help_popup_sub_text_size);

        SpannableStringBuilder ssb = new SpannableStringBuilder(txt);
        ForegroundColorSpan fcs1 = new ForegroundColorSpan(0xFF515151);
        ForegroundColorSpan fcs2 = new ForegroundColorSpan(0xFFA9AAA4);

        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(size1);
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(size2);

        ssb.setSpan(fcs1, 0, sec, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(fcs2, sec, txt.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        ssb.setSpan(sizeSpan1, 0, sec, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(sizeSpan2, sec, txt.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        tv.setText(ssb);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
