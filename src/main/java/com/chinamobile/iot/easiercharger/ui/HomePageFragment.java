/*
 * Home screen fragment that shows total energy used, an unread-messages dot and a nested
 * ChargeStatusFrag that holds the current charge point. onCreateView binds the views, registers
 * with EventBus and adds the child fragment under a fixed tag. onResume then loads the total, the
 * unread flag and the charge status, and each ChargeStatusEvent loads the status again. The host
 * activity must implement LoadingView, which opens the menu and messages. Presenters follow the
 * fragment's onCreate/onDestroy, while EventBus registration follows the view's lifetime.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.event.ChargeStatusEvent;
import com.chinamobile.iot.easiercharger.module.ChargeStatus;
import com.chinamobile.iot.easiercharger.ui.base.BaseFragment;
import com.chinamobile.iot.easiercharger.ui.charge.ChargePresenter;
import com.chinamobile.iot.easiercharger.ui.charge.ChargeView;
import com.chinamobile.iot.easiercharger.ui.summary.SummaryPresenter;
import com.chinamobile.iot.easiercharger.ui.summary.SummaryView;
import com.chinamobile.iot.easiercharger.util.TypefaceCache;
import com.chinamobile.iot.iotlibs.views.DotImageView;

import de.greenrobot.event.EventBus;

public class HomePageFragment extends BaseFragment implements
        SummaryView, ChargeView {
    @BindView(R.id.textView2)
    TextView mTextView2;
    @BindView(R.id.msg_btn)
    DotImageView mMsgBtn;
    @BindView(R.id.menu)
    ImageView mMenu;
    @BindView(R.id.total_used_elec)
    TextView mTotalUsedElec;
    /**
     * The host activity, set in onAttach and cleared in onDetach; the click handlers check it for
     * null.
     */
    private LoadingView listener;
    private MyApp app;
    /**
     * Created in onCreateView, or looked up by tag after recreation; loadChargeStatus does nothing
     * while it is null.
     */
    ChargeStatusFrag chargeStatusFrag;
    SummaryPresenter summaryPresenter;
    ChargePresenter chargeStatusPresenter;

    private void showTotalUsedElec(String sum) {
        mTotalUsedElec.setText(String.format(getString(R.string.main_total_use_format), sum));
    }

    private void openMenu() {
        if (listener != null) {
            listener.openMenu();
        }
    }

    /**
     * When a status arrives, it is stored in the app, the logged-in flag is set, and its first
     * point (index 0) goes to the child fragment. With no status, the app's stored status is
     * reset, the flag is cleared and the child gets the default point, so its button still has a
     * point to act on.
     */
    public void loadChargeStatus() {
        if (chargeStatusFrag == null) {
            return;
        }
        chargeStatusPresenter.loadChargingStatus(new ChargeView.StatusCallback() {
            @Override
            public void onStatus(ChargeStatus status) {
                app.updateChargeStatus(status);
                app.setLoggedIn(true);
                chargeStatusFrag.setChargePoint(status
                        .getChargePoint(0));
            }

            @Override
            public void onNoStatus() {
                app.getChargeStatus().reset();
                app.setLoggedIn(false);
                chargeStatusFrag
                        .setChargePoint(ChargeStatus.getDefaultChargePoint());
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement LoadingView throws here, so every later use
        // of listener can assume the LoadingView type.
        if (context instanceof LoadingView) {
            listener = (LoadingView) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @OnClick({R.id.menu, R.id.msg_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu:
                openMenu();
                break;
            case R.id.msg_btn:
                if (listener != null) {
                    listener.openMessages();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
        summaryPresenter.attachView(this);
        chargeStatusPresenter.attachView(this);
        app = (MyApp) getActivity().getApplication();
        // After recreation the activity's fragment manager already holds the child under
        // "ChargeStatusFrag", so it is looked up instead of being created again. The child lives
        // in the activity's manager, not in a child fragment manager.
        if (savedInstanceState != null) {
            chargeStatusFrag = (ChargeStatusFrag) getActivity()
                    .getSupportFragmentManager().findFragmentByTag("ChargeStatusFrag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_main_page, container, false);
        ButterKnife.bind(this, v);
        // Paired with unregister in onDestroyView, so each view creation registers once.
        EventBus.getDefault().register(this);
        // A null typeface leaves the default font in place.
        Typeface typeface = TypefaceCache.getTypeface(getContext(), "fonts/impact.ttf");
        if (typeface != null) {
            mTotalUsedElec.setTypeface(typeface);
        }
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The field survives view recreation within the same fragment instance, so a new child is
        // made only when none was created or restored.
        if (chargeStatusFrag == null) {
            chargeStatusFrag = new ChargeStatusFrag();
        }
        // Only add the charge status fragment if it is not restored already
        if (!chargeStatusFrag.isAdded()
                && fm.findFragmentByTag("ChargeStatusFrag") == null) {
            ft.add(R.id.charge_status_vp, chargeStatusFrag,
                    "ChargeStatusFrag");
        }
        // Committed even when nothing was added; the transaction is then empty.
        ft.commit();
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        summaryPresenter.detachView();
        chargeStatusPresenter.detachView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /** Posted by ChargePresenter.stopCharge: the status is reloaded at once. */
    public void onEventMainThread(ChargeStatusEvent event) {
        loadChargeStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each lambda updates a view when the presenter calls back. All three loads run again on
        // every resume, so the values are current after returning from another screen.
        summaryPresenter.loadTotalElectricity(sum -> showTotalUsedElec(sum));
        summaryPresenter.checkUnreadMessages(unread -> mMsgBtn.setDotShown(unread));
        loadChargeStatus();
    }

}
