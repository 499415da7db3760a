/*
 * Binds the map fragment's views to its fields and sends every button's click to the fragment's
 * one onClick method. Help, list detail, exit route, zoom out and zoom in are stored in fields and
 * also clickable. Menu, refresh and my location get only a click handler. The map view and the
 * search box are fields with no handler. Each view kept in a view* field exists so unbind can take
 * its listener off. unbind clears the seven fields and then the eight listeners, and it throws if
 * called twice.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.chinamobile.iot.easiercharger.R;

/**
 * Binds the map fragment's views and routes the clicks of its eight buttons to onClick.
 */
public class ChargersInMapFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ChargersInMapFragment target;
  private View viewHelp;
  private View viewListDetail;
  private View viewMenu;
  private View viewRefresh;
  private View viewZoomOut;
  private View viewZoomIn;
  private View viewMyLocation;
  private View viewExitRout;

  public ChargersInMapFragment_ViewBinding(final ChargersInMapFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView fails at once if the layout lacks the id, and its message names the
    // field or method that needed the view.
    view = Utils.findRequiredView(source, R.id.help, "field 'helpBtn' and method 'onClick'");
    target.helpBtn = Utils.castView(view, R.id.help, "field 'helpBtn'", ImageView.class);
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The map and, further down, the search box get fields but no click listener.
    target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MapView.class);
    view = Utils.findRequiredView(source, R.id.list_detail, "field 'mListDetailButton' and method 'onClick'");
    target.mListDetailButton = Utils.castView(view, R.id.list_detail, "field 'mListDetailButton'", ImageView.class);
    viewListDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_rout, "field 'mExitRout' and method 'onClick'");
    target.mExitRout = Utils.castView(view, R.id.exit_rout, "field 'mExitRout'", ImageView.class);
    viewExitRout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zoom_out, "field 'mZoomOut' and method 'onClick'");
    target.mZoomOut = Utils.castView(view, R.id.zoom_out, "field 'mZoomOut'", ImageView.class);
    viewZoomOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zoom_in, "field 'mZoomIn' and method 'onClick'");
    target.mZoomIn = Utils.castView(view, R.id.zoom_in, "field 'mZoomIn'", ImageView.class);
    viewZoomIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAutoComplete = Utils.findRequiredViewAsType(source, R.id.auto_complete, "field 'mAutoComplete'", AutoCompleteTextView.class);
    // From here the menu, refresh and my location buttons have no fields, so the fragment sees
    // them only as the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.menu, "method 'onClick'");
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onClick'");
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_location, "method 'onClick'");
    viewMyLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChargersInMapFragment target = this.target;
    // The first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpBtn = null;
    target.mMap = null;
    target.mListDetailButton = null;
    target.mExitRout = null;
    target.mZoomOut = null;
    target.mZoomIn = null;
    target.mAutoComplete = null;

    // Every listener captures the fragment, so removing all eight drops the views' references to
    // it.
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewListDetail.setOnClickListener(null);
    viewListDetail = null;
    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewZoomOut.setOnClickListener(null);
    viewZoomOut = null;
    viewZoomIn.setOnClickListener(null);
    viewZoomIn = null;
    viewMyLocation.setOnClickListener(null);
    viewMyLocation = null;
    viewExitRout.setOnClickListener(null);
    viewExitRout = null;
  }
}
