/*
 * Loads the user's charging bills one page at a time for the last month and passes the results to
 * a ChargingHistoryView. loadHistory moves the page counter forward. Once the counter passes the
 * page count learned from the server, it only calls showEnd. Otherwise it fetches that page
 * through the data manager. Each response first updates the page count and the summary, then sends
 * its record list to the view. resetPaging rewinds both counters so the next call starts again at
 * page 1.
 */
package com.chinamobile.iot.easiercharger.ui.bill;

import android.content.Context;

import com.chinamobile.iot.easiercharger.bean.ResponseUserBill;
import com.chinamobile.iot.easiercharger.command.UserBillCmd;
import com.chinamobile.iot.easiercharger.data.remote.ListEmptyException;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.module.ChargeRecord;
import com.chinamobile.iot.easiercharger.ui.base.BaseActivity;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.ErrorObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ChargingHistoryPresenter extends BasePresenter<ChargingHistoryView> {

    /**
     * Last page requested. 0 means nothing has been requested yet, so the first loadHistory asks
     * for page 1.
     */
    private int page = 0;
    /**
     * Assumed page count until a response replaces it. Starting at 2 lets the first request
     * through before any total is known.
     */
    private int totalPages = 2;

    public ChargingHistoryPresenter(Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    public void loadHistory() {
        String token = ((BaseActivity) context).getMyApp().getToken();
        // The counter moves forward before the request is sent. A failed request moves it back in
        // onError.
        page++;

        // Example: with 25 records totalPages becomes 3, so the fourth call reaches page 4 and
        // only shows the end.
        if (page > totalPages) {
            try {
                // An exception thrown by the view call is swallowed here, so paging still stops.
                getView().showEnd();
            } catch (Exception e) {
                // nothing
            }
            return;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        UserBillCmd billCmd = new UserBillCmd();
        billCmd.setToken(token);
        billCmd.setPage(page);

        Calendar calendar = Calendar.getInstance();
        // The window runs from one month ago to tomorrow, both formatted as yyyy-MM-dd in the
        // default locale, so today's records fall inside it.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        String endDate = sdf.format(calendar.getTime());
        calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        String startDate = sdf.format(calendar.getTime());
        billCmd.setTimeBound(startDate, endDate);

        dataManager.getUserBill(billCmd)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ResponseUserBill, List<ChargeRecord>>() {
                    @Override
                    public List<ChargeRecord> apply(ResponseUserBill userBill) throws Exception {
                        // Example: a total of 25 gives 2 + 1 = 3 pages. A total of 0 gives 0
                        // pages, so the next call goes straight to showEnd.
                        int total = userBill.getTotal();
                        // ten records per page, rounded up
                        totalPages = total / 10 + (total % 10 > 0 ? 1 : 0);
                        // This runs on the main thread because of the observeOn before the map, so
                        // touching the view here is allowed.
                        getView().showSummary(userBill.getChargeNum(), userBill.getChargeDuration());
                        return userBill.getDetail().getDetails();
                    }
                })
                .doOnNext(new Consumer<List<ChargeRecord>>() {
                    @Override
                    public void accept(List<ChargeRecord> chargeRecords) throws Exception {
                        // A null list is turned into ListEmptyException so that onError can tell
                        // an empty result apart from other failures.
                        if (chargeRecords == null)
                            throw new ListEmptyException();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<List<ChargeRecord>>(context) {
                    @Override
                    public void onNext(List<ChargeRecord> chargeRecords) {
                        super.onNext(chargeRecords);
                        try {
                            getView().showRecords(chargeRecords);
                        } catch (Exception e) {
                            // nothing
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof ListEmptyException) {
                            try {
                                getView().showEmpty();
                            } catch (Exception e2) {
                                // nothing
                            }
                        } else {
                            // Any other error undoes the page increment, so the next call retries
                            // the same page.
                            page--;
                        }
                    }
                });
    }

    public void resetPaging() {
        page = 0;
        totalPages = 2;
    }
}
