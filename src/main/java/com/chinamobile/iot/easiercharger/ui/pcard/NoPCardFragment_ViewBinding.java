/*
 * Connects NoPCardFragment to its layout: the constructor finds the add button, which must exist,
 * and sends its debounced clicks to onClick; unbind removes the listener.
 */
package com.chinamobile.iot.easiercharger.ui.pcard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;

public class NoPCardFragment_ViewBinding implements Unbinder {
    private NoPCardFragment target;

    private View addPCardView;

    @UiThread
    public NoPCardFragment_ViewBinding(final NoPCardFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_add_pcard, "method 'onClick'");
        addPCardView = view;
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
        NoPCardFragment target = this.target;
        // Calling unbind twice throws, since the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Without this the button would keep calling into the fragment after unbinding.
        addPCardView.setOnClickListener(null);
        addPCardView = null;
    }
}
