/*
 * Shows a promotion in a centered dialog: the act's name, station names, discount and date range.
 * The caller hands an offer to show(FragmentManager, offer), which stores it before the view
 * exists; onCreateView then inflates the layout and initViews binds that stored offer. Pressing
 * the known button dismisses the dialog and records the act id through ActDialogShownHelper, which
 * show consults to skip offers already acknowledged. Touching outside does not cancel it.
 */
package com.chinamobile.iot.easiercharger.view;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.OfferDialogResponse;
import com.chinamobile.iot.easiercharger.db.ActDialogShownHelper;
import com.chinamobile.iot.easiercharger.util.LogUtil;

public class OfferDialogFragment extends DialogFragment {

    private View rootView;
    private TextView stationNameView;
    private TextView titleView;
    private TextView discountView;
    private TextView timeView;
    private OfferDialogResponse.DataBean offer;


    private void bindOffer(OfferDialogResponse.DataBean dataBean) {
        OfferDialogResponse.DataBean.ActBean act = dataBean.getAct();
        titleView.setText(act.getActName());
        stationNameView.setText(act.getStationNameStr());
        // Example: a rate of 85 gives "8.5", shown as "8.5折"; the number is drawn at 25 dip and
        // the suffix at 15 dip.
        String discount = String.valueOf(act.getActDiscountRate() * 0.1f);
        SpannableString spannableString = new SpannableString(discount + "折");
        spannableString.setSpan(new AbsoluteSizeSpan(25, true), 0, discount.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), discount.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        discountView.setText(spannableString);
        // Each end of the act is formatted as yyyy.MM.dd and the two are joined by a dash.
        StringBuffer time = new StringBuffer()
                .append(LogUtil.formatDate(act.getActStart(), "yyyy.MM.dd"))
                .append("-")
                .append(LogUtil.formatDate(act.getActEnd(), "yyyy.MM.dd"));
        timeView.setText(time.toString());
    }

    private void initViews() {
        // rootView is only set in onCreateView, so this guard returns when no view exists yet.
        if (rootView == null)
            return;
        titleView = rootView.findViewById(R.id.tv_offer_title);
        discountView = rootView.findViewById(R.id.iv_offer_img);
        timeView = rootView.findViewById(R.id.tv_offer_time);
        stationNameView = rootView.findViewById(R.id.tv_offer_station);
        // The tag records whether the station line is single-line; it starts true, so the first
        // tap on freshView sets it false, lets the name wrap and shows the up arrow, and the next
        // tap reverses that.
        stationNameView.setTag(true);
        final ImageView freshView = rootView.findViewById(R.id.iv_fresh);
        freshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean singleLine = !(boolean) stationNameView.getTag();
                stationNameView.setSingleLine(singleLine);
                stationNameView.setTag(singleLine);
                int icon = singleLine ? R.drawable.ic_down_fresh : R.drawable.ic_arrow_drop_up_black_24dp;
                freshView.setImageResource(icon);
            }
        });
        rootView.findViewById(R.id.known).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Records this act's id as shown, when an offer is set.
                if (offer != null) {
                    ActDialogShownHelper.setActDialogShown(offer.getAct().getId());
                }
            }
        });
        // Binds only if show stored an offer before the view was created; otherwise the views keep
        // their layout text.
        if (offer != null) {
            bindOffer(offer);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        rootView = inflater.inflate(R.layout.dialog_charge_offer, container, true);
        initViews();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Centers the dialog and lets its width follow its content; this is done in onStart, when
        // the dialog window exists.
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * The offer is stored even when the dialog is already visible, but a visible dialog keeps its
     * current text. The "offer" tag check stops a second instance being added, and an offer
     * already acknowledged with "known" is not shown again.
     */
    public void show(FragmentManager fragmentManager, OfferDialogResponse.DataBean offer) {
        this.offer = offer;
        if (this.isVisible() || ActDialogShownHelper.isActDialogShown(offer.getAct().getId())) {
            return;
        }
        if (!this.isAdded() && fragmentManager.findFragmentByTag("offer") == null) {
            show(fragmentManager, "offer");
        }
    }
}
