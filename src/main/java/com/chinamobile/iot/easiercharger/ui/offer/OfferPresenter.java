/*
 * Loads the offer ticket list and the offer discount list page by page, and sends claim-ticket and
 * share requests. Each builds a request with the app token and subscribes to the matching
 * DataManager call. Every call runs on the io scheduler and delivers to the Android main thread,
 * so the view callbacks may touch widgets. Tickets and discounts each keep their own
 * last-requested page number, which callers read back through the getters to ask for the next
 * page. Resetting it to 0 before loading makes the next response replace the list instead of
 * appending to it.
 */
package com.chinamobile.iot.easiercharger.ui.offer;

import android.content.Context;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.bean.OfferCenterResponse;
import com.chinamobile.iot.easiercharger.bean.OfferTicketReponse;
import com.chinamobile.iot.easiercharger.bean.ResponseBaseBean;
import com.chinamobile.iot.easiercharger.command.AddShareRequest;
import com.chinamobile.iot.easiercharger.command.OfferDiscountRequest;
import com.chinamobile.iot.easiercharger.command.ReceiveTicketReq;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.BaseView;
import com.chinamobile.iot.easiercharger.ui.base.ErrorObserver;
import com.chinamobile.iot.easiercharger.util.LogUtil;

public class OfferPresenter extends BasePresenter<BaseView> implements OfferView {

    /**
     * Last page number requested for tickets; loadTickets stores page + 1 here, so 0 means nothing
     * has been requested yet.
     */
    private int ticketPage = 0;
    private int centerPage = 0;

    public OfferPresenter(Context ctx, DataManager manager) {
        super(ctx, manager);
    }

    @Override
    public void setTicketPage(int i) {
        ticketPage = i;
    }

    /**
     * Requests page + 1. Passing 0 asks for page 1 and the result replaces the list (refresh
     * true); passing getTicketPage(), say 2, asks for page 3 and the result is appended.
     */
    @Override
    public void loadTickets(String search_key, int page, final OfferTicketView offerView) {
        ticketPage = page + 1;
        String token = MyApp.getInstance().getToken();
        OfferDiscountRequest req = new OfferDiscountRequest(token, search_key, ticketPage, 1);
        dataManager.getOfferTickets(req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<OfferTicketReponse>(context) {
                    @Override
                    public void onNext(OfferTicketReponse response) {
                        LogUtil.logObject(response);
                        // Reads the field when the response arrives, not the value the request was
                        // sent with, so a later load call changes which branch a pending response
                        // takes.
                        if (ticketPage == 1)
                            offerView.showActList(response.getData().getActList(), true);
                        else
                            offerView.showActList(response.getData().getActList(), false);

                    }

                    // Calls super first so ErrorObserver's own handling still runs, then lets the
                    // list offer a retry.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        offerView.showError();
                    }
                });
    }

    @Override
    public void setDiscountPage(int i) {
        centerPage = i;
    }

    @Override
    public int getTicketPage() {
        return ticketPage;
    }

    @Override
    public int getDiscountPage() {
        return centerPage;
    }

    /**
     * Same paging as loadTickets on the separate centerPage counter; the request's last argument
     * is 0 here where tickets pass 1.
     */
    @Override
    public void loadDiscounts(String searchKey, int page, final ListCallback offerDiscountView) {
        centerPage = page + 1;
        String token = MyApp.getInstance().getToken();
        OfferDiscountRequest req = new OfferDiscountRequest(token, searchKey, centerPage, 0);
        dataManager.getOfferCenter(req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<OfferCenterResponse>(context) {
                    @Override
                    public void onNext(OfferCenterResponse response) {
                        LogUtil.logObject(response);
                        if (centerPage == 1)
                            offerDiscountView.showItems(response.getData().getActList(), true);
                        else
                            offerDiscountView.showItems(response.getData().getActList(), false);

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        offerDiscountView.showError();
                    }
                });
    }

    @Override
    public void receiveTicket(final int cpacId, final OfferTicketView ticketView) {
        String token = MyApp.getInstance().getToken();
        ReceiveTicketReq req = new ReceiveTicketReq(token, cpacId);
        dataManager.receiveTicket(req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseBaseBean>(context) {
                    // Only success reaches the view, passing back the id that was claimed;
                    // failures get ErrorObserver's default handling alone.
                    @Override
                    public void onNext(ResponseBaseBean response) {
                        ticketView.onTicketReceived(cpacId);
                    }
                });
    }

    /**
     * The result is ignored: onNext does nothing and failures are left to ErrorObserver.
     */
    @Override
    public void addShare(int cpacId) {
        String token = MyApp.getInstance().getToken();
        AddShareRequest addShareRequest = new AddShareRequest(token, cpacId);
        dataManager.addShare(addShareRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseBaseBean>(context) {
                    @Override
                    public void onNext(ResponseBaseBean response) {
                    }
                });
    }
}
