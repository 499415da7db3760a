package com.chinamobile.iot.easiercharger.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.event.ShowRouteEvent;
import com.chinamobile.iot.easiercharger.module.ChargeStation;
import com.chinamobile.iot.easiercharger.overlay.BikingRouteOverlay;
import com.chinamobile.iot.easiercharger.overlay.OverlayManager;
import com.chinamobile.iot.easiercharger.ui.base.BaseActivity;

import de.greenrobot.event.EventBus;

/**
 * Shows a Baidu map and plans a biking route from the user's position to a ChargeStation passed in
 * the intent. LocationClient reports a position every 15 s to LocationUpdateListener, which moves
 * the location marker and stores myLatLng. On the first fix it centres the map and calls
 * searchRoute. searchRoute checks the station's coordinates and distance, shows a progress dialog
 * and starts a biking search. RoutePlanListener's biking callback hides the dialog, draws the
 * route and posts ShowRouteEvent. onDestroy releases the location client, the route search and the
 * map view.
 */
public class NaviMapActivity extends BaseActivity implements

        LocationReceiver.LocationListener
{

    LocationClient locationClient;

    private MapView mapView;
    private BaiduMap baiduMap;

    private ChargeStation station;

    private RoutePlanSearch routeSearch;

    /**
     * Holds the last drawn route so it can be cleared before the next one is drawn.
     */
    private OverlayManager routeOverlay;

    /**
     * Stays null until the first location fix. searchRoute does nothing while it is null.
     */
    private LatLng myLatLng;

    private LocationReceiver locationReceiver;

    /**
     * Lets only the first fix centre the map and start a route search.
     */
    boolean firstFix = true;

    @Override
    public void hideLoading() {
        if(progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navi_map);

        initMap();

        // Read from the intent extra "key_station_location". searchRoute returns early if it is
        // absent.
        station = getIntent().getParcelableExtra("key_station_location");

        routeSearch = RoutePlanSearch.newInstance();
        routeSearch.setOnGetRoutePlanResultListener(new RoutePlanListener());

        // Its callbacks reach this activity's onReceiveLocation, which updates only the marker.
        locationReceiver = new LocationReceiver();
        locationReceiver.setListener(this);
    }

    /**
     * Field initializers run at construction, before onCreate, so this listener already exists
     * when initMap registers it.
     */
    LocationUpdateListener locationListener = new LocationUpdateListener();

    private void initMap(){
        mapView = findViewById(R.id.map);
        baiduMap = mapView.getMap();
        MapStatus.Builder builder = new MapStatus.Builder();
        // The starting zoom is 15. The first fix later zooms to 18.
        builder.zoom(15);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        baiduMap.setMyLocationEnabled(true);

        locationClient = new LocationClient(this);     //声明LocationClient类
        locationClient.registerLocationListener( locationListener );    //注册监听函数

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // "bd09ll" coordinates match the LatLng values the map uses. The scan span is in
        // milliseconds, so 15000 gives a fix every 15 s.
        option.setCoorType("bd09ll");
        option.setScanSpan(15000);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    public void clickExit(View v){
        onBackPressed();
    }

    public void clickMyLocation(View v){
        MapStatus.Builder builder = new MapStatus.Builder();
        // Only the centre changes. The current zoom is kept.
        builder.target(myLatLng);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mapView!=null){
        mapView.onPause();}
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mapView !=null){
        mapView.onResume();}
    }

    @Override
    protected void onDestroy() {
        // Location updates stop before the map is destroyed. The listener also ignores fixes once
        // mapView is null.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        if (routeSearch != null) {
            routeSearch.destroy();
        }
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroy();
    }

    /**
     * Station coordinates are strings. A value that cannot be parsed, such as "abc", shows a toast
     * and ends the search. DistanceUtil returns metres, so a station 25000 m away is rejected as
     * too far, while one 5000 m away goes on to the search.
     */
    public void searchRoute(ChargeStation station) {
        if (myLatLng == null) {
            return;
        }

        if (station == null) {
            return;
        }
        double departLat = 0;
        double departLng = 0;
        try {
            departLat = Double.parseDouble(station.getLat());
            departLng = Double.parseDouble(station.getLng());
        } catch (Exception e) {
            Toast.makeText(this, "unKnow Error", Toast.LENGTH_SHORT).show();
            return;
        }
        LatLng departLatLng = new LatLng(departLat, departLng);
        if (DistanceUtil.getDistance(myLatLng, departLatLng) > 20000) {
            Toast.makeText(this, R.string.too_far, Toast.LENGTH_SHORT).show();
            return;
        }
        // This dialog is closed by hideLoading when the biking result arrives.
        showLoading(getString(R.string.loading_route_msg), true);
        PlanNode stNode = PlanNode.withLocation(myLatLng);
        PlanNode enNode = PlanNode.withLocation(departLatLng);
        routeSearch.bikingSearch((new BikingRoutePlanOption())
                .from(stNode).to(enNode));
    }

    /**
     * Feeds fixes from locationClient. The marker direction is fixed at 100 and the accuracy comes
     * from the fix radius.
     */
    class LocationUpdateListener implements BDLocationListener{
        @Override
        public void onReceiveLocation(BDLocation loc) {
            // mapView is null after onDestroy, so late fixes are dropped here.
            if (loc==null || mapView == null)
                return ;

            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(loc.getRadius())
                    .direction(100).latitude(loc.getLatitude())
                    .longitude(loc.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
            myLatLng = new LatLng(loc.getLatitude(),loc.getLongitude());

            // The route search runs only on this first fix. If it returns early, for example
            // because the station is too far, later fixes only move the marker and no route is
            // searched again.
            if(firstFix){
                firstFix = false;
                LatLng ll = new LatLng(loc.getLatitude(), loc.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                searchRoute(station);
            }
        }
    }

    class RoutePlanListener implements OnGetRoutePlanResultListener {

        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

        }


        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

        }

        /**
         * Only biking results are handled. The other route types have empty callbacks.
         */
        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            hideLoading();
            // A null result or any error other than NO_ERROR ends with a failure toast.
            if (bikingRouteResult == null || (bikingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) ) {
                Toast.makeText(NaviMapActivity.this, R.string.map_rout_search_fail, Toast.LENGTH_SHORT)
                        .show();
            } else if (bikingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                return;
            } else if (bikingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                // On success the old route is removed first, and then the first route line of the
                // result is drawn and zoomed to fit.
                if (routeOverlay!= null) {
                    routeOverlay.clearOverlays();
                }
                BikingRouteOverlay overlay = new BikingRouteOverlay(baiduMap);
                routeOverlay = overlay;
                // Marker taps on the map go to this overlay.
                baiduMap.setOnMarkerClickListener(overlay);
                overlay.setData(bikingRouteResult.getRouteLines().get(0));
                overlay.refresh();

                overlay.zoomToFit();
                EventBus.getDefault().post(new ShowRouteEvent(true));

            }

        }

    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(100).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        baiduMap.setMyLocationData(locData);
    }

    @Override
    public void showLoading(String message, boolean cancleable) {
        if(progressDialog == null){
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setCanceledOnTouchOutside(cancleable);
        progressDialog.setMessage(message);
        progressDialog.show();

    }
}
