/*
 * Wires ChargersInListActivity to its layout. The search box and the list are plain field
 * bindings. The return-top image, the filter image and the menu view each get a debounced listener
 * that passes the clicked view to the activity's one onClick. These three clicked views are held
 * here so that unbind can remove their listeners after nulling the activity's fields.
 */
package com.chinamobile.iot.easiercharger.ui.chargerlist;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * Binds ChargersInListActivity's fields and routes menu, filter and imageView clicks to its
 * onClick.
 */
public class ChargersInListActivity_ViewBinding implements Unbinder {
  private ChargersInListActivity target;

  private View menuView;

  private View filterView;

  private View returnTopView;

  public ChargersInListActivity_ViewBinding(final ChargersInListActivity target, View source) {
    this.target = target;

    View view;
    target.mAutoComplete = Utils.findRequiredViewAsType(source, R.id.auto_complete, "field 'mAutoComplete'", AutoCompleteTextView.class);
    // The id imageView is the return-top control; this view is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'mReturnTop' and method 'onClick'");
    target.mReturnTop = Utils.castView(view, R.id.imageView, "field 'mReturnTop'", ImageView.class);
    returnTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws if the id is missing or the view is not an EasyRecyclerView.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.filter, "field 'mFilter' and method 'onClick'");
    target.mFilter = Utils.castView(view, R.id.filter, "field 'mFilter'", ImageView.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The menu view has no field on the activity, so this binding holds the only reference used to
    // clear its listener on unbind.
    view = Utils.findRequiredView(source, R.id.menu, "method 'onClick'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChargersInListActivity target = this.target;
    // The first call clears target, so unbinding twice throws here instead of touching views
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAutoComplete = null;
    target.mReturnTop = null;
    target.mRecycler = null;
    target.mFilter = null;

    returnTopView.setOnClickListener(null);
    returnTopView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
