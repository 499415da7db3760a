/*
 * Hosts two offer fragments in a ViewPager, with matching tabs, that share one search box, one
 * suggestion adapter and OfferPresenter. onCreate binds views with ButterKnife and runs the
 * activity component's inject. It then sets up search and then the tabs, and only after that
 * attaches the presenter to this view. Each edit of the search text, after 100 ms with no further
 * change, refreshes the fragment on the current page. currentPage is kept in step by the pager's
 * page-change listener. onDestroy detaches the presenter and disposes any pending search timer.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.adapter.OfferPagerAdapter;
import com.chinamobile.iot.easiercharger.adapter.StringListAdapter;
import com.chinamobile.iot.easiercharger.ui.base.BaseActivity;
import com.chinamobile.iot.easiercharger.ui.base.BaseView;
import com.chinamobile.iot.easiercharger.ui.offer.BaseOfferFragment;
import com.chinamobile.iot.easiercharger.ui.offer.OfferDiscountFragment;
import com.chinamobile.iot.easiercharger.ui.offer.OfferPresenter;
import com.chinamobile.iot.easiercharger.ui.offer.OfferTicketFragment;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OfferCenterActivity extends BaseActivity implements BaseView {

    OfferPresenter offerPresenter;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.auto_complete)
    AutoCompleteTextView mAutoComplete;
    @BindView(R.id.search)
    ImageView mSearch;
    @BindView(R.id.vp_offer)
    ViewPager offerPager;

    OfferPagerAdapter pagerAdapter;
    StringListAdapter searchAdapter;
    /**
     * Index into pagerAdapter of the fragment that search refreshes: 0 is the ticket fragment and
     * 1 the discount fragment, following the order in initTabs.
     */
    private int currentPage;

    private Disposable searchDisposable;

    private void initSearch() {
        // Suggestions start after one typed character.
        mAutoComplete.setThreshold(1);
        mAutoComplete.setAdapter(searchAdapter);
        mAutoComplete.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Debounce: restart the delayed search on every change
                if (searchDisposable != null && !searchDisposable.isDisposed()) {
                    searchDisposable.dispose();
                }
                // Example: three keystrokes 50 ms apart dispose the first two timers, so a single
                // refresh runs 100 ms after the last key, delivered on the main thread.
                searchDisposable = io.reactivex.Observable.timer(100L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // currentPage is read when the timer fires, not when the text
                                // changed, so switching tabs within the 100 ms refreshes the newly
                                // shown tab.
                                pagerAdapter.getItem(currentPage).refresh();
                            }
                        });
            }
        });
    }

    private void initTabs() {
        // setupWithViewPager below rebuilds the tabs from the pager adapter's titles, which are
        // the same two strings given to OfferPagerAdapter.
        TabLayout tabLayout = tablayout;
        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setText("优惠券活动");
        tabLayout.addTab(tab1);
        tabLayout = tablayout;
        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText("折扣活动");
        tabLayout.addTab(tab2);

        // Both fragments get the same presenter, search box and suggestion adapter, so they work
        // against one shared query field.
        final List<BaseOfferFragment> fragmentList = new ArrayList<>();
        final OfferTicketFragment ticketFragment = OfferTicketFragment.newInstance();
        ticketFragment.setPresenter(offerPresenter);
        ticketFragment.setSearchText(mAutoComplete);
        ticketFragment.setSearchListener(searchAdapter);
        final OfferDiscountFragment discountFragment = OfferDiscountFragment.newInstance();
        discountFragment.setSearchText(mAutoComplete);
        discountFragment.setPresenter(offerPresenter);
        discountFragment.setSearchListener(searchAdapter);
        fragmentList.add(ticketFragment);
        fragmentList.add(discountFragment);
        pagerAdapter = new OfferPagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList("优惠券活动", "折扣活动"));
        offerPager.setAdapter(pagerAdapter);
        offerPager.setCurrentItem(0);
        // Set directly to match the starting page; later changes come only from onPageSelected.
        currentPage = 0;
        tablayout.setupWithViewPager(offerPager);
        offerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int value) {

            }
        });


    }

    @OnClick(R.id.menu)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu:
                onBackPressed();
                break;
            case R.id.search:
                // An empty search box does nothing; otherwise the current page refreshes at once,
                // without the debounce delay.
                if (TextUtils.isEmpty(mAutoComplete.getText())) return;
                pagerAdapter.getItem(currentPage).refresh();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_center);
        ButterKnife.bind(this);
        getActivityComponent().inject(this);
        initSearch();
        initTabs();
        // Attached after initTabs has given the presenter to both fragments.
        offerPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        offerPresenter.detachView();
        // Disposing the pending timer stops its callback from reaching the pager adapter after
        // destruction.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
    }
}
