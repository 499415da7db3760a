/*
 * Screen where the user enters a card id and submits it through exchangeTimeCard, together with
 * the session token read from MyApp. The id is trimmed and upper-cased, and an empty field sends
 * nothing. On success TCAddressActivity opens for a result and gets the id, and this screen closes
 * only when that activity returns RESULT_OK.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.ResponseBaseBean;
import com.chinamobile.iot.easiercharger.command.ExchangeTCRequest;
import com.chinamobile.iot.easiercharger.data.remote.ApiService;
import com.chinamobile.iot.easiercharger.ui.base.ErrorObserver;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ReplaceTimeCardActivity extends ToolbarBaseActivity implements View.OnClickListener {

    private EditText idInput;
    /**
     * Filled in onCreate from MyApp's session token, not from a separate user id.
     */
    private String userId;

    /**
     * Request code for TCAddressActivity; onActivityResult compares against it.
     */
    private int requestCode = 2;

    /**
     * Returns null for blank input, otherwise the trimmed upper-case text: " ab12 " gives "AB12".
     */
    private String getUpperCaseId() {
        String id = idInput.getText().toString().trim();
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        return id.toUpperCase();
    }

    private void submitExchange() {
        // Declared final so the observer below can put the same id into the extras.
        final String id = getUpperCaseId();
        // An empty field returns without any message or request.
        if (id == null) {
            return;
        }

        ExchangeTCRequest req = new ExchangeTCRequest(userId, id);
        // The network call runs on the io scheduler and the result is delivered on the main
        // thread, where starting an activity is allowed.
        ApiService.ApiServiceFactory.create(this)
                .exchangeTimeCard(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseBaseBean>(this) {
                    @Override
                    public void onNext(ResponseBaseBean s) {
                        Bundle bundle = new Bundle();
                        bundle.putString("staid", id);
                        // The id is passed under key "staid".
                        startActivityForResultWithExtras(bundle, TCAddressActivity.class, requestCode);
                    }

                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or a cancel from TCAddressActivity, leave this screen open.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confitm:
                submitExchange();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_tc);
        setTitle(R.string.my_acc_title);

        getActivityComponent().inject(this);

        userId = MyApp.getInstance().getToken();

        idInput = findViewById(R.id.ed_id);
        findViewById(R.id.confitm).setOnClickListener(this);
    }
}
