/*
 * Activity base that, on creation, subscribes the activity to its view model's message and status
 * streams. Messages become short toasts, and status changes show or hide the shared loading dialog
 * from BaseActivity.
 */
package com.chinamobile.iot.easiercharger.ui.base;

import android.os.Bundle;

import androidx.lifecycle.Observer;

public abstract class BVMActivity extends BaseActivity {
    private boolean active;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        active = true;
        // A subclass whose getViewModel returns null gets no observers, as with
        // ToolbarBaseActivity's default.
        observeViewModel();
    }

    private void observeViewModel() {
        BaseVModel viewModel = getViewModel();

        if (viewModel == null) {
            return;
        }

        viewModel.getMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                showToast(message);
            }
        });

        viewModel.getStatus().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (!isActive()) {
                    return;
                }

                // Status 0 shows the loading dialog without cancel-on-touch; any other value,
                // including null, hides it.
                if (integer != null && integer == 0) {
                    showLoading("加载中.....", false);
                } else {
                    hideLoading();
                }
            }
        });
    }

    protected final boolean isActive() {
        return active;
    }

    public abstract BaseVModel getViewModel();

}
