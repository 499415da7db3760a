/*
 * Lets a logged-in user close their account after giving a reason. A click on the clear button
 * checks the reason, and a confirmation dialog then sends the token and reason to the server. On a
 * successful response the stored token and user name are blanked and the login screen replaces
 * this one. Failed requests are left to ErrorObserver.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.ResponseBaseBean;
import com.chinamobile.iot.easiercharger.command.ClearUserRequest;
import com.chinamobile.iot.easiercharger.data.remote.ApiService;
import com.chinamobile.iot.easiercharger.ui.base.ErrorObserver;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;
import com.chinamobile.iot.easiercharger.util.HtmlUtils;

public class ClearUserActivity extends ToolbarBaseActivity implements View.OnClickListener {
    /**
     * Set in onCreate; read once to check the reason and again when the request is built.
     */
    private EditText reasonInput;

    private void showCancelDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.confirm_clear_title);
        builder.setMessage(R.string.confirm_clear_message);
        builder.setPositiveButton("确认注销", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The reason is read again here rather than carried over from onClick, so the
                // request holds the field's text at the moment of confirmation.
                ClearUserRequest request = new ClearUserRequest(MyApp.getInstance().getToken(), reasonInput.getText().toString());
                ApiService.ApiServiceFactory.create(ClearUserActivity.this)
                        .clearUser(request)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ErrorObserver<ResponseBaseBean>(ClearUserActivity.this) {
                            @Override
                            public void onNext(ResponseBaseBean rsp) {
                                // Once the token is blank, checkLogin in ChargeStatusFrag treats
                                // the user as logged out.
                                MyApp.getInstance().setToken("");
                                MyApp.getInstance().setUserName("");
                                Intent intent = new Intent(ClearUserActivity.this, LoginActivity.class);
                                startActivity(intent);
                                // finish removes this screen, so going back from the login screen
                                // does not return here.
                                finish();
                            }
                        });
            }
        });
        // The second button has no listener; it only closes the dialog and nothing is sent.
        builder.setNegativeButton("暂不注销", null);
        builder.show();
    }

    /**
     * Reads the reason from the field. If HtmlUtils.isEmpty reports it empty, a toast shows. A
     * reason of 201 characters gets the length toast. A reason of 1 to 200 characters opens the
     * confirmation dialog. Length counts Java chars.
     */
    @Override
    public void onClick(View v) {
        String reason = reasonInput.getText().toString();
        if(HtmlUtils.isEmpty(reason)) {
            showToast("请填写完整注销原因");
        } else if(reason.length() > 200) {
            showToast("输入内容超过200个字符");
        } else {
            showCancelDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clear_user);
        setTitle(R.string.cleat);
        // Only the clear button is registered with this listener, so onClick does not check view
        // ids.
        findViewById(R.id.clear).setOnClickListener(this);
        reasonInput = findViewById(R.id.clear_reason);
    }
}
