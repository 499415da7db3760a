/*
 * Single-method callback that takes the fragment being left and the fragment to switch to.
 */
package com.chinamobile.iot.easiercharger.ui;

import androidx.fragment.app.Fragment;

public interface FragmentSwitchListener {
    void switchFragment(Fragment from, Fragment to);
}
