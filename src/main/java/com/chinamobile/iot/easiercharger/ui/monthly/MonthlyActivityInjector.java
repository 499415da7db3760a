/*
 * Sets MonthlyActivity's package-visible presenter field directly from outside the activity.
 */
package com.chinamobile.iot.easiercharger.ui.monthly;

public final class MonthlyActivityInjector {
    public static void attachPresenter(MonthlyActivity activity, MonthlyPresenter presenter) {
        activity.presenter = presenter;
    }
}
