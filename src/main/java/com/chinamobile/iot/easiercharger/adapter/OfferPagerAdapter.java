/*
 * Supplies a pager with offer fragments and their tab titles, read by position from two lists the
 * caller passes in. The lists are kept as given, so titles needs an entry for every index of
 * offers.
 */
package com.chinamobile.iot.easiercharger.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.chinamobile.iot.easiercharger.ui.offer.BaseOfferFragment;

import java.util.List;

public class OfferPagerAdapter extends FragmentPagerAdapter{
    private List<BaseOfferFragment> offers;
    private List<String> titles;

    public OfferPagerAdapter(FragmentManager fm, List<BaseOfferFragment> offers, List<String> titles) {
        super(fm);
        this.offers = offers;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null offers list counts as no pages, and getItem then returns null.
        return offers == null ? 0 : offers.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A title is paired with a fragment only by sharing its index.
        return titles.get(position);
    }

    @Override
    public BaseOfferFragment getItem(int position) {
        return offers == null? null : offers.get(position);
    }
}
