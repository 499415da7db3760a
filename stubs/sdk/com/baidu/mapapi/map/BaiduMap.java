package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's BaiduMap: keeps the overlays, the map status, the location
 * data and the listeners the app gives it. There is no screen to tap, so performMarkerClick passes
 * a marker click to the registered listener; animateMapStatus and setMapStatus report each change
 * to the status listener at once, as a finished move.
 *
 * Scale: at zoom 18 one pixel is one metre, and each level halves or doubles that. The visible
 * bounds follow from the MapView's size (720 x 1280 before it is laid out).
 */
public class BaiduMap {

    private static final float MAX_ZOOM = 21f;
    private static final float MIN_ZOOM = 4f;
    private static final LatLng DEFAULT_TARGET = new LatLng(39.9087, 116.3975);
    private static final float DEFAULT_ZOOM = 12f;

    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status;
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusChangeListener;
    private boolean myLocationEnabled;
    private MyLocationData locationData;

    BaiduMap(MapView view) {
        this.view = view;
        this.status = statusAt(DEFAULT_TARGET, DEFAULT_ZOOM);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    /** The markers now on the map whose position lies inside the bounds. */
    public List<Marker> getMarkersInBounds(LatLngBounds bounds) {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker && bounds.contains(((Marker) overlay).getPosition())) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.statusChangeListener = listener;
    }

    /** A tap on the marker: the registered listener gets it; false when none is registered. */
    public boolean performMarkerClick(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMapStatus(MapStatusUpdate update) {
        LatLng target = status.target;
        float zoom = status.zoom;
        if (update.bounds != null) {
            target = update.bounds.getCenter();
            zoom = zoomToFit(update.bounds);
        }
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
        MapStatus old = status;
        status = statusAt(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(old,
                    OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
            statusChangeListener.onMapStatusChange(status);
            statusChangeListener.onMapStatusChangeFinish(status);
        }
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        this.locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    private int viewWidth() {
        return view.getWidth() > 0 ? view.getWidth() : 720;
    }

    private int viewHeight() {
        return view.getHeight() > 0 ? view.getHeight() : 1280;
    }

    private static double metresPerPixel(float zoom) {
        return Math.pow(2, 18 - zoom);
    }

    private static double metresPerDegreeLng(double latitude) {
        return 111320 * Math.cos(Math.toRadians(latitude));
    }

    private MapStatus statusAt(LatLng target, float zoom) {
        double mpp = metresPerPixel(zoom);
        double halfLat = viewHeight() * mpp / 2 / 111320;
        double halfLng = viewWidth() * mpp / 2 / metresPerDegreeLng(target.latitude);
        LatLngBounds bound = new LatLngBounds(
                new LatLng(target.latitude + halfLat, target.longitude + halfLng),
                new LatLng(target.latitude - halfLat, target.longitude - halfLng));
        return new MapStatus(target, zoom, bound);
    }

    private float zoomToFit(LatLngBounds bounds) {
        double latitude = bounds.getCenter().latitude;
        double height = (bounds.northeast.latitude - bounds.southwest.latitude) * 111320;
        double width = (bounds.northeast.longitude - bounds.southwest.longitude)
                * metresPerDegreeLng(latitude);
        double mpp = Math.max(height / viewHeight(), width / viewWidth());
        if (mpp <= 0) {
            return MAX_ZOOM;
        }
        return (float) Math.floor(18 - Math.log(mpp) / Math.log(2));
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapStatusChangeListener {

        /** The reason given when the app itself moved the map. */
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
