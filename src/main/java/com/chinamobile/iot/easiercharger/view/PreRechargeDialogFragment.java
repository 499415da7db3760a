/*
 * Shows the prepayment amount from a ResponseStartCharge data bean in a titleless, transparent
 * dialog that an outside touch cancels, with confirm and cancel buttons. The data travels in the
 * fragment arguments set by show(FragmentManager, String, DataBean); onAttach reads it back and
 * bindViews displays it. Confirming dismisses the dialog and hands the same data to the
 * PreRechargeListener.
 */
package com.chinamobile.iot.easiercharger.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.ResponseStartCharge;

public class PreRechargeDialogFragment extends DialogFragment {

    TextView priceView;
    private ResponseStartCharge.DataBean data;
    /**
     * Set through setCallback or, if still null at attach, taken from a host activity that
     * implements PreRechargeListener; a callback set before attach is kept.
     */
    private PreRechargeListener callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = inflater.inflate(R.layout.dialog_popup_pre_recharg, container, false);
        bindViews(view);
        return view;
    }

    /**
     * After recreation the fee comes back from the arguments and the host activity, when it
     * listens, becomes the callback again.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        data = (ResponseStartCharge.DataBean) getArguments().getSerializable("data");
        if (callback == null && context instanceof PreRechargeListener) {
            callback = (PreRechargeListener) context;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void setCallback(PreRechargeListener callback) {
        this.callback = callback;
    }

    private void bindViews(View view) {
        priceView = view.findViewById(R.id.tv_pre_pay);
        // preFee is in hundredths, so 1500 shows as 15.0. data has to be passed through show()
        // first, because null here throws; it is kept in the arguments.
        priceView.setText(getString(R.string.precharge_header, 0.01f * data.getPreFee()));
        view.findViewById(R.id.btn_pre_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback the confirm button does nothing and the dialog stays open.
                if (callback != null) {
                    dismiss();
                    callback.onConfirm(data);
                }
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show(FragmentManager fragmentManager, String tag, ResponseStartCharge.DataBean data) {
        Bundle arguments = new Bundle();
        // The data goes into the arguments rather than a field so onAttach can read it; the dialog
        // must be shown through this overload, or getArguments returns null there.
        arguments.putSerializable("data", data);
        setArguments(arguments);
        show(fragmentManager, tag);
    }

    public interface  PreRechargeListener {
        void onConfirm(ResponseStartCharge.DataBean data);
    }
}
