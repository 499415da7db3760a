/*
 * Consumer run by doOnSubscribe in LoadingTransformer. It ignores the Disposable and shows the
 * loading dialog with the transformer's message and cancel flag.
 */
package com.chinamobile.iot.easiercharger.ui.base;

import io.reactivex.functions.Consumer;

class ShowLoadingConsumer implements Consumer<io.reactivex.disposables.Disposable> {
    final LoadingTransformer transformer;

    ShowLoadingConsumer(LoadingTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
        transformer.view.showLoading(transformer.message, transformer.cancelable);
    }
}
