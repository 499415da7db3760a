package com.chinamobile.iot.easiercharger.adapter;

import androidx.fragment.app.f_2;
import androidx.fragment.app.i;

import com.chinamobile.iot.easiercharger.ui.offer.BaseOfferFragment;

import java.util.List;

/**
 * Pages pair offers and titles by index, so titles needs an entry for every offer.
 */
public class OfferPagerAdapter extends i{
    private List<BaseOfferFragment> offers;
    private List<String> titles;

    public OfferPagerAdapter(f_2 fm, List<BaseOfferFragment> offers, List<String> titles) {
        super(fm);
        this.offers = offers;
        this.titles = titles;
    }

    @Override
    public int a() {
        // A null offers list counts as no pages, and c then returns null.
        return offers == null ? 0 : offers.size();
    }

    @Override
    public CharSequence a(int position) {
        return titles.get(position);
    }

    @Override
    public BaseOfferFragment c(int position) {
        return offers == null? null : offers.get(position);
    }
}
