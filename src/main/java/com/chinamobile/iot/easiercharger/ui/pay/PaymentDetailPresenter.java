/*
 * Loads the user's payment records from the last month, ten per page and one page per loadNextPage
 * call, and hands each page to PaymentDetailView. The presenter keeps the page cursor and a page
 * count derived from the server's total. resetPaging must be called before starting again from the
 * first page.
 */
package com.chinamobile.iot.easiercharger.ui.pay;

import android.content.Context;

import com.chinamobile.iot.easiercharger.bean.PaymentDetailRespone;
import com.chinamobile.iot.easiercharger.command.PaymentDetailRequest;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.data.remote.ListEmptyException;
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

public class PaymentDetailPresenter extends BasePresenter<PaymentDetailView> {
    /**
     * pageIndex is the last page requested, counting from 1 once loading starts; pageCount starts
     * at 2 so the first pages can be requested before any total is known.
     */
    int pageIndex,pageCount;
    public PaymentDetailPresenter(Context context, DataManager dataManager) {
        super(context, dataManager);
        pageIndex=0;
        pageCount=2;
    }

    public void resetPaging(){
        pageIndex=0;
        pageCount=2;
    }

    public void loadNextPage(){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault());
        // The index is incremented before the check, so every call past the last page keeps
        // failing here. For example, with pageCount 3 the fourth call shows the load error and
        // sends no request.
        if(++pageIndex>pageCount){
            try{
                getView().showLoadError();
            }catch (Exception e){}
            return;
        }
        // The query window runs from exactly one month ago up to now, and both ends are formatted
        // in the default locale.
        String end_date = sdf.format(Calendar.getInstance().getTime());
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH,-1);
        String start_date = sdf.format(cal.getTime());
        PaymentDetailRequest req = new PaymentDetailRequest(start_date, end_date,pageIndex,10);
        dataManager.getPaymentDetail(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<PaymentDetailRespone, List<PaymentDetailRespone.DetailBean>>() {
                    @Override
                    public List<PaymentDetailRespone.DetailBean> apply(PaymentDetailRespone respone) {
                        int total=respone.getTotal();
                        // Rounds total/10 up: a total of 25 gives 2+1 = 3 pages, 20 gives 2, and 0
                        // gives 0.
                        pageCount = total/10+((total%10>0)?1:0);
                        return respone.getDetail();
                    }
                })
                .doOnNext(new Consumer<List<PaymentDetailRespone.DetailBean>>() {
                    @Override
                    public void accept(List<PaymentDetailRespone.DetailBean> detailBeen) {
                        // A null list becomes ListEmptyException so that onError shows the empty
                        // state.
                        if(detailBeen==null)throw new ListEmptyException();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<List<PaymentDetailRespone.DetailBean>>(context) {
                    @Override
                    public void onNext(List<PaymentDetailRespone.DetailBean> detail) {
                        super.onNext(detail);
                        try{
                            getView().showPaymentDetails(detail);
                        }catch (Exception e){}
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(e instanceof ListEmptyException){
                            try{
                                getView().showEmptyDetails();
                            }catch (Exception e1){}
                        }else{
                            // Any other failure steps the index back, so the next call asks for
                            // the same page again.
                            pageIndex--;
                        }
                    }
                });
    }
}
