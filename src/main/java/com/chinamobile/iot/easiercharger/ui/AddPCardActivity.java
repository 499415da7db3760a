/*
 * Lets the user add an electricity card or, when the "mode" extra is 1, swap an existing card for
 * a new one. The number is typed into the field or comes back as a scan from CaptureActivity under
 * request code 3. Either way, handleCardNo checks it as exactly eight hex characters. Add mode
 * then binds at once, while swap mode first shows a confirmation dialog and then calls swapCard.
 * Both requests run on the IO scheduler and are observed on the main thread; ApiException messages
 * go to the tips label and other errors to ErrorObserver's default handling.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.ResponseBaseBean;
import com.chinamobile.iot.easiercharger.command.ReqBindPcard;
import com.chinamobile.iot.easiercharger.command.ReqSwapPCard;
import com.chinamobile.iot.easiercharger.data.remote.ApiException;
import com.chinamobile.iot.easiercharger.data.remote.ApiService;
import com.chinamobile.iot.easiercharger.util.HtmlUtils;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;
import com.chinamobile.iot.easiercharger.ui.base.ErrorObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 添加或换绑电卡
 */

public class AddPCardActivity extends ToolbarBaseActivity  {

    @BindView(R.id.ed_card_no) EditText cardNo;
    @BindView(R.id.tv_tips) TextView tipsCard;
    @BindView(R.id.tv_add) Button button;
    private AlertDialog confirmDialog;
    private String oldCardNo;
    /**
     * Copied from the launching intent and sent unchanged in the swap request; stays 0 in add mode
     * or when the extra is absent.
     */
    private int chargeStatusRefreshTime;

    //  1 换绑电卡，0 添加电卡
    public int mode;

    private void initTitle() {
        Intent intent = getIntent();
        // Without an intent, mode keeps its default 0, so the screen behaves as add mode.
        if (intent == null) {
            return;
        }
        mode = intent.getIntExtra("mode", 0);
        if (mode == 1) {
            // oldCardNo stays null if the caller gave no "no" extra, and that null then appears in
            // the dialog text and the swap request.
            oldCardNo = intent.getStringExtra("no");
            chargeStatusRefreshTime = intent.getIntExtra("charge_status_refresh_time", 0);
            setTitle("换绑电卡");
            button.setText("换绑电卡");
        } else {
            setTitle(R.string.add_pcard);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addpcard);
        // Injection and ButterKnife binding must come before initTitle, which writes to the bound
        // button in swap mode.
        this.getActivityComponent().inject(this);
        ButterKnife.bind(this);
        initTitle();
    }
    private void bindCard(String no) {
        String token = MyApp.getInstance().getToken();
        ReqBindPcard command = new ReqBindPcard(token, no);
        ApiService.ApiServiceFactory.create(this).bindPCard(command).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorObserver<ResponseBaseBean>(this) {
            @Override
            public void onNext(ResponseBaseBean responseBaseBean) {
                showToast(responseBaseBean.getMessage());
                // Only add mode reports RESULT_OK to its caller; a successful swap closes the
                // screen without setting a result.
                if (mode != 1) {
                    setResult(RESULT_OK, null);
                }
                finish();
            }

            // This overrides ErrorObserver's onError. ApiException messages reach the tips label;
            // other errors get ErrorObserver's handling.
            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (t instanceof ApiException) {
                    tipsCard.setText(t.getMessage());
                    tipsCard.setVisibility(View.VISIBLE);
                } else {
                    super.onError(t);
                }
            }
        });
    }
    private void handleCardNo(String no) {
        if (HtmlUtils.isEmpty(no)) {
            return;
        }
        // Upper-casing before matching lets lower-case input pass, e.g. "1a2b3c4d" becomes
        // "1A2B3C4D", and that normalized form is written back to the field.
        no = no.toUpperCase();
        // matches() needs the whole string to be eight characters from 0-9 and A-F, so "1A2B3C4"
        // (seven) or "1A2B3C4G" is rejected with a toast and no request.
        Pattern pattern = Pattern.compile("[0-9A-F]{8}");
        Matcher matcher = pattern.matcher(no);
        if (!matcher.matches()) {
            showToast("输入卡号有误!");
            return;
        }
        tipsCard.setVisibility(View.GONE);
        // In swap mode this write matters: the dialog's confirm button reads the number back from
        // the field, not from the newCardNo argument.
        cardNo.setText(no);
        if(mode == 1) {
            showSwapDialog(no);
        } else {
            bindCard(no);
        }
    }
    private void showSwapDialog(String newCardNo) {
        // The dialog is built once and reused; only its message is refreshed on each call so it
        // names the current new and old numbers.
        if (confirmDialog == null) {
            confirmDialog = new AlertDialog.Builder(this)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String no = cardNo.getText().toString();
                            swapCard(no);
                        }
                    }).setNegativeButton("取消", null)
                    .create();
        }
        confirmDialog.setMessage(getString(R.string.swap_tips, newCardNo, oldCardNo));
        confirmDialog.show();
    }

    public void swapCard(String newCardNo) {
        String token = MyApp.getInstance().getToken();
        ReqSwapPCard command = new ReqSwapPCard(token, oldCardNo, newCardNo, chargeStatusRefreshTime);
        ApiService.ApiServiceFactory.create(this).swapPCard(command).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseBaseBean>(this) {
                    @Override
                    public void onNext(ResponseBaseBean baseResponse) {
                        // A successful swap only closes the screen, with no toast and no result
                        // for the caller.
                        finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        if (t instanceof ApiException) {
                            tipsCard.setText(t.getMessage());
                            tipsCard.setVisibility(View.VISIBLE);
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 3 is the request code used when launching the scanner from the scan button.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            if (data != null) {
                String result = data.getStringExtra("activity");
                // Keeps the text after the first '=', e.g. "card=1A2B3C4D" gives "1A2B3C4D"; with
                // no '=', indexOf returns -1 and the whole string is kept.
                String serialNumber = result.substring(result.indexOf("=") + 1);
                handleCardNo(serialNumber);
            }
        }
    }


    @OnClick({R.id.tv_add,R.id.tv_scan_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                handleCardNo(cardNo.getText().toString());
                break;
            case R.id.tv_scan_add:
                Intent intent = new Intent(this, CaptureActivity.class);
                // Passing 3 as the "activity" extra makes CaptureActivity return the raw scan text
                // instead of treating it as a charging code.
                intent.putExtra("activity",3);
                startActivityForResult(intent,3);
                break;
        }
    }
}
