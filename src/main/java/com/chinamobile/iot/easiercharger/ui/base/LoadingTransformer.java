/*
 * Holds the view, message and cancel flag that ShowLoadingConsumer and HideLoadingAction read
 * through package-private fields.
 */
package com.chinamobile.iot.easiercharger.ui.base;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/*
 * Shows the loading dialog when the upstream is subscribed and hides it again afterwards.
 */

class LoadingTransformer implements ObservableTransformer {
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
    public ObservableSource apply(Observable upstream) {
        // doFinally fires once on completion, error or disposal, so the dialog is hidden on every
        // exit path.
        return upstream.doOnSubscribe(new ShowLoadingConsumer(this))
                .doFinally(new HideLoadingAction(this));
    }

}
