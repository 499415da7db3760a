/*
 * Marker interface with no methods, bounding the view type that BasePresenter accepts.
 */
package com.chinamobile.iot.easiercharger.ui.base;

public interface MvpView {
}
