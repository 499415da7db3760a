/*
 * Screen that asks the user to confirm joining an operator's monthly plan, or tells them they
 * already have one. It reads the status, operatorId and operatorName extras from its Intent and
 * shows the matching text with the operator name. With status 1 the button asks the presenter to
 * bind the plan and closes the screen when it reports done. With any other status the button just
 * closes the screen.
 */
package com.chinamobile.iot.easiercharger.ui.monthly;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;

import java.util.Locale;

public class MonthlyActivity extends ToolbarBaseActivity implements MonthlyView {
    /**
     * Read once from the Intent; 1 means the user can still bind, and any other value, including
     * the default 0 when the extra is absent, shows the already-bound text.
     */
    private int status;
    MonthlyPresenter presenter;

    @BindView(R.id.text)
    TextView mText;
    @BindView(R.id.button)
    Button mButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly);
        ButterKnife.bind(this);
        setTitle(R.string.confirm_monthly);

        // presenter is dereferenced on the next line, so it has to be set by the time this
        // injection returns.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        status = getIntent().getIntExtra("status", 0);
        final String operatorId = getIntent().getStringExtra("operatorId");
        String operatorName = getIntent().getStringExtra("operatorName");
        if (status == 1) {
            mText.setText(String.format(Locale.getDefault(), getString(R.string.confirm_bind_monthly), operatorName));
        } else {
            mText.setText(String.format(Locale.getDefault(), getString(R.string.already_monthly), operatorName));
        }
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == 1) {
                    // The presenter calls onDone only after a successful response, so a failed
                    // bind leaves this screen open.
                    presenter.bindMonthly(operatorId, new MonthlyView.DoneCallback() {
                        @Override
                        public void onDone() {
                            finish();
                        }
                    });
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
