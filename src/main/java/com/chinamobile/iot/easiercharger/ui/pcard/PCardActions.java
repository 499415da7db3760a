/*
 * Card operations used by HashPCardFragment and its detail screen: read the cached card, update
 * it, run outCard, refund a card and load monthly cards.
 */
package com.chinamobile.iot.easiercharger.ui.pcard;

import com.chinamobile.iot.easiercharger.bean.RespPCard;
import com.chinamobile.iot.easiercharger.command.ReqUpdatePCard;

public interface PCardActions {

    void updateCard(ReqUpdatePCard updatePCard);

    RespPCard.DataBean.ResultListBean getCurrentCard();

    void outCard(String cardNum);

    void refundCard(String cardId, HashPCardFragment.RefreshCallback callback);

    void loadMonthlyCards(HashPCardFragment.DetailsCallback callback);
}
