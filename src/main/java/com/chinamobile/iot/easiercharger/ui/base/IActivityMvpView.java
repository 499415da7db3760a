/*
 * Callbacks a presenter can use on an activity-backed view: showing a progress dialog with a
 * message and a cancel flag, hiding it, and showing short or long messages given as text or as a
 * string resource id.
 */
package com.chinamobile.iot.easiercharger.ui.base;

public interface IActivityMvpView extends IMvpView {
    void showProgressDialog(String message, boolean cancel);

    void hideProgressDialog();

    void showShortMessage(String msg);

    void showShortMessage(int msgId);

    void showLongMessage(String msg);

    void showLongMessage(int msgId);
}
