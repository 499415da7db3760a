/*
 * Shows the stations that a time card can be moved to, and submits the move. The presenter feeds
 * this screen through showStations, which appends to the adapter, and through showDistrict, which
 * fills the area picker. Stations load first in onCreate with no area, again on each load-more and
 * again after each area pick, always with the card id read from the intent. The exchange button
 * sends the card id and the adapter's selected station, and showExchangeSuccess ends the screen
 * with RESULT_OK.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.adapter.StationAdapter;
import com.chinamobile.iot.easiercharger.bean.ExchangeStationResponse;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;
import com.chinamobile.iot.easiercharger.ui.exchange.ExchangeStationPresenter;
import com.chinamobile.iot.easiercharger.ui.exchange.ExchangeStationView;
import com.chinamobile.iot.easiercharger.view.AddressPickerDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * Lists the stations a time card may move to, filtered by the area picked in AddressPickerDialog.
 * The card id comes in the extra "staid"; a submitted exchange returns RESULT_OK.
 */
public class TCAddressActivity extends ToolbarBaseActivity implements ExchangeStationView, View.OnClickListener,
        RecyclerArrayAdapter.OnLoadMoreListener, AddressPickerDialog.AddressPickedListener {

    StationAdapter stationAdapter;

    ExchangeStationPresenter presenter;

    private String integralId;

    private TextView addressView;

    /**
     * Created with the activity so that initViews can register this screen as its callback.
     */
    private AddressPickerDialog addressPicker = new AddressPickerDialog();

    /**
     * The area of the current search; null means all.
     */
    private Integer province;
    private Integer city;
    private Integer district;

    private void initViews() {
        addressView = findViewById(R.id.tv_address);
        addressView.setOnClickListener(this);
        findViewById(R.id.tv_exchange).setOnClickListener(this);

        EasyRecyclerView recyclerView = findViewById(R.id.rv_stations);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapterWithProgress(stationAdapter);
        // setMore makes the adapter call onLoadMore from its footer; setNoMore sets the footer
        // used once paging has ended.
        stationAdapter.setMore(R.layout.recycler_item_more, this);
        stationAdapter.setNoMore(R.layout.recycler_item_nomore);
        addressPicker.setCallback(this);
    }

    @Override
    public void showDistrict(ExchangeStationResponse.DataBean.DistrictBean districtBean) {
        // The picker keeps only the first district it is given.
        addressPicker.loadRegions(districtBean);
    }

    @Override
    public void showStations(List<ExchangeStationResponse.DataBean.StationsBean> stations) {
        // addAll appends, so each new page lands after the rows already shown.
        stationAdapter.addAll(stations);
    }

    @Override
    public void showExchangeSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onLoadMore() {
        // The current area goes with every page request; the page number itself lives in the
        // presenter, which resetPage rewinds.
        presenter.loadStations(integralId, province, city, district, null);
    }

    /**
     * The picker names its arguments province, city, district in that order of ids.
     */
    @Override
    public void onAddressSelected(Integer regionId, Integer districtId, Integer cityId, String districtName, String cityNames) {
        province = regionId;
        city = districtId;
        district = cityId;
        addressView.setText(districtName + " " + cityNames);

        // Selection and page are both reset before the query for the newly picked area is sent.
        stationAdapter.clearSelection();
        presenter.resetPage();
        presenter.loadStations(integralId, province, city, district, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                addressPicker.showAddress(getSupportFragmentManager());
                break;
            case R.id.tv_exchange:
                String stationId = stationAdapter.getSelectedStationId();
                // With nothing selected, the user is told to pick a station and no request is
                // made.
                if (stationId == null) {
                    showToastRes(R.string.tc_select_station);
                    return;
                }
                presenter.submitExchange(integralId, stationId);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tc_address);
        setTitle(R.string.tc_address_title);

        integralId = getIntent().getStringExtra("staid");

        // Injection must come before initViews, which sets up the injected adapter.
        getActivityComponent().inject(this);
        initViews();

        presenter.attachView(this);
        // province, city and district are all still null here, so the first list is not filtered
        // by area.
        presenter.loadStations(integralId, province, city, district, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
