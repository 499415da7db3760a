/*
 * Edits the user's name and gender. The finish button checks that the name is not empty, then
 * sends the name, a gender string from the radio button and the token to the server. On success it
 * updates the name in the cached user info and closes. Only the name is written back locally; the
 * gender is sent but not stored here.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.ResponseBaseBean;
import com.chinamobile.iot.easiercharger.command.EditUserRequest;
import com.chinamobile.iot.easiercharger.data.remote.ApiService;
import com.chinamobile.iot.easiercharger.ui.base.ErrorObserver;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class EditUserInfoActivity extends ToolbarBaseActivity implements View.OnClickListener {
    private EditText nameInput;
    private RadioButton maleRadio;

    private void saveUserInfo() {
        // An empty name stops here with a toast and no request is made.
        if (TextUtils.isEmpty(nameInput.getText())) {
            showToastRes(R.string.error_captcha_is_empty);
            return;
        }
        // A checked male button gives "男"; anything else, including neither button being checked,
        // gives "女".
        final String gender = maleRadio.isChecked() ? "男" : "女";
        // Kept as a final copy so the success callback stores the exact name that was sent, even
        // if the field changes while the request runs.
        final String name = nameInput.getText().toString();
        EditUserRequest request = new EditUserRequest(nameInput.getText().toString(),
                gender, MyApp.getInstance().getToken());

        ApiService.ApiServiceFactory.create(this)
                .editUser(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseBaseBean>(this) {
                    @Override
                    public void onNext(ResponseBaseBean rsp) {
                        MyApp.getInstance().getUserInfo().setName(name);
                        EditUserInfoActivity.this.finish();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only btn_finish is registered, but the id is still checked before saving.
        if (v.getId() == R.id.btn_finish) {  // 保存修改
            saveUserInfo();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_info);
        setTitle(R.string.edit_user);
        findViewById(R.id.btn_finish).setOnClickListener(this);
        nameInput = findViewById(R.id.username);
        maleRadio = findViewById(R.id.man);
    }
}
