/*
 * Action used as the doFinally step in LoadingTransformer, hiding the view's loading dialog once
 * the stream ends or is disposed.
 */
package com.chinamobile.iot.easiercharger.ui.base;

import io.reactivex.functions.Action;

class HideLoadingAction implements Action {
    final LoadingTransformer transformer;

    HideLoadingAction(LoadingTransformer transformer) {
        this.transformer = transformer;
    }

    @Override public void run() throws Exception {
        transformer.view.hideLoading();
    }
}
