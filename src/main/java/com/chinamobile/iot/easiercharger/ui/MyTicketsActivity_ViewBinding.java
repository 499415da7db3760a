/*
 * Assigns MyTicketsActivity's recyclerTicket from source, requiring the view to exist. unbind
 * clears the field, and a second call to it throws.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class MyTicketsActivity_ViewBinding implements Unbinder {
  private MyTicketsActivity target;

  public MyTicketsActivity_ViewBinding(MyTicketsActivity target, View source) {
    this.target = target;

    target.recyclerTicket = Utils.findRequiredViewAsType(source, R.id.er_my_ticket, "field 'recyclerTicket'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyTicketsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTicket = null;
  }
}
