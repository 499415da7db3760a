/*
 * Fetches the user's balance and a paged bill of charge records for the token in the activity's
 * app environment, then hands the results to an IAccountMvpView. getAccountInfo loads the balance
 * first and, once that response arrives, requests one page of records; loadMore requests the
 * following page only while page + 1 does not exceed maxPage. Both flows share page and maxPage,
 * and maxPage is recomputed from each bill response's total at ten records per page, so loadMore
 * reports no more data until some bill response has arrived. A null record list is turned into
 * ListEmptyException and reported through handleError.
 */
package com.chinamobile.iot.easiercharger.ui.account;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.chinamobile.iot.easiercharger.bean.ResponseGetUserBalance;
import com.chinamobile.iot.easiercharger.bean.ResponseUserBill;
import com.chinamobile.iot.easiercharger.command.BalanceRequest;
import com.chinamobile.iot.easiercharger.command.UserBillCmd;
import com.chinamobile.iot.easiercharger.data.DataManager;
import com.chinamobile.iot.easiercharger.data.remote.ListEmptyException;
import com.chinamobile.iot.easiercharger.injection.ActivityContext;
import com.chinamobile.iot.easiercharger.module.ChargeRecord;
import com.chinamobile.iot.easiercharger.ui.base.BaseActivity;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.BaseSubscriber;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AccountPresenter extends BasePresenter<IAccountMvpView> {
    public static final String TAG = "AccountPresenter";

    /**
     * 1-based number of the most recent page asked for; loadMore raises it before sending and
     * lowers it again if that request fails.
     */
    public int page = 1;

    /**
     * Page count taken from the last bill response's total; -1 means no total is known yet, so
     * loadMore refuses every request.
     */
    public int maxPage = -1;

    /**
     * Dagger builds this through AccountPresenter_Factory, and the methods later cast this context
     * to BaseActivity to read the token.
     */
    @Inject
    public AccountPresenter(@ActivityContext Context context, DataManager dataManager) {
        super(context, dataManager);
    }



    /**
     * Puts paging back to its starting state, so loadMore reports no more data until a bill
     * response sets maxPage again.
     */
    public void reset() {
        this.maxPage = -1;
        this.page = 1;
    }


    /**
     * Requests the page after the current one, over the same window from one month ago to tomorrow
     * that getAccountInfo uses, and passes its records to handleNext.
     */
    public void loadMore() {
        // mContext must be a BaseActivity, or this cast throws ClassCastException.
        String token = ((BaseActivity) mContext).getAppEnv().getToken();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        UserBillCmd cmd = new UserBillCmd();
        cmd.setToken(token);

        // page is advanced only when a request is sent, and stepped back if that request fails.
        if (page + 1 > maxPage) {
            // With page 1 and maxPage 3, page + 1 is 2 and a request goes out; with page 3 it is
            // 4, so the view is only told there is no more. Exceptions thrown by view calls are
            // swallowed here and in the callbacks below.
            try {
                getMvpView().handleNoMore();
            } catch (Exception ignore) {
            }

            return;
        }

        page++;
        // Captured so the error handler can tell whether page still holds the value that was sent,
        // leaving any later increment in place.
        final int requestedPage = page;
        cmd.setPage(page);
        //设定结束时间为明天，开始时间为一个月前的当前日期
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.DATE,1);

        String endTimeStr = sdf.format(endCalendar.getTime());

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.add(Calendar.MONTH, -1);
        String startTimeStr = sdf.format(startCalendar.getTime());

        cmd.setTimeBound(startTimeStr, endTimeStr);

        Log.e(TAG, "yyy startTimeStr = " + startTimeStr);
        Log.e(TAG, "yyy endTimeStr = " + endTimeStr);

        // The request runs on an io thread; the mapping, the null check and the view callbacks all
        // run on the main thread.
        Subscription subscription =
                mDataManager.getAccountInfo(cmd)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(new Func1<ResponseUserBill, List<ChargeRecord>>() {
                            @Override
                            public ArrayList<ChargeRecord> call(ResponseUserBill responseUserBill) {
                                int total = responseUserBill.getTotal();
                                // Ceiling of total / 10: total 25 gives 2 + 1 = 3 pages, total 20
                                // gives 2, total 0 gives 0.
                                maxPage = total / 10 + (total % 10 > 0 ? 1 : 0);

                                ArrayList<ChargeRecord> recordList = responseUserBill.getChargeRecords();
                                return recordList;
                            }
                        }).doOnNext(new Action1<List<ChargeRecord>>() {
                    @Override
                    public void call(List<ChargeRecord> chargeRecords) {
                        // A null list becomes ListEmptyException, which ends the stream through
                        // onError instead of onNext.
                        if (chargeRecords == null) {
                            throw new ListEmptyException();
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<List<ChargeRecord>>(mContext) {
                            @Override
                            public void onError(Throwable e) {
                                // The base handler runs first for every error; page is rolled back
                                // for any error, but only ListEmptyException reaches handleError.
                                super.onError(e);
                                if (page == requestedPage) {
                                    page--;
                                }
                                if (e instanceof ListEmptyException) {
                                    try {
                                        getMvpView().handleError();
                                    } catch (Exception ignore) {
                                    }
                                }
                            }

                            @Override
                            public void onNext(List<ChargeRecord> chargeRecords) {
                                super.onNext(chargeRecords);
                                try {
                                    getMvpView().handleNext(chargeRecords);
                                } catch (Exception ignore) {
                                }
                            }
                        });
        // Tracked in the base presenter's mPendingSubscriptions together with the other running
        // requests.
        mPendingSubscriptions.add(subscription);
    }

    /**
     * Loads the balance and then the current page of bills in one chain; with an empty token it
     * skips the network, shows a zero balance and reports an error.
     */
    public void getAccountInfo() {
        final String token = ((BaseActivity) mContext).getAppEnv().getToken();
        if (TextUtils.isEmpty(token)) {
            try {
                //余额
                getMvpView().setBalance(0f);
                getMvpView().handleError();
            } catch (Exception ignore) {
            }

            return;
        }

        BalanceRequest balanceRequest = new BalanceRequest(token);

        // Each balance response sets the view's balance on the main thread; the chain then moves
        // to an io thread to build and send the bill request.
        Subscription subscription = mDataManager.getUserBalance(balanceRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseGetUserBalance>() {
                    @Override
                    public void call(ResponseGetUserBalance responseGetUserBalance) {
                        try {
                            //余额
                            getMvpView().setBalance(responseGetUserBalance.detail.balance);
                        } catch (Exception ignore) {
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<ResponseGetUserBalance, Observable<ResponseUserBill>>() {
                    @Override
                    public Observable<ResponseUserBill> call(ResponseGetUserBalance responseGetUserBalance) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        UserBillCmd cmd = new UserBillCmd();
                        // token is the final local read at the top of this method and is captured
                        // by this inner class.
                        cmd.setToken(token);
                        // page is read when the balance response arrives, not when getAccountInfo
                        // is called.
                        cmd.setPage(page);

                        //设定结束时间为明天，开始时间为一个月前的当前日期

                        Calendar endCalendar = Calendar.getInstance();
                        endCalendar.add(Calendar.DATE, 1);

                        String endTimeStr = sdf.format(endCalendar.getTime());

                        Calendar startCalendar = Calendar.getInstance();
                        startCalendar.add(Calendar.MONTH, -1);
                        String startTimeStr = sdf.format(startCalendar.getTime());

                        cmd.setTimeBound(startTimeStr, endTimeStr);

                        return mDataManager.getAccountInfo(cmd);
                    }
                }).map(new Func1<ResponseUserBill, List<ChargeRecord>>() {
                    @Override
                    public ArrayList<ChargeRecord> call(ResponseUserBill responseUserBill) {
                        int total = responseUserBill.getTotal();
                        Log.e(TAG, "111 total = " + total);
                        // Same ceiling formula as loadMore, but this map is not behind
                        // observeOn(mainThread), so maxPage is written on whichever thread
                        // delivers the bill response.
                        maxPage = total / 10 + (total % 10 > 0 ? 1 : 0);
                        Log.e(TAG, "222 maxPage = " + maxPage);

                        ArrayList<ChargeRecord> recordList = responseUserBill.getChargeRecords();
                        return recordList;
                    }
                }).doOnNext(new Action1<List<ChargeRecord>>() {
                    @Override
                    public void call(List<ChargeRecord> chargeRecords) {
                        if (chargeRecords == null) {
                            throw new ListEmptyException();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<ChargeRecord>>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // No page rollback here, because this flow never advances page.
                        if (e instanceof ListEmptyException) {
                            try {
                                getMvpView().handleError();
                            } catch (Exception ignore) {
                            }
                        }
                    }

                    @Override
                    public void onNext(List<ChargeRecord> chargeRecords) {
                        super.onNext(chargeRecords);
                        try {
                            getMvpView().handleNext(chargeRecords);
                        } catch (Exception ignore) {
                        }
                    }
                });

        // Runs right after subscribing, on the calling thread, to clear paging left by earlier
        // loads; the bill request reads page later, inside flatMap.
        reset();
        mPendingSubscriptions.add(subscription);
    }
}
