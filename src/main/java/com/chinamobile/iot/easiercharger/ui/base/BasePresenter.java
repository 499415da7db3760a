/*
 * Base for presenters, holding a context, the DataManager, the app-wide RxBus and one
 * CompositeDisposable for subscriptions. The view is supplied through attachView and read through
 * getView, which throws MvpViewNotAttachedException until one is set. detachView clears the
 * collected subscriptions. bindWithLoading wraps an Observable so the given BaseView shows a
 * loading dialog while it runs.
 */
package com.chinamobile.iot.easiercharger.ui.base;

import android.content.Context;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.datamanager.RxBus;

import io.reactivex.ObservableTransformer;

import java.util.Objects;

/**
 * Base presenter for all presenter
 */

public class BasePresenter<V extends MvpView> {
  private V view;
  protected final Context context;
  protected final DataManager dataManager;
  protected final RxBus rxBus;
  protected final io.reactivex.disposables.CompositeDisposable compositeDisposable;

  public BasePresenter(Context context, DataManager dataManager) {
    this.context = context;
    this.dataManager = dataManager;
    compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    // The context must belong to a MyApp application for this RxBus lookup.
    this.rxBus = MyApp.from(context).getAppComponent().getRxBus();
    // init runs inside the constructor, before any subclass field initializers, so overrides must
    // not depend on subclass fields.
    init();
  }

  protected void init() {
  }

  public void attachView(V mvpView) {
    this.view = mvpView;
    Objects.requireNonNull(mvpView);
  }

  public void detachView() {
    // clear disposes the current subscriptions but keeps the container usable, so the presenter
    // can subscribe again after a later attach.
    compositeDisposable.clear();
  }

  public void checkViewAttached() {
    if (!isViewAttached()) throw new MvpViewNotAttachedException();
  }

  protected V getView() throws MvpViewNotAttachedException {
    checkViewAttached();
    return view;
  }

  public boolean isViewAttached() {
    return view != null;
  }

  public static class MvpViewNotAttachedException extends RuntimeException {
    public MvpViewNotAttachedException() {
      super("Please call Presenter.attachView(MvpView) before"
          + " requesting data to the Presenter");
    }
  }

  /**
   * Shows a loading dialog on the given view while the upstream is subscribed.
   */
  protected <Upstream> ObservableTransformer<Upstream, Upstream> bindWithLoading(
      BaseView baseView, String message, boolean cancelable) {
    return new LoadingTransformer(this, baseView, message, cancelable);
  }
}
