/*
 * Empty marker type; IPresenter's type bound requires every attached view to implement it.
 */
package com.chinamobile.iot.easiercharger.ui.base;

public interface IMvpView {
}
