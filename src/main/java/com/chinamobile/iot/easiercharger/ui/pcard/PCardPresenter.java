/*
 * Fetches the user's card and runs card operations through DataManager. Each request is built with
 * the app token, runs on the io scheduler and delivers its result on the main thread. The first
 * card of a non-empty result is kept in currentCard, which HashPCardFragment reads. loadCard also
 * posts that card on the inherited rxBus so the fragment's header updates. checkHasCard reports to
 * PCardView whether a card exists, while refunds and monthly-card loads report through the
 * callbacks passed in.
 */
package com.chinamobile.iot.easiercharger.ui.pcard;

import android.content.Context;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.bean.MyMonCardResponse;
import com.chinamobile.iot.easiercharger.bean.RespPCard;
import com.chinamobile.iot.easiercharger.bean.ResponseBaseBean;
import com.chinamobile.iot.easiercharger.command.CommonRequest;
import com.chinamobile.iot.easiercharger.command.OutPCard;
import com.chinamobile.iot.easiercharger.command.RefundRequest;
import com.chinamobile.iot.easiercharger.command.ReqMyPcard;
import com.chinamobile.iot.easiercharger.command.ReqUpdatePCard;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.ErrorObserver;

public class PCardPresenter extends BasePresenter<PCardView> implements PCardActions {
    /**
     * Null until a card query returns a non-zero total; a later zero result does not clear it, so
     * it keeps the last card seen.
     */
    private RespPCard.DataBean.ResultListBean currentCard;

    public PCardPresenter(Context ctx, DataManager manager) {
        super(ctx, manager);
    }

    public void loadCard() {
        String token = MyApp.getInstance().getToken();
        ReqMyPcard req = new ReqMyPcard(token);
        dataManager.getMyPcard(req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<RespPCard>(context) {
                    @Override
                    public void onNext(RespPCard response) {
                        // Only the first entry of the result list is used, even when the total is
                        // larger.
                        if (response.getData().getTotalCount() != 0) {
                            currentCard = response.getData().getResultList().get(0);
                            rxBus.post(currentCard);
                        }
                    }
                });
    }


    public void checkHasCard() {
        String token = MyApp.getInstance().getToken();
        ReqMyPcard req = new ReqMyPcard(token);
        dataManager.getMyPcard(req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<RespPCard>(context) {
                    @Override
                    public void onNext(RespPCard response) {
                        // showHasCard(true) follows the update of currentCard, so the view can
                        // read the card at once.
                        if (response.getData().getTotalCount() == 0)
                            getView().showHasCard(false);
                        else {
                            currentCard = response.getData().getResultList().get(0);
                            getView().showHasCard(true);
                        }
                    }
                });
    }

    @Override
    public void refundCard(String cardId, final HashPCardFragment.RefreshCallback callback) {
        // The request carries only the card id, with no token, and goes straight to the API
        // service rather than through a DataManager method.
        RefundRequest request = new RefundRequest(cardId);
        dataManager.getApiService().refund(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseBaseBean>(context) {
                    @Override
                    public void onNext(ResponseBaseBean bean) {
                        callback.onRefunded();
                    }
                });
    }

    @Override
    public void outCard(String cardNum) {
        String token = MyApp.getInstance().getToken();
        OutPCard outPCard = new OutPCard(cardNum, token);
        dataManager.outPCard(outPCard)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseBaseBean>(context) {
                    @Override
                    public void onNext(ResponseBaseBean response) {
                        // The server's message is shown before onCardOutFinished is called.
                        getView().showToast(response.getMessage());
                        getView().onCardOutFinished();
                    }
                });
    }

    @Override
    public void loadMonthlyCards(final HashPCardFragment.DetailsCallback callback) {
        // The command name "queryMyMonthlyCards" travels in the request together with the token.
        CommonRequest request = new CommonRequest("queryMyMonthlyCards", MyApp.getInstance().getToken());
        dataManager.getMyMonCard(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<MyMonCardResponse>(context) {
                    @Override
                    public void onNext(MyMonCardResponse response) {
                        // Anything the callback throws is caught and dropped. For example, null
                        // details make the fragment's details.getMonthlyCards() throw, and the
                        // list simply stays as it was.
                        try {
                            callback.onDetailsLoaded(response.getDetails());
                        } catch (Exception e) {

                        }
                    }

                    // Overridden without calling super, so a failed query bypasses ErrorObserver's
                    // handling and the callback is never called.
                    @Override
                    public void onError(Throwable t) {
                    }
                });

    }

    @Override
    public void updateCard(ReqUpdatePCard card) {
        dataManager.updatePCard(card)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseBaseBean>(context) {
                    // loadCard posts the new card on rxBus, which is how HashPCardFragment's
                    // header picks up the update.
                    @Override
                    public void onNext(ResponseBaseBean response) {
                        // reload the card after the update
                        loadCard();
                    }
                });
    }

    @Override
    public RespPCard.DataBean.ResultListBean getCurrentCard() {
        return currentCard;
    }
}
