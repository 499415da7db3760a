/*
 * Connects HashPCardFragment to its inflated layout. The constructor looks up six views by ID into
 * the fragment's fields and routes clicks on the purchase and detail views to its onClick, and
 * unbind undoes both. findRequiredView fails at once when an ID is missing from the layout, naming
 * the field or method in its message.
 */
package com.chinamobile.iot.easiercharger.ui.pcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class HashPCardFragment_ViewBinding implements Unbinder {
    private HashPCardFragment target;

    /**
     * Kept only so unbind can remove the listeners set here.
     */
    private View purchasePackageView;
    private View detailView;

    @UiThread
    public HashPCardFragment_ViewBinding(final HashPCardFragment target, View source) {
        this.target = target;

        View view;
        target.cardNo = Utils.findRequiredViewAsType(source, R.id.tv_pcard_no, "field 'cardNo'", TextView.class);
        target.using = Utils.findRequiredViewAsType(source, R.id.tv_using, "field 'using'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycler'", EasyRecyclerView.class);
        target.tvno = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvno'", TextView.class);
        target.tvnos = Utils.findRequiredViewAsType(source, R.id.tv_nos, "field 'tvnos'", TextView.class);
        target.ivno = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivno'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_purchase_package, "method 'onClick'");
        purchasePackageView = view;
        // DebouncingOnClickListener drops a rapid repeat click, so a double tap starts one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onClick'");
        detailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HashPCardFragment target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardNo = null;
        target.using = null;
        target.recycler = null;
        target.tvno = null;
        target.tvnos = null;
        target.ivno = null;

        // Clearing listeners stops the views from calling back into a fragment that no longer has
        // its views.
        purchasePackageView.setOnClickListener(null);
        purchasePackageView = null;
        detailView.setOnClickListener(null);
        detailView = null;
    }
}
