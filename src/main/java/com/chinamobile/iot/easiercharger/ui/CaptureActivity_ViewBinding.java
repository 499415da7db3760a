/*
 * Binds the capture screen's views from a layout root onto fields of a CaptureActivity and routes
 * clicks on four of them to its onClick method. The constructor looks up each view by resource id,
 * checks its type and stores it on the target. unbind() reverses this: it clears the same fields
 * and detaches the click listeners. Call unbind() only once, after construction; a second call
 * throws.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;

public class CaptureActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks these bindings as already cleared.
   */
  private CaptureActivity target;

  /**
   * The four clickable views are also held here, apart from the target's fields, so unbind() can
   * still reach them to remove listeners after those fields are nulled.
   */
  private View viewIvTurnOnLight;

  private View viewBtnInputSerialNumber;

  private View viewLlScan;

  private View viewLlConfirm;

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong type, so a
   * layout lacking any of these eleven ids fails here rather than later.
   */
  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    this.target = target;

    View view;
    target.mCapturePreview = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'mCapturePreview'", SurfaceView.class);
    target.mCaptureScanLine = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'mCaptureScanLine'", ImageView.class);
    target.mCaptureCropLayout = Utils.findRequiredViewAsType(source, R.id.capture_crop_layout, "field 'mCaptureCropLayout'", RelativeLayout.class);
    // The view is looked up and cast as separate steps because the uncast view is also kept in
    // viewIvTurnOnLight and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_turn_on_light, "field 'mIvTurnOnLight' and method 'onClick'");
    target.mIvTurnOnLight = Utils.castView(view, R.id.iv_turn_on_light, "field 'mIvTurnOnLight'", ImageView.class);
    viewIvTurnOnLight = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_input_serial_number, "field 'mBtnInputSerialNumber' and method 'onClick'");
    target.mBtnInputSerialNumber = Utils.castView(view, R.id.btn_input_serial_number, "field 'mBtnInputSerialNumber'", Button.class);
    viewBtnInputSerialNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlScanLayout = Utils.findRequiredViewAsType(source, R.id.rl_scan_layout, "field 'mRlScanLayout'", RelativeLayout.class);
    target.mEtSerialNumber = Utils.findRequiredViewAsType(source, R.id.et_serial_number, "field 'mEtSerialNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'mLlScan' and method 'onClick'");
    target.mLlScan = Utils.castView(view, R.id.ll_scan, "field 'mLlScan'", LinearLayout.class);
    viewLlScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'mLlConfirm' and method 'onClick'");
    target.mLlConfirm = Utils.castView(view, R.id.ll_confirm, "field 'mLlConfirm'", TextView.class);
    viewLlConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlSerialNumberLayout = Utils.findRequiredViewAsType(source, R.id.rl_serial_number_layout, "field 'mRlSerialNumberLayout'", RelativeLayout.class);
    target.mCaptureContainter = Utils.findRequiredViewAsType(source, R.id.capture_containter, "field 'mCaptureContainter'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CaptureActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind() fail immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCapturePreview = null;
    target.mCaptureScanLine = null;
    target.mCaptureCropLayout = null;
    target.mIvTurnOnLight = null;
    target.mBtnInputSerialNumber = null;
    target.mRlScanLayout = null;
    target.mEtSerialNumber = null;
    target.mLlScan = null;
    target.mLlConfirm = null;
    target.mRlSerialNumberLayout = null;
    target.mCaptureContainter = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable.
    viewIvTurnOnLight.setOnClickListener(null);
    viewIvTurnOnLight = null;
    viewBtnInputSerialNumber.setOnClickListener(null);
    viewBtnInputSerialNumber = null;
    viewLlScan.setOnClickListener(null);
    viewLlScan = null;
    viewLlConfirm.setOnClickListener(null);
    viewLlConfirm = null;
  }
}
