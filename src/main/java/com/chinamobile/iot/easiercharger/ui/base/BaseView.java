/*
 * Contract for the toast, string lookup and loading-dialog operations that presenters call on
 * screens.
 */
package com.chinamobile.iot.easiercharger.ui.base;

public interface BaseView extends MvpView {
  void showToast(String text);

  void showLoading(String message, boolean cancel);

  void showLongToast(String message);

  String getStringById(int id);

  void showToastRes(int id);

  void hideLoading();
}
