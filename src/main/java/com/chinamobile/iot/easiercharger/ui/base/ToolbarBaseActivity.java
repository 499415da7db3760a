/*
 * Activity base that wraps every content layout in a shared toolbar frame. setContentView inflates
 * activity_base, installs its toolbar as the support action bar with the built-in title hidden,
 * wires the back icon to finish, and inflates the caller's layout into the content container. The
 * title and right-button helpers then write into views inside that toolbar. getViewModel returns
 * null, so BVMActivity's observers stay off unless a subclass overrides it.
 */
package com.chinamobile.iot.easiercharger.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.chinamobile.iot.easiercharger.R;

public abstract class ToolbarBaseActivity extends BVMActivity {

    private FrameLayout contentLayout;   //内容区控件
    private Toolbar toolbar;


    protected void initBackButton() {
        findViewById(R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void hideToolbar() {
        toolbar.setVisibility(View.GONE);
    }

    /**
     * 设置右侧按钮
     *
     * @param title 标题
     * @param listener 事件监听器
     */
    public void setRightButton(CharSequence title, View.OnClickListener listener) {
        // Ignored until setContentView has assigned toolbar.
        if (toolbar != null) {
            View view = toolbar.findViewById(R.id.tv_right);
            if (view instanceof TextView) {
                ((TextView) view).setText(title);
                view.setVisibility(View.VISIBLE);
            }
            // The listener is attached even when tv_right is not a TextView, but the text and
            // visibility change only for a TextView.
            view.setOnClickListener(listener);
        }
    }

    public void setRightTextRes(int rightRes) {
        if (toolbar != null) {
            View view = toolbar.findViewById(R.id.tv_right);
            if (view instanceof TextView) {
                ((TextView) view).setText(rightRes);
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_base);

        toolbar = findViewById(R.id.tb_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false); // 不显示标题
        }
        initBackButton();
        contentLayout = findViewById(R.id.fl_content);
        // Passing fl_content as the root attaches the subclass layout directly under that
        // container.
        LayoutInflater.from(this).inflate(layoutResID, contentLayout);
    }

    @Override
    public void setTitle(int titleRes) {
        if (toolbar != null) {
            View view = toolbar.findViewById(R.id.tv_title);
            if (view != null) {
                if (view instanceof TextView) {
                    ((TextView)view).setText(titleRes);
                }
            }
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (toolbar != null) {
            View view = toolbar.findViewById(R.id.tv_title);
            if (view instanceof TextView) {
                ((TextView) view).setText(title);
            }
        }
    }

    @Override
    public BaseVModel getViewModel() {
        return null;
    }
}
