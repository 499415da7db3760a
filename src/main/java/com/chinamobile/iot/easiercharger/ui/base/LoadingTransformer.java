package com.chinamobile.iot.easiercharger.ui.base;

import io.reactivex.i;
import io.reactivex.l;
import io.reactivex.m;

/*
 * Shows the loading dialog when the upstream is subscribed and hides it again afterwards.
 */

class LoadingTransformer implements m {
    final BaseView view;
    final String message;
    final boolean cancelable;

    LoadingTransformer(BasePresenter presenter, BaseView baseView, String message,
                       boolean cancelable) {
        this.view = baseView;
        this.message = message;
        this.cancelable = cancelable;
    }

    @Override
    public l a(i i1) {
        // The consumer shows the dialog when the stream is subscribed; the action then hides it
        // through the same view.
        return i1.b(new ShowLoadingConsumer(this))
                .a(new HideLoadingAction(this));
    }

}
