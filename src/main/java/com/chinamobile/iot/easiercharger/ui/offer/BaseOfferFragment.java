/*
 * Base for offer tabs that a host can tell to reload.
 */
package com.chinamobile.iot.easiercharger.ui.offer;

import com.chinamobile.iot.easiercharger.ui.base.BaseFragment;

public abstract class BaseOfferFragment extends BaseFragment {
    public abstract void refresh();
}
