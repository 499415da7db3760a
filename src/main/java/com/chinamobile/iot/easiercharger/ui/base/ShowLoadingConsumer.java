package com.chinamobile.iot.easiercharger.ui.base;

import io.reactivex.t.e_2;

class ShowLoadingConsumer implements e_2<io.reactivex.r.b_2> {
    final LoadingTransformer transformer;

    ShowLoadingConsumer(LoadingTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public void accept(io.reactivex.r.b_2 disposable) throws Exception {
        // Fires once per subscription; the disposable itself is not used.
        transformer.view.showLoading(transformer.message, transformer.cancelable);
    }
}
