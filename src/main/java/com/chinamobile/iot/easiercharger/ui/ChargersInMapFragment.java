/*
 * Shows charging stations as markers on a Baidu map around a center point, and lets the user
 * search, select and act on a station. Location broadcasts reach onReceiveLocation through
 * LocationReceiver; it sets currentLocation, sets mapCenter on the first fix and starts the first
 * nearby search. When a pan or zoom finishes, MapStatusListener derives a new searchRadius from
 * the visible bounds and searches again. Each result from chargerListPresenter replaces the
 * stations list, which refreshMarkers diffs against the two marker maps. Marker taps and search
 * picks open StationInfoPopup, whose StationPopupCallbacks start the detail, navigation, call and
 * recharge screens, while biking route results are drawn as an overlay that exitRoute removes.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteLine;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.adapter.ChargeStationAdapter;
import com.chinamobile.iot.easiercharger.overlay.BikingRouteOverlay;
import com.chinamobile.iot.easiercharger.overlay.OverlayManager;
import com.chinamobile.iot.easiercharger.event.MyLocChangeEvent;
import com.chinamobile.iot.easiercharger.event.ShowRouteEvent;
import com.chinamobile.iot.easiercharger.util.LogSetup;
import com.chinamobile.iot.easiercharger.util.LogUtil;
import com.chinamobile.iot.easiercharger.util.ToastUtils;
import com.chinamobile.iot.easiercharger.module.ChargeStation;
import com.chinamobile.iot.easiercharger.ui.base.BaseFragment;
import com.chinamobile.iot.easiercharger.ui.chargerlist.ChargerListPresenter;
import com.chinamobile.iot.easiercharger.ui.chargerlist.ChargerListView;
import com.chinamobile.iot.easiercharger.ui.chargerlist.ChargersInListActivity;
import com.chinamobile.iot.easiercharger.view.MapHelpDialogFragment;
import com.chinamobile.iot.easiercharger.view.StationInfoPopup;
import com.chinamobile.iot.easiercharger.view.StationPopupDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * 地图找桩的首页
 */

