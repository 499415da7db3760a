/*
 * Lets the user send a short text explanation for one order. onCreate sets the layout and title,
 * runs injection, binds views, and fills the bill number and the start and end times from intent
 * extras. Submitting validates the text, disables the button and sends an OrderExplainRequest
 * through DataManager. A success code returns RESULT_OK and finishes; other codes or errors show a
 * message, and the button is enabled again.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.common.Constants;
import com.chinamobile.iot.easiercharger.bean.ResponseBaseBean;
import com.chinamobile.iot.easiercharger.command.OrderExplainRequest;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.ui.base.ErrorObserver;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;
import com.chinamobile.iot.easiercharger.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class OrderExplainActivtiy extends ToolbarBaseActivity {

    /**
     * Set by getActivityComponent().inject in onCreate; used only for explainOrder.
     */
    @Inject
    DataManager dataManager ;
    @BindView(R.id.question_input)
    EditText question_input;
    @BindView(R.id.order_no)
    TextView order_no;
    @BindView(R.id.order_start_time)
    TextView order_start;
    @BindView(R.id.order_end_time)
    TextView order_end;
    @BindView(R.id.submit)
    TextView tv_submit;

    private void fillOrderInfo(){
        // The starting intent must carry extras, since getExtras returns null otherwise. A missing
        // key shows as an empty string.
        Bundle extras=getIntent().getExtras();
        order_no.setText(extras.getString("billnum",""));
        order_start.setText(extras.getString("start",""));
        order_end.setText(extras.getString("end",""));
    }

    @OnClick({R.id.submit})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // Trimmed, so input made only of spaces counts as empty.
                String edit_content = question_input.getText().toString().trim();

                if (TextUtils.isEmpty(edit_content)) {
                    ToastUtils.showToast(this, R.string.error_user_name_is_empty);
                    return;
                }

                // Checked on the trimmed text: 100 characters pass, 101 are rejected.
                if (edit_content.length() > 100) {
                    ToastUtils.showToast(this, R.string.toolong);
                    return;
                }

                // Disabled before the request so repeated taps cannot send duplicates; onComplete
                // and onError enable it again.
                tv_submit.setClickable(false);

                // The bill number is taken from the displayed text, which came from the billnum
                // extra.
                OrderExplainRequest request=new OrderExplainRequest(order_no.getText().toString(),edit_content);
                // The first subscribeOn (io) decides where the request itself runs. The later
                // subscribeOn(mainThread) governs doOnSubscribe, so the loading dialog is shown on
                // the main thread.
                dataManager.explainOrder(request)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                showLoading(getString(R.string.loading), false);
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ErrorObserver<ResponseBaseBean>(this) {
                            @Override
                            public void onNext(ResponseBaseBean responseBase) {
                                // Either branch is followed by onComplete, which hides the loading
                                // dialog.
                                if (responseBase.getCode() == Constants.WEB_RESP_CODE_SUCCESS) {
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    showToast(responseBase.getMessage());
                                }
                            }

                            @Override
                            public void onComplete() {
                                // Failures from hideLoading are swallowed so the button is always
                                // re-enabled.
                                try {
                                    hideLoading();
                                } catch (Exception e) {
                                }
                                tv_submit.setClickable(true);
                            }
                            @Override
                            public void onError(Throwable t) {
                                // ErrorObserver's own handling runs first. The same cleanup as
                                // onComplete follows, because the stream ends with only one of the
                                // two.
                                super.onError(t);

                                try {
                                    hideLoading();
                                } catch (Exception e) {
                                }
                                showToastRes(R.string.operation_failed);
                                tv_submit.setClickable(true);
                            }
                        });
                break;
        }

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activtiy_order_explain);
        setTitle(R.string.order_explain);
        // Injection and binding happen before fillOrderInfo, which writes into the bound
        // TextViews.
        getActivityComponent().inject(this);
        ButterKnife.bind(this);
        fillOrderInfo();
    }
}
