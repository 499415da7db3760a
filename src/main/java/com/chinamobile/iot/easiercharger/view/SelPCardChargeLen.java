/*
 * Bottom dialog fragment that asks for a length between 1 and 12 with a number picker and reports
 * the choice to an optional listener. setListener has to be called before the user presses OK for
 * the value to reach anyone. The picker range is set each time the view is created, and onStart
 * stretches the window to the screen width.
 */
package com.chinamobile.iot.easiercharger.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.ui.base.BaseSupportFragment;

public class SelPCardChargeLen extends BaseSupportFragment {

    @BindView(R.id.num_picker)
    NumberPicker numberPicker;

    private LengthSelectListener listener;

    public interface LengthSelectListener {

        void onLengthSelected(int length);
    }

    /**
     * Bounds are inclusive, so the picker offers the twelve values 1 through 12.
     */
    private void initPicker() {
        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(12);
    }

    public void setListener(LengthSelectListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.ok, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok:
                // The dialog is dismissed before the listener is told, and the value passed is the
                // picker's current position; with no listener the choice is dropped.
                dismiss();
                if (listener != null) {
                    listener.onLengthSelected(numberPicker.getValue());
                }
                break;
            case R.id.cancel:
                dismiss();
                break;
            default:
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.dialog_select_charge_len, container, false);
        ButterKnife.bind(this, view);

        initPicker();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width comes from the activity's default display, so the dialog spans the full screen
        // width; the height is read back unchanged, and the window is pinned to the bottom with an
        // opaque black background.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // set size
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = dm.widthPixels;
        params.height = getDialog().getWindow().getAttributes().height;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
        // set background
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0xff000000));
    }
}