public class ChargersInMapFragment extends BaseFragment implements BaiduMap.OnMapClickListener,
		LocationReceiver.LocationListener, ChargerListView {

	@BindView(R.id.help)
	ImageView helpBtn; //帮助按钮

	@BindView(R.id.map)
	MapView mMap; //地图控件

	@BindView(R.id.list_detail)
	ImageView mListDetailButton; //查看详情按钮
	@BindView(R.id.exit_rout)
	ImageView mExitRout; //退出路线按钮

	/**
	 * Enabled state and icons of both zoom buttons are switched by zoomMap when the zoom reaches
	 * the map's limits.
	 */
	@BindView(R.id.zoom_out)
	ImageView mZoomOut;
	@BindView(R.id.zoom_in)
	ImageView mZoomIn;

	@BindView(R.id.auto_complete)
	AutoCompleteTextView mAutoComplete; //搜索框

	/**
	 * Replaced as a whole on each showResults callback; refreshMarkers treats it as the set of
	 * stations that should have markers, and the same list object is handed to MyApp.
	 */
	final List<ChargeStation> stations = new ArrayList<>(); //充电桩列表

	/**
	 * Lets selectStationByTitle find a marker from a search pick; refreshMarkers keeps it in step
	 * with markerByStation, so for two stations with the same title the later put wins.
	 */
	private final Map<String, Marker> markerByTitle = new HashMap<>(); //存储充电桩名称和其标记点的对应关系
	/**
	 * Null until the first location broadcast; the my-location button and onDetailClicked read it.
	 */
	private LatLng currentLocation; //当前位置

	/**
	 * Null until the first fix, and loadStations returns at once while it is null, so no station
	 * search runs before then; afterwards it follows the map target after each finished pan or
	 * zoom.
	 */
	private LatLng mapCenter; //当前地图的中心点

	private BaiduMap baiduMap;
	/**
	 * The service intent and receiver are started and registered in onResume and stopped and
	 * unregistered in onPause, so fixes arrive only while the fragment is resumed.
	 */
	private Intent locationServiceIntent;
	private IntentFilter locationFilter;
	private LocationReceiver locationReceiver;

	/**
	 * Shared marker icons loaded once in onCreate; createMarker picks the discount variant when
	 * the station has an activity.
	 */
	private BitmapDescriptor chargeNumberBitmap; //空闲充电桩数
	private BitmapDescriptor chargingMarkerBitmap; //充电中
	private BitmapDescriptor disabledMarkerBitmap; //故障
	private BitmapDescriptor normalDiscountBitmap; //空闲活动
	private BitmapDescriptor chargingDiscountBitmap; //充电中活动
	private BitmapDescriptor disableDiscountBitmap; //故障活动
	private RoutePlanSearch routePlanSearch;
	private StationInfoPopup stationPopup; //详情弹窗
	private MapHelpDialogFragment helpDialog; //帮助
	/**
	 * Set when a marker is tapped or picked from search, and cleared when the popup is dismissed.
	 */
	private Marker selectedMarker; //当前被选中的点

	/**
	 * Filled by getFragmentComponent().inject in onCreate, which must happen before attachView.
	 */
	ChargerListPresenter chargerListPresenter;
	/**
	 * Makes only the first location fix load stations and move the camera to the user.
	 */
	boolean firstLocate = true;
	ChargeStationAdapter searchAdapter; //搜索的适配器

	/**
	 * Host activity, which onAttach requires to implement LoadingView; null after onDetach.
	 */
	private LoadingView listener;
	/**
	 * Map status as of the last search that a map move triggered; the first finished change only
	 * records it.
	 */
	private MapStatus lastMapStatus;
	/**
	 * Zoom for the first-fix animation, also compared with each finished map change to detect
	 * zooming; updated whenever a move triggers a search.
	 */
	private float zoomLevel = 17f;
	private int markerTextSize; //标记点图标字体大小
	/**
	 * In metres, the unit DistanceUtil returns; after each qualifying map move it becomes the
	 * distance from the center to the farther bound corner.
	 */
	private int searchRadius = 1500; //默认搜索桩的半径
	/**
	 * Non-null only while a biking route is drawn, as hasRouteOverlay reports.
	 */
	private OverlayManager routeOverlay;

	/**
	 * Keys are the station objects markers were built from; lookups with stations from a fresh
	 * result rely on ChargeStation's equals and hashCode matching across instances.
	 */
	private HashMap<ChargeStation, Marker> markerByStation = new HashMap<>(); //存储充电桩和其标记点的对应关系

	/**
	 * 回收bitmap
	 */
	private void recycleBitmaps() {
		chargeNumberBitmap.recycle();
		chargingMarkerBitmap.recycle();
		disabledMarkerBitmap.recycle();
	}

	/**
	 * 检查定位权限
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void checkLocationPermission() {
		LocationManager locationManager = (LocationManager)
				getActivity().getSystemService(Context.LOCATION_SERVICE);
		// Permissions are requested only when GPS is on; with GPS off the user is sent to the
		// location settings screen instead.
		if (locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
			List<String> permissionsList = new ArrayList<>();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
					permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
				}
				if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
					permissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
				}
				if (permissionsList.size() > 0) {
					// Only permissions not yet granted are requested, and request code 0x7f marks
					// this request in the activity's result callback.
					ActivityCompat.requestPermissions(getActivity(), permissionsList.toArray(new String[permissionsList.size()]), 0x7f);
				}
			}
		} else {
			Toast.makeText(getActivity(), "系统检测到未开启GPS定位服务,请开启", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			startActivityForResult(intent, 0x523); //回调为onActivityResult(),设置完返回.
		}
	}

	/**
	 * 关闭详情弹窗
	 */
	private void dismissStationPopup() {
		// Null until the first station is shown, so dismissing before that does nothing.
		if (stationPopup != null) {
			stationPopup.dismiss();
		}
	}

	/**
	 * 加载标记点背景图
	 */
	private void loadBitmaps() {
		chargeNumberBitmap = BitmapDescriptorFactory.fromResource(R.drawable.bg_charge_number);
		chargingMarkerBitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_charger_charging);
		disabledMarkerBitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_charger_disable);
		normalDiscountBitmap = BitmapDescriptorFactory.fromResource(R.drawable.bg_charge_normal_discount);
		chargingDiscountBitmap = BitmapDescriptorFactory.fromResource(R.drawable.bg_charging_discount);
		disableDiscountBitmap = BitmapDescriptorFactory.fromResource(R.drawable.bg_charge_disable_discount);
	}

	/**
	 * 点击我的界面
	 */
	private void showMenu() {
		if (listener != null) {
			listener.openMenu();
		}
	}

	/**
	 * 显示帮助信息
	 */
	private void showHelpDialog() {
		// Created once and reused; the isAdded check stops the same fragment being added a second
		// time while it is still showing.
		if (helpDialog == null) {
			helpDialog = new MapHelpDialogFragment();
		}
		if (!helpDialog.isAdded()) {
			helpDialog.show(getChildFragmentManager(), "help_popup_dialog_fragment");
		}
	}

	/**
	 * 更新标记点图标
	 */
	final void refreshMarkers() {
		// Diffs markers against stations in three passes: gather stale stations, remove their
		// markers, then add markers for new stations. Example: markers for A and B, new stations
		// B' and C with B' equal to B and idle 2 changed to 5 with no activity; A's marker is
		// removed, B's badge is redrawn with 5 and C gets a new marker.
		final List<ChargeStation> keys = new ArrayList<>();
		// Stale keys are gathered first and removed after the loop, because removing from the key
		// set while iterating it would throw ConcurrentModificationException.
		for (final ChargeStation key : markerByStation.keySet()) {
			if (!stations.contains(key)) {
				keys.add(key);
			} else {
				final int i = stations.indexOf(key);
				final ChargeStation chargeStation = stations.get(i);

				// update markers
				if (chargeStation.getIdle() != key.getIdle() && !chargeStation.hasAct()) {
					key.setIdle(chargeStation.getIdle());
					updateMarkerBadge(markerByStation.get(key), chargeStation.getIdle());
				}
			}
		}

		for (final ChargeStation key : keys) {
			//移除标记点
			markerByStation.remove(key).remove();
			markerByTitle.remove(key.getTitle());
		}

		// Stations equal to an existing key keep their marker; only stations without one get a new
		// marker.
		for (final ChargeStation chargeStation : stations) {
			final Marker marker = markerByStation.get(chargeStation);
			if (marker == null) {
				final Marker newMarker = createMarker(chargeStation);
				markerByStation.put(chargeStation, newMarker);
				markerByTitle.put(chargeStation.getTitle(), newMarker);
			}
		}
	}

	/**
	 * 加载地图中心点附近的充电桩
	 */
	public void loadStationsAtCenter() {
		// Does nothing until the first fix sets mapCenter.
		loadStations(mapCenter, searchRadius, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		baiduMap = mMap.getMap();
		MapStatus.Builder builder = new MapStatus.Builder();
		//定位的缩放大小
		builder.zoom(15f);
		baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
		//设置定位图层
		baiduMap.setMyLocationEnabled(true);
		//设置标记覆盖物点击事件监听
		baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {

				// Returning true consumes every click, so the map's default marker handling never
				// runs, and markers without a station bundle are ignored.
				if (marker.getExtraInfo() == null) return true;

				ChargeStation station = marker.getExtraInfo().getParcelable("station");
				if (station == null) return true;
				showStationPopup(station);
				showMarkerInfo(marker, true);
				ChargersInMapFragment.this.selectedMarker = marker;
				return true;
			}
		});
		baiduMap.setOnMapStatusChangeListener(new MapStatusListener());
		// Created here and destroyed in onDestroyView, so it lives as long as the view.
		routePlanSearch = RoutePlanSearch.newInstance();
		routePlanSearch.setOnGetRoutePlanResultListener(new RoutePlanResultListener());
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Any host that is not a LoadingView fails at attach time rather than later when a menu or
		// loading call is made.
		if (context instanceof LoadingView) {
			listener = (LoadingView) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@OnClick({R.id.help, R.id.list_detail, R.id.menu, R.id.refresh, R.id.zoom_out, R.id.zoom_in, R.id.my_location, R.id.exit_rout})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.help:
				showHelpDialog();
				break;
			case R.id.list_detail:
				startActivity(new Intent(getContext(), ChargersInListActivity.class));
				break;
			case R.id.menu:
				showMenu();
				break;
			case R.id.refresh:
				// Passes true as the islast flag, unlike the automatic reloads, which pass false.
				loadStations(mapCenter, searchRadius, true);
				break;
			case R.id.zoom_in:
				// zoom_in maps to isOut false and zoom_out to isOut true in zoomMap.
				zoomMap(false);
				break;
			case R.id.zoom_out:
				zoomMap(true);
				break;
			case R.id.my_location:
				// Moves both the search center and the camera to the user's last fix, keeping the
				// current zoom.
				mapCenter = currentLocation;
				MapStatus.Builder builder = new MapStatus.Builder();
				//以当前位置为中心, 刷新地图
				builder.target(currentLocation);
				baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
				break;
			case R.id.exit_rout:
				exitRoute();
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// loadBitmaps must run before any marker is created, and inject before attachView, because
		// inject fills chargerListPresenter.
		loadBitmaps();
		getFragmentComponent().inject(this);
		chargerListPresenter.attachView(this);
		locationServiceIntent = new Intent();
		locationServiceIntent.setClass(getActivity(), LocationService.class);
		locationFilter = new IntentFilter();
		// Only broadcasts with this action reach locationReceiver.
		locationFilter.addAction("com.chinamobile.iot.easiercharger.location");
		locationReceiver = new LocationReceiver();
		locationReceiver.setListener(this);
		// Pixel size that drawNumberBadge uses for the badge text.
		markerTextSize = getResources().getDimensionPixelSize(R.dimen.map_marker_txt_size);
		// Permission checking and the GPS prompt run from Android M upwards.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			checkLocationPermission();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View layoutView = inflater.inflate(R.layout.fragment_chargers_in_map, container, false);
		ButterKnife.bind(this, layoutView);
		// Suggestions start after a single typed character.
		mAutoComplete.setThreshold(1);
		searchAdapter = new ChargeStationAdapter();
		mAutoComplete.setAdapter(searchAdapter);
		mAutoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				ChargeStation station = searchAdapter.getItem(i);
				// Selection goes through the title lookup, so a picked station with no marker on
				// the map only hides the keyboard.
				selectStationByTitle(station.getTitle());

				LogUtil.hideSoftInput(getActivity());
			}
		});
		mMap.showZoomControls(false);  //隐藏地图缩放控件
		// The search key runs a keyword search around mapCenter whose results go to
		// ChargersInMapCallback, not to the marker listener in loadStations; empty text leaves the
		// event unhandled by returning false.
		mAutoComplete.setOnEditorActionListener((v, id, event) -> {
			boolean result = false;
			if (id == EditorInfo.IME_ACTION_SEARCH) {
				String charge = mAutoComplete.getText().toString();
				if (!TextUtils.isEmpty(charge)) {
					chargerListPresenter.searchNearby(mapCenter, searchRadius, true, charge,
							new ChargersInMapCallback(this));
					LogUtil.hideSoftInput(getActivity());
					result = true;
				}
			}
			return result;
		});
		return layoutView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Bitmaps are recycled here, after onDestroyView has already released the map view.
		hideLoading();
		recycleBitmaps();
		chargerListPresenter.detachView();
	}

	@Override
	public void onDestroyView() {
		// Route search and map view are released with the view, and both are created again when
		// the view is rebuilt.
		if (routePlanSearch != null) {
			routePlanSearch.destroy();
			routePlanSearch = null;
		}
		if (mMap != null) {
			mMap.onDestroy();
		}
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// A fragment shown again in its host reloads stations around the last center.
		if (!hidden) {
			loadStationsAtCenter();
		}
	}

	@Override
	public void onMapClick(LatLng latLng) {
	}

	@Override
	public void onMapPoiClick(MapPoi mapPoi) {
	}

	@Override
	public void onPause() {
		super.onPause();
		// Unregisters and stops in the reverse of onResume's order, then pauses the map view.
		if (locationReceiver != null) {
			getActivity().unregisterReceiver(locationReceiver);
		}
		if (locationServiceIntent != null) {
			getActivity().stopService(locationServiceIntent);
		}
		if (mMap != null) {
			mMap.onPause();
		}
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		//构造定位数据
		MyLocationData locationData = new MyLocationData.Builder()
				.accuracy(location.getRadius())
				//设置手机方向信息, 顺时针 0-360
				.direction(100).latitude(location.getLatitude())
				.longitude(location.getLongitude()).build();
		//设置定位数据
		baiduMap.setMyLocationData(locationData);
		currentLocation = new LatLng(location.getLatitude(),
				location.getLongitude());
		// 第一次定位过程中地图中心点仍为null
		if (mapCenter == null) {
			mapCenter = currentLocation;
			// The first center is also stored in the user info held by MyApp.
			MyApp.getInstance().getUserInfo().setLatLng(mapCenter);
		}
		// Posted sticky, so subscribers that register later still get the latest location.
		EventBus.getDefault().postSticky(new MyLocChangeEvent(currentLocation));

		// On the first fix mapCenter equals the fix, so stations load around the user and the
		// camera animates there at zoomLevel, 17 by default.
		if (firstLocate) { //第一次定位
			firstLocate = false;
			loadStations(mapCenter, searchRadius, false);
			MapStatus.Builder builder = new MapStatus.Builder();
			//以当前位置为中心, 刷新地图
			builder.target(currentLocation).zoom(zoomLevel);
			baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (locationServiceIntent != null) {
			getActivity().startService(locationServiceIntent);
		}
		if (locationReceiver != null) {
			getActivity().registerReceiver(locationReceiver, locationFilter);
		}
		if (mMap != null) {
			mMap.onResume();
		}
	}

	public boolean hasRouteOverlay() {
		return routeOverlay != null;
	}

	/**
	 * 显示详情弹窗
	 *
	 * @param station
	 */
	private void showStationPopup(final ChargeStation station) {
		// Created lazily on the fragment's root view and reused, with each later station rebound
		// into it.
		if (this.stationPopup == null) {
			this.stationPopup = new StationInfoPopup(getContext(), getView());
			this.stationPopup.setListener(new StationPopupCallbacks());
		}
		this.stationPopup.bindStation(station);
		this.stationPopup.show();
	}

	/**
	 * 地图缩放级别
	 */
	private void zoomMap(boolean isOut) {
		// Steps the zoom by one level and updates the buttons at the limits. Example with a
		// maximum of 19: zooming in from 18 gives 19, which disables and greys mZoomIn; zooming
		// out to 18 is strictly inside the range, so both buttons are enabled again.
		float maxZoomLevel = baiduMap.getMaxZoomLevel();// 最大
		float minZoomLevel = baiduMap.getMinZoomLevel();// 最小
		float zoomLevel = baiduMap.getMapStatus().zoom;
		LogSetup.log("zoom() zoomLevel = " + zoomLevel);
		if (isOut) {
			zoomLevel -= 1;
			if (zoomLevel >= maxZoomLevel) {
				zoomLevel = maxZoomLevel;
			}
		} else {
			zoomLevel += 1;
			if (zoomLevel <= minZoomLevel) {
				zoomLevel = minZoomLevel;
			}
		}
		// These checks run for either direction, clamping the level and setting both buttons from
		// the final value.
		if (zoomLevel <= minZoomLevel) {
			mZoomOut.setEnabled(false);
			mZoomOut.setImageResource(R.drawable.ic_zoom_out_dis);
			zoomLevel = minZoomLevel;
		}
		if (zoomLevel >= maxZoomLevel) {
			mZoomIn.setEnabled(false);
			mZoomIn.setImageResource(R.drawable.ic_zoom_in_dis);
			zoomLevel = maxZoomLevel;
		}
		if (zoomLevel < maxZoomLevel && zoomLevel > minZoomLevel) {
			mZoomOut.setEnabled(true);
			mZoomOut.setImageResource(R.drawable.ic_zoom_out);
			mZoomIn.setEnabled(true);
			mZoomIn.setImageResource(R.drawable.ic_zoom_in);
		}
		MapStatus.Builder builder = new MapStatus.Builder();
		builder.zoom(zoomLevel);
		baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
	}

	/**
	 * 根据充电桩名称查找标记
	 *
	 * @param title
	 */
	private void selectStationByTitle(String title) {
		// Only stations that currently have a marker can be selected.
		Marker marker = markerByTitle.get(title);
		if (marker != null) {
			selectedMarker = marker;
			centerOnMarker(marker);
			showMarkerInfo(marker, true);
			// Reads back the station that createMarker stored in the marker's bundle.
			ChargeStation station = marker.getExtraInfo().getParcelable("station");
			if (station != null) {
				showStationPopup(station);
			}
		}
	}

	/**
	 * 退出路线
	 */
	public void exitRoute() {
		// Clearing the overlay removes the drawn route, and nulling the field makes
		// hasRouteOverlay false.
		if (routeOverlay != null) {
			routeOverlay.clearOverlays();
			routeOverlay = null;
		}
		if (!mListDetailButton.isShown()) {
			mListDetailButton.setVisibility(View.VISIBLE);
		}
		// The exit button is hidden and ShowRouteEvent(false) is posted even when no route was
		// drawn.
		mExitRout.setVisibility(View.GONE);
		//发布路线消息
		EventBus.getDefault().post(new ShowRouteEvent(false));
	}

	/**
	 * 刷新充电桩数据(重置充电桩列表, 标记等)
	 */
	public void refreshStations(boolean withProgress) {
		loadStations(mapCenter, searchRadius, withProgress);
	}

	/**
	 * 更新标记点上的空闲数
	 *
	 * @param marker
	 * @param count
	 */
	private void updateMarkerBadge(Marker marker, int count) {
		// Decodes a fresh background each time and draws the count as given, without the 99+ cap
		// that createMarker applies.
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_charge_number);
		marker.setIcon(BitmapDescriptorFactory.fromBitmap(drawNumberBadge(bitmap, count + "")));
	}

	/**
	 * 显示marker充电桩信息
	 *
	 * @param marker
	 * @param centerMap
	 */
	private void showMarkerInfo(Marker marker, boolean centerMap) {
		// With centerMap false, as from onDismiss, it only reads the station and returns.
		ChargeStation station = marker.getExtraInfo().getParcelable("station");
		if (station == null) {
			return;
		}
		if (centerMap) {
			centerOnMarker(marker);
		}
	}

	/**
	 * 创建地图标记(标记点图标: 充电中/故障/在线/其他)
	 *
	 * @param station
	 */
	private Marker createMarker(ChargeStation station) {
		OverlayOptions overlayOptions;
		LatLng latLng;
		// The location list holds longitude at index 0 and latitude at index 1, so the order is
		// swapped for LatLng(lat, lng).
		latLng = new LatLng((double) station.getLocation().get(1), (double)
				station.getLocation().get(0));
		Marker marker = null;
		BitmapDescriptor iconDesc;
		boolean hasAct = station.hasAct();
		// Charging is checked before status, so a charging station gets the charging icon whatever
		// its status; any status other than DIE or NORMAL uses the fault icons. For an online
		// station with no activity, idle 120 is drawn as "99+" and idle 7 as "7".
		if (station.isCharging()) { //充电中
			iconDesc = hasAct ? chargingDiscountBitmap : chargingMarkerBitmap;
		} else if (station.getStatus() == ChargeStation.STATUS_DIE) { //故障
			iconDesc = hasAct ? disableDiscountBitmap : disabledMarkerBitmap;
		} else if (station.getStatus() == ChargeStation.STATUS_NORMAL) { // 在线
			if (hasAct) {
				iconDesc = normalDiscountBitmap;
			} else {
				//空闲充电桩数
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_charge_number);
				int idle = station.getIdle();
				iconDesc = BitmapDescriptorFactory.fromBitmap(drawNumberBadge(bitmap, station.getIdle() > 99 ? "99+" : String.valueOf(idle)));
			}
		} else {
			iconDesc = hasAct ? disableDiscountBitmap : disabledMarkerBitmap;
		}
		// The bundle lets marker clicks and title lookups recover the station; zIndex 7 is the
		// marker's layer order.
		Bundle bundle = new Bundle();
		bundle.putParcelable("station", station);
		overlayOptions = new MarkerOptions().position(latLng).icon(iconDesc).extraInfo(bundle).perspective(false)
				.zIndex(7);
		//添加marker
		marker = (Marker) baiduMap.addOverlay(overlayOptions);
		return marker;
	}

	/**
	 * 在bitmap中绘制字符(空闲充电桩数)
	 *
	 * @param bitmap
	 * @param text
	 * @return
	 */
	private Bitmap drawNumberBadge(Bitmap bitmap, String text) {
		// Copies the background onto a new ARGB_8888 bitmap and draws the text centred
		// horizontally. Example: a 60 by 80 background, text 20 wide and a font bottom of 5 give x
		// = (60 - 20) / 2 = 20 and baseline y = (80 - 5) / 2 + (int)(80 * 0.14) = 37.5 + 11 =
		// 48.5.
		Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(newBitmap);
		TextPaint paint = new TextPaint();
		paint.setTextSize(markerTextSize);
		paint.setColor(0xFF515151);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setAntiAlias(true);
		canvas.drawBitmap(bitmap, new Matrix(), null);
		float width = paint.measureText(text);
		float baseLine = paint.getFontMetrics().bottom;
		float iWidth = bitmap.getWidth();
		float ibHeight = bitmap.getHeight();
		canvas.drawText(text, (iWidth - width) / 2, (ibHeight - baseLine) / 2 +
				((int) (ibHeight * 0.14f)), paint);
		return newBitmap;
	}

	/**
	 * 获取当前地图上充电桩列表并刷新充电桩列表
	 *
	 * @param location
	 * @param radius
	 * @param islast
	 */
	private void loadStations(final LatLng location, final int radius, boolean islast) {
		// A null location means no fix has arrived yet, so nothing is searched.
		if (location == null) return;
		// A null keyword makes this a plain nearby search, and islast is passed through to the
		// presenter unchanged.
		chargerListPresenter.searchNearby(location, radius, islast, null, new ChargerListView.StationsListener() {
			@Override
			public void showResults(List<ChargeStation> stations, boolean hasMore) {
				// Clearing and refilling keeps the same list object, which is also what MyApp
				// receives.
				ChargersInMapFragment.this.stations.clear();
				ChargersInMapFragment.this.stations.addAll(stations);
				((MyApp) getActivity().getApplication()).setStations(ChargersInMapFragment.this.stations);
				refreshMarkers();
			}

			@Override
			public void appendResults(List<ChargeStation> stations, boolean hasMore) {
				// Feeds the autocomplete with stations whose titles contain the current search
				// text, ignoring case, and leaves markers untouched; an empty search text matches
				// every title.
				List<ChargeStation> results = new ArrayList<>();
				String key = mAutoComplete.getText().toString().trim();
				for (ChargeStation station : stations) {
					if (station.getTitle().toLowerCase().contains(key.toLowerCase())) {
						results.add(station);
					}
				}
				searchAdapter.setItems(results);
			}
		});
	}

	/**
	 * 居中显示某个marker
	 *
	 * @param marker
	 */
	private void centerOnMarker(Marker marker) {
		// Only the target is set, so the current zoom is kept.
		MapStatus.Builder builder = new MapStatus.Builder();
		//以marker位置为中心, 刷新地图
		builder.target(marker.getPosition());
		baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
	}

	/**
	 * 地图状态改变的监听
	 */
	private class MapStatusListener implements BaiduMap.OnMapStatusChangeListener {
		@Override
		public void onMapStatusChangeFinish(final MapStatus mapStatus) {
			//根据地图的放大和缩小来设置不同的搜索半径
			if (ChargersInMapFragment.this.lastMapStatus == null) {
				ChargersInMapFragment.this.lastMapStatus = mapStatus;
			} else {
				// mapCenter follows every finished move, even one too small to start a search.
				ChargersInMapFragment.this.mapCenter = mapStatus.target;
				final float zoom = mapStatus.zoom;
				// A search runs only if the zoom changed by more than 0.000001 or the visible
				// center moved more than 10 metres since the last searched status.
				if (Math.abs(ChargersInMapFragment.this.zoomLevel - zoom) > 0.000001
						|| DistanceUtil.getDistance(
						ChargersInMapFragment.this.lastMapStatus.bound.getCenter(),
						mapStatus.bound.getCenter()) > 10) {
					double latDistance = DistanceUtil.getDistance(
							ChargersInMapFragment.this.mapCenter, mapStatus.bound.southwest);
					double lngDistance = DistanceUtil.getDistance(
							ChargersInMapFragment.this.mapCenter, mapStatus.bound.northeast);
					//radius取中心点到西南角、东北角距离的较大者
					searchRadius = (int) Math.max(latDistance, lngDistance);
					loadStations(ChargersInMapFragment.this.mapCenter, searchRadius, false);
					zoomLevel = zoom;
					// lastMapStatus advances only when a search runs, so several small drifts add
					// up until they pass 10 m.
					ChargersInMapFragment.this.lastMapStatus = mapStatus;
				}
			}
		}

		@Override
		public void onMapStatusChange(MapStatus mapStatus) {
		}

		@Override
		public void onMapStatusChangeStart(MapStatus mapStatus) {
		}

		@Override
		public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
		}
	}

	/**
	 * 骑行路线结果的监听
	 */
	private class RoutePlanResultListener implements OnGetRoutePlanResultListener {
		@Override
		public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
			// Loading is hidden first, so it is cleared whatever the result.
			hideLoading();
			if (bikingRouteResult == null || bikingRouteResult.error != SearchResult.ERRORNO
					.NO_ERROR) {
				Toast.makeText(getContext(), R.string.map_rout_search_fail, Toast.LENGTH_SHORT)
						.show();
				return;
			}
			if (bikingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
				return;
			}
			if (bikingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
				//隐藏标题栏,显示退出路线
				if (mListDetailButton != null && mListDetailButton.isShown()) {
					mListDetailButton.setVisibility(View.INVISIBLE);
				}
				// The previous route is cleared before the new one is drawn, so only one route
				// shows.
				if (routeOverlay != null) {
					routeOverlay.clearOverlays();
				}
				final BikingRouteOverlay overlay = new BikingRouteOverlay(baiduMap);
				routeOverlay = overlay;
				// Marker taps now go to the route overlay instead of the station listener set in
				// onActivityCreated.
				baiduMap.setOnMarkerClickListener(overlay);
				// Only the first route line of the result is drawn.
				overlay.setData(bikingRouteResult.getRouteLines().get(0));
				overlay.refresh();
				overlay.zoomToFit();
				mExitRout.setVisibility(View.VISIBLE);
				//发布路线消息
				EventBus.getDefault().post(new ShowRouteEvent(true));
			}
		}

		@Override
		public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
		}

		@Override
		public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
		}

		@Override
		public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
		}

		@Override
		public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
		}

		@Override
		public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
		}
	}

	/**
	 * 点击详情弹窗详情按钮的监听
	 */
	private class StationPopupCallbacks
			implements StationPopupDialogFragment.StationPopupListener, StationInfoPopup.StationActionListener {
		@Override
		public void onDetailClicked(ChargeStation station) {
			Intent intent = new Intent(getActivity(), PlugActivity.class);
			intent.putExtra("staid", station.getStaid());
			// Coordinates are sent as strings, empty when no fix has arrived, and the distance in
			// metres is truncated to an int.
			intent.putExtra("lng", currentLocation == null ? "" : currentLocation.longitude + "");
			intent.putExtra("lat", currentLocation == null ? "" : currentLocation.latitude + "");
			LatLng latlng = new LatLng((double) station.getLocation().get(1), (double)
					station.getLocation().get(0));
			intent.putExtra("distance", (int) DistanceUtil.getDistance(currentLocation, latlng));
			startActivity(intent);
			dismissStationPopup();
		}

		@Override
		public void onDismiss() {
			if (selectedMarker != null) {
				showMarkerInfo(selectedMarker, false);
			}
			// The selection is cleared on every dismissal, whether or not a marker was selected.
			selectedMarker = null;
		}

		@Override
		public void onCall(ChargeStation station) {
			((HomePageActivity) getActivity()).callPhoneWithPermission(station.getMobile());
		}

		@Override
		public void onMoreClicked() {
			Intent intent = new Intent(getContext(),
					ChargersInListActivity.class);
			startActivity(intent);
			dismissStationPopup();
		}

		/**
		 * 点击月卡充值按钮
		 * @param station
		 */
		@Override
		public void onRecharge(ChargeStation station) {
			// Checks run in order: the station must offer monthly cards, then the user must be
			// logged in.
			if (!station.isMonthlyStation()) {
				ToastUtils.showToast(getActivity(), R.string.station_no_mon);
				return;
			}
			if (TextUtils.isEmpty(MyApp.getInstance().getToken())) {
				startActivity(new Intent(getActivity(), LoginActivity.class));
				return;
			}
			Bundle bundle = new Bundle();
			// staid is held as a string but sent as an int, so Integer.parseInt throws
			// NumberFormatException if it is not numeric.
			bundle.putInt("staid", Integer.parseInt(station.getStaid()));
			bundle.putString("staname", station.getTitle());
			bundle.putInt("mmax", station.getmMonthlyTime());
			bundle.putInt("mtype", station.getmMonthlyType());

			Intent intent = new Intent(getContext(), RechargerMCActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
		}

		@Override
		public void onNaviClicked(ChargeStation station) {
			Intent intent = new Intent(getContext(), NaviMapActivity.class);
			// The whole station is passed as a Parcelable extra rather than only its id.
			intent.putExtra("key_station_location", station);
			getContext().startActivity(intent);
			dismissStationPopup();
		}
	}
}
