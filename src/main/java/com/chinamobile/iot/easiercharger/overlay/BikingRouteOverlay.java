/*
 * Builds map overlay options for a single biking route given through setData: buildOverlayOptions
 * turns the stored route into start and end markers plus one polyline, and the click handlers
 * decide which taps this overlay keeps. The route must be set before options are built, because a
 * null route yields null rather than an empty list.
 */
package com.chinamobile.iot.easiercharger.overlay;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteLine;
import com.chinamobile.iot.easiercharger.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one biking route: a marker at its start and its end, and one line through the way points
 * of all its steps.
 */
public class BikingRouteOverlay extends OverlayManager {

	/**
	 * Stays null until setData is called, and each call replaces the route used by the next build.
	 */
	private BikingRouteLine routeLine = null;

	public BikingRouteOverlay(BaiduMap map) {
		super(map);
	}

	public void setData(BikingRouteLine line) {
		this.routeLine = line;
	}

	@Override
	public List<OverlayOptions> buildOverlayOptions() {
		if (routeLine == null) {
			return null;
		}

		List<OverlayOptions> options = new ArrayList<>();
		if (routeLine.getStarting() != null) {
			options.add(new MarkerOptions().position(routeLine.getStarting().getLocation())
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_circle)).zIndex(10));
		}
		if (routeLine.getTerminal() != null) {
			options.add(new MarkerOptions().position(routeLine.getTerminal().getLocation())
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_circle_select)).zIndex(10));
		}

		// Way points are joined in step order. For example, two steps with three and two points
		// give a five-point line, while one step with a single point gives no line at all.
		List<LatLng> points = new ArrayList<>();
		if (routeLine.getAllStep() != null) {
			for (BikingRouteLine.BikingStep step : routeLine.getAllStep()) {
				if (step.getWayPoints() != null) {
					points.addAll(step.getWayPoints());
				}
			}
		}
		// A polyline needs at least two points.
		if (points.size() >= 2) {
			// Alpha 178 of 255 makes the blue line about 70% opaque.
			options.add(new PolylineOptions().points(points).width(10).color(Color.argb(178, 0, 78, 255)));
		}
		return options;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// The route's own markers consume the tap.
		return overlays.contains(marker);
	}

	@Override
	public boolean onPolylineClick(Polyline polyline) {
		// Taps on the route line are never consumed here.
		return false;
	}
}
