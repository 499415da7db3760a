package com.chinamobile.iot.easiercharger.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;
import com.chinamobile.iot.easiercharger.ui.pcard.HashPCardFragment;
import com.chinamobile.iot.easiercharger.ui.pcard.NoPCardFragment;
import com.chinamobile.iot.easiercharger.ui.pcard.PCardPresenter;
import com.chinamobile.iot.easiercharger.ui.pcard.PCardView;

/**
 * The power card screen: shows NoPCardFragment or HashPCardFragment, depending on whether the user
 * has a card, and lets the fragments open the card detail on top.
 */
public class PowerCardActivity extends ToolbarBaseActivity implements PCardView, FragmentSwitchListener {

    PCardPresenter mPowerCardPresenter;

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_pcard_content, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void showHasCard(boolean yes) {
        if (yes) {
            HashPCardFragment fragment = HashPCardFragment.newInstance(this);
            fragment.setPresenter(mPowerCardPresenter);
            showFragment(fragment);
        } else {
            showFragment(new NoPCardFragment());
        }
    }

    /**
     * The card is gone: leave the detail page and check again, which shows NoPCardFragment.
     */
    @Override
    public void onCardOutFinished() {
        getSupportFragmentManager().popBackStackImmediate();
        mPowerCardPresenter.checkHasCard();
    }

    /**
     * Back returns from `to` to `from`.
     */
    @Override
    public void switchFragment(Fragment from, Fragment to) {
        getSupportFragmentManager().beginTransaction()
                .hide(from)
                .add(R.id.fl_pcard_content, to)
                .addToBackStack(null)
                .commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 is AddPCardActivity started by NoPCardFragment; a new card was bound.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            mPowerCardPresenter.checkHasCard();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from swapping the card: the fragments refresh from the card posted on the RxBus.
        mPowerCardPresenter.loadCard();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_card);
        setTitle(R.string.pcard_title);

        getActivityComponent().inject(this);
        mPowerCardPresenter.attachView(this);
        mPowerCardPresenter.checkHasCard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPowerCardPresenter.detachView();
    }
}
