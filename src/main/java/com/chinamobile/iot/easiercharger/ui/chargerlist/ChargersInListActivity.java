/*
 * Shows charge stations as a paged, pull-to-refresh list with search, distance and validity
 * filters, plus call, navigate and recharge actions per station. On start it runs a location
 * service and listens for its broadcast. The first fix sets myLocation and the request
 * coordinates, triggers the first load, then tears down the service and receiver for good. Every
 * load goes through the presenter's loadStations with one shared request, whose fields are changed
 * in place first. Results return to showStations, which replaces or appends to both the list
 * adapter and the search suggestions.
 */
package com.chinamobile.iot.easiercharger.ui.chargerlist;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.adapter.ChargeStationAdapter;
import com.chinamobile.iot.easiercharger.adapter.ChargeStationListAdapter;
import com.chinamobile.iot.easiercharger.command.ChargerListRequest;
import com.chinamobile.iot.easiercharger.util.LogUtil;
import com.chinamobile.iot.easiercharger.module.ChargeStation;
import com.chinamobile.iot.easiercharger.ui.LocationReceiver;
import com.chinamobile.iot.easiercharger.ui.LocationService;
import com.chinamobile.iot.easiercharger.ui.LoginActivity;
import com.chinamobile.iot.easiercharger.ui.NaviMapActivity;
import com.chinamobile.iot.easiercharger.ui.RechargerMCActivity;
import com.chinamobile.iot.easiercharger.ui.base.BaseActivity;
import com.chinamobile.iot.easiercharger.view.DistancePopupMenu;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ChargersInListActivity extends BaseActivity implements ChargerListView, ChargeStationListAdapter.OnStationActionListener, com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnLoadMoreListener, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, LocationReceiver.LocationListener, DistancePopupMenu.FilterListener {
    @BindView(R.id.auto_complete)
    AutoCompleteTextView mAutoComplete;

    @BindView(R.id.imageView)
    ImageView mReturnTop;

    @BindView(R.id.recycler)
    EasyRecyclerView mRecycler;

    @BindView(R.id.filter)
    ImageView mFilter;

    /**
     * Package-visible so ChargerListBinder can assign them; initViews uses adapter and onCreate
     * uses presenter, so both must be non-null by the time injection in onCreate returns.
     */
    ChargerListPresenter presenter;

    ChargeStationListAdapter adapter;

    private DistancePopupMenu filterPopup;

    private ChargeStationAdapter suggestAdapter;
    /**
     * Station whose number is waiting on the CALL_PHONE permission prompt, read back in
     * onRequestPermissionsResult.
     */
    private ChargeStation callStation;
    /**
     * Null until the first location broadcast; onRefresh does nothing while it is null.
     */
    private LatLng myLocation;

    private LocationReceiver locationReceiver;
    private Intent serviceIntent;
    private IntentFilter receiverFilter;

    /**
     * A single request reused for every load. Page, key, coordinates, radius and validity are
     * changed on it in place, so each call sends the latest values.
     */
    private ChargerListRequest request;
    /**
     * Read from the launching intent's "mode" extra, 0 when absent; value 12 keeps only monthly
     * stations in showStations.
     */
    private int mode;


    private void initViews() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecycler.setAdapterWithProgress(adapter);
        adapter.setActionListener(this);
        // Registers this activity as the load-more listener, so reaching the more footer triggers
        // onLoadMore.
        adapter.setMore(R.layout.recycler_item_more, this);
        adapter.setNoMore(R.layout.recycler_item_nomore);
        // The error layout's onErrorClick reruns onRefresh, which reloads from page 1. onErrorShow does nothing.
        adapter.setError(R.layout.recycler_item_error, new com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorClick() {
                ChargersInListActivity.this.onRefresh();
            }

            @Override
            public void onErrorShow() {

            }
        });
        mRecycler.setRefreshListener(this);

        // Suggestions appear after one typed character, drawn from suggestAdapter, which
        // showStations fills with the loaded stations.
        mAutoComplete.setThreshold(1);
        suggestAdapter = new ChargeStationAdapter();
        mAutoComplete.setAdapter(suggestAdapter);
        mAutoComplete.setOnEditorActionListener(new AutoCompleteTextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    final String keyword = mAutoComplete.getText().toString();
                    // An empty query is refused by returning false, which leaves the keyboard
                    // action unhandled.
                    if (TextUtils.isEmpty(keyword)) {
                        return false;
                    }
                    request.getParams().setCurrentPage(1);
                    request.getParams().setKey(keyword.trim());
                    // The keyword goes to the server as the request key, while the local filter
                    // gets "" so every returned station is kept. Page 1 and clear set to true make
                    // the results replace the list.
                    presenter.loadStations(request, "", true, new ActivityCallback(ChargersInListActivity.this));
                    LogUtil.hideKeyboard(ChargersInListActivity.this);

                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Filters by mode, stamps each kept station with its distance from myLocation, then either
     * replaces or extends both the list and the suggestions.
     */
    void showStations(List<ChargeStation> stations, boolean clear) {
        List<ChargeStation> filteredList = new ArrayList<>();
        for (ChargeStation station : stations) {
            // mode 12 lists monthly stations only
            if (mode == 12 && !station.isMonthlyStation()) continue;
            filteredList.add(station);

            // The location list is read with index 1 as latitude and index 0 as longitude,
            // matching LatLng's latitude-first order. The cast truncates the distance, e.g. 502.7
            // becomes 502.
            LatLng stationLocation = new LatLng((Double)station.getLocation().get(1), (Double)station.getLocation().get(0));
            int distance = (int)DistanceUtil.getDistance(myLocation, stationLocation);
            station.setFixedDistance(distance);
        }

        // The back-to-top button stays hidden until the first batch arrives.
        if (!mReturnTop.isShown())
            mReturnTop.setVisibility(View.VISIBLE);
        // With clear set, the adapter is emptied first, so a refresh or new search shows only the
        // new page; otherwise the page is appended for paging.
        if (clear) {
            adapter.clear();

            adapter.addAll(filteredList);
            suggestAdapter.setItems(filteredList);
        } else {
            adapter.addAll(filteredList);
            suggestAdapter.appendItems(filteredList);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Restarts at page 1, using the current text as the server key and its trimmed form as the
     * local title filter. With no location fix yet nothing loads, which also makes the error-retry
     * and filter paths do nothing.
     */
    @Override
    public void onRefresh() {
        if (myLocation == null) return;

        request.getParams().setKey(mAutoComplete.getText().toString());
        request.getParams().setCurrentPage(1);
        presenter.loadStations(request, mAutoComplete.getText().toString().trim(), true, new ResultCallback() {
            @Override
            public void onResults(List<ChargeStation> stations, boolean clear) {
                showStations(stations, clear);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Advances the shared page counter before loading, so page 1 becomes 2 and the next call
        // asks for the following page.
        request.getParams().setCurrentPage(request.getParams().getCurrentPage()+1);
        presenter.loadStations(request, mAutoComplete.getText().toString().trim(), false, new ResultCallback() {
            @Override
            public void onResults(List<ChargeStation> stations, boolean clear) {
                showStations(stations, clear);
            }
        });
    }


    /**
     * Places the call directly with ACTION_CALL, which needs the CALL_PHONE permission that
     * onCallClick checks or requests.
     */
    private void callPhone(String phoneNum) {
        Intent phoneIntent;
        phoneIntent = new Intent();
        phoneIntent.setAction(Intent.ACTION_CALL);
        phoneIntent.setData(Uri.parse("tel:" + phoneNum));
        this.startActivity(phoneIntent);
    }

    @Override
    public void onNaviClick(ChargeStation station) {
        Intent mapGuideIntent;
        LatLng stationLocation = new LatLng(
                Double.parseDouble(station.getLat()),
                Double.parseDouble(station.getLng())
        );

        // NaviMapActivity receives the station itself and the current myLocation as extras.
        mapGuideIntent = new Intent(this, NaviMapActivity.class);
        mapGuideIntent.putExtra("key_station_location", station);
        mapGuideIntent.putExtra("key_my_location", myLocation);
        this.startActivity(mapGuideIntent);
    }

    @Override
    public void onRechargeClick(ChargeStation station) {
        // Only monthly stations can be recharged, and taps on others are ignored. Without a token
        // the user is sent to login instead.
        if (!station.isMonthlyStation()) return;

        if (TextUtils.isEmpty(getMyApp().getToken())) {
            startActivityWithExtras(null, LoginActivity.class);
        } else {
            Bundle bundle = new Bundle();
            // staid is parsed to an int, so a non-numeric id throws NumberFormatException.
            bundle.putInt("staid", Integer.parseInt(station.getStaid()));
            bundle.putString("staname", station.getTitle());
            bundle.putInt("mmax", station.getmMonthlyTime());
            bundle.putInt("mtype", station.getmMonthlyType());
            startActivityWithExtras(bundle, RechargerMCActivity.class);
        }
    }

    @OnClick({R.id.menu, R.id.filter, R.id.imageView})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu:
                onBackPressed();
                break;
            case R.id.imageView:
                mRecycler.getRecyclerView().scrollToPosition(0);
                break;
            case R.id.filter:
                showFilter(v);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chargers_in_list);
        ButterKnife.bind(this);

        // Injection runs before initViews because initViews uses adapter, and attachView follows
        // so the presenter has a view for later callbacks.
        getActivityComponent().inject(this);
        initViews();

        presenter.attachView(this);

        mode = this.getIntent().getIntExtra("mode", 0);

        serviceIntent = new Intent();
        serviceIntent.setClass(this, LocationService.class);

        receiverFilter = new IntentFilter();
        receiverFilter.addAction("com.chinamobile.iot.easiercharger.location");

        locationReceiver = new LocationReceiver();
        locationReceiver.setListener(this);

        // The request is created after initViews; the editor listener and refresh only use it
        // later, from user or location events.
        request = new ChargerListRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }



    /**
     * Only the first fix is used: after the load starts, the receiver and service are released and
     * nulled, so onStart and onStop skip them from then on.
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        myLocation = new LatLng(location.getLatitude(), location.getLongitude());
        request.getParams().setLat(String.valueOf(location.getLatitude()));
        request.getParams().setLng(String.valueOf(location.getLongitude()));

        onRefresh();

        unregisterReceiver(locationReceiver);
        stopService(serviceIntent);
        locationReceiver = null;
        serviceIntent = null;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Calls only when CALL_PHONE was granted and the request code matches the 10002 sent by
        // onCallClick; a denial or an empty result shows a cancel toast.
        if (permissions.length > 0 && permissions[0].equals(Manifest.permission.CALL_PHONE)
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 10002) {
                callPhone(callStation.getMobile());
            }
        } else {
            Toast.makeText(this, R.string.user_cancel_call, Toast.LENGTH_SHORT).show();
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Null after the first fix, so returning to the screen does not restart location updates.
        if (serviceIntent != null)
            startService(serviceIntent);//启动位置查询Service

        if (locationReceiver != null)
            registerReceiver(locationReceiver, receiverFilter);//注册位置变化通知Receiver
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both null checks matter, because after onReceiveLocation the receiver is already
        // unregistered and the service already stopped.
        if (locationReceiver != null)
            unregisterReceiver(locationReceiver);//当界面不显示时，取消位置变化通知

        if (serviceIntent != null)
            stopService(serviceIntent);//停止位置查询Service
    }

    @Override
    public void onCallClick(ChargeStation station) {
        String phoneNum = station.getMobile();
        // Stations without a number get a toast and no call.
        if (phoneNum == null || phoneNum.length()==0) {
            Toast.makeText(this, R.string.no_phone_call, Toast.LENGTH_SHORT).show();
            return;
        }

        // Kept so the permission result callback knows which station to call.
        callStation = station;
        //检查权限
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            //请求权限
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 10002);
        } else {
            callPhone(station.getMobile());
        }
    }

    private void showFilter(View v) {
        // The popup is created once on first use and reused afterwards, with this activity as its
        // listener.
        if (filterPopup == null) {
            filterPopup = new DistancePopupMenu(this);
            filterPopup.setListener(this);
        }

        filterPopup.showDropDown(v);
    }

    @Override
    public void onFilterSelected(int distance, int valid) {
        // valid 0 clears the validity filter with null, 1 sets true, and any other value sets
        // false. The radius is then stored and the list reloads from page 1.
        if (valid == 0)
            request.getParams().setValid(null);
        else if (valid == 1)
            request.getParams().setValid(true);
        else
            request.getParams().setValid(false);

        request.getParams().setRadius(distance);
        onRefresh();

        filterPopup.dismiss();
    }

    @Override
    public void onCancel() {
        // Cancel only closes the popup, and the request keeps its previous filters.
        filterPopup.dismiss();
    }
}
