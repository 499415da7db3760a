/*
 * Tab listing discount offers in an EasyRecyclerView with paging; the page counter and loading
 * live in an OfferView presenter set from outside. The host must call setPresenter, setSearchText
 * and setSearchListener before the fragment loads. Refresh and load-more read the search box text,
 * and showItems feeds station names to the suggestion adapter. A refresh resets the discount page
 * to 0 and reloads, load-more requests the current page, and the presenter answers through
 * showItems or showError.
 */
package com.chinamobile.iot.easiercharger.ui.offer;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.adapter.OfferDiscountRecycleAdapter;
import com.chinamobile.iot.easiercharger.adapter.StringListAdapter;
import com.chinamobile.iot.easiercharger.bean.OfferCenterResponse;
import com.chinamobile.iot.easiercharger.util.LogUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OfferDiscountFragment extends BaseOfferFragment implements com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, ListCallback {
    /**
     * adapter must be non-null by onCreateView, which runs after the injection in onCreate.
     */
    OfferDiscountRecycleAdapter adapter;

    @BindView(R.id.offer_item)
    EasyRecyclerView discountRecycle;

    private Activity activity;
    private AutoCompleteTextView searchText;
    private StringListAdapter searchListener;

    private OfferView presenter;

    private void initRecycler() {
        discountRecycle.setAdapterWithProgress(adapter);
        discountRecycle.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false));

        // Reaching the 'more' footer calls onLoadMore on this fragment.
        adapter.setMore(R.layout.recycler_item_more, this);
        adapter.setNoMore(R.layout.recycler_item_nomore);
        // The error layout's onErrorClick callback retries through onRefresh; onErrorShow does nothing.
        adapter.setError(R.layout.recycler_item_error, new com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorClick() {
                onRefresh();
            }

            @Override
            public void onErrorShow() {

            }
        });

    }

    public static OfferDiscountFragment newInstance() {
        return new OfferDiscountFragment();
    }

    public OfferDiscountFragment setPresenter(OfferView presenter) {
        this.presenter = presenter;
        return this;
    }

    @Override
    public void onRefresh() {
        LogUtil.log("discount onRefresh---");
        // The page is reset before the load because loadDiscounts is handed the presenter's
        // current page.
        presenter.setDiscountPage(0);
        // searchText must have been set through setSearchText, otherwise this throws
        // NullPointerException.
        presenter.loadDiscounts(searchText.getText().toString(), presenter.getDiscountPage(), this);
    }

    @Override
    public void showError() {
        // pauseMore stops the load-more footer after a failure; the error footer's click then
        // retries through onRefresh.
        adapter.pauseMore();
    }

    @Override
    public void refresh() {
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        LogUtil.log(" discount onLoadMore");
        // Uses the current page without changing it here; any page advance has to come from the
        // presenter.
        presenter.loadDiscounts(searchText.getText().toString(), presenter.getDiscountPage(), this);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.activity = this.getActivity();
        View view = inflater.inflate(R.layout.fragment_offer, container, false);
        ButterKnife.bind(this, view);
        initRecycler();
        return view;
    }

    public void onResume() {
        super.onResume();
        // Each resume reloads from page 0 once a presenter is set.
        if (presenter != null) onRefresh();
    }

    public OfferDiscountFragment setSearchText(AutoCompleteTextView searchText) {
        this.searchText = searchText;
        return this;
    }

    public OfferDiscountFragment setSearchListener(StringListAdapter searchListener) {
        this.searchListener = searchListener;
        return this;
    }

    /**
     * Collects every station name and skips items whose station list is null. With override,
     * adapter.clear() runs before the items are added and the suggestions are replaced. Otherwise the
     * names are appended to the suggestions.
     */
    @Override
    public void showItems(List<OfferCenterResponse.DataBean.ActListBean> items, boolean override) {
        // Example: items whose station lists are [A, B], null and [C] give suggestions [A, B, C];
        // with override they replace the old suggestions, without it they are appended.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getStationNames() != null) {
                for (OfferCenterResponse.DataBean.ActListBean.StationNamesBean bean : items.get(i).getStationNames()) {
                    list.add(bean.getStationName());
                }
            }
        }
        if (override) {
            adapter.clear();
            adapter.addAll(items);
            searchListener.clear();
            searchListener.setItems(list);
        } else {
            adapter.addAll(items);
            searchListener.appendItems(list);
        }
    }
}
