/*
 * Callbacks PCardPresenter drives: whether a card exists, and the end of outCard.
 */
package com.chinamobile.iot.easiercharger.ui.pcard;

import com.chinamobile.iot.easiercharger.ui.base.BaseView;

public interface PCardView extends BaseView {
    void showHasCard(boolean yes);

    void onCardOutFinished();
}
