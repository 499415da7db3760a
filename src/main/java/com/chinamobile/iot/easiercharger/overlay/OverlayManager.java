/*
 * Keeps a group of overlays on a Baidu map, which a subclass describes through
 * buildOverlayOptions. refresh removes what was drawn before, asks for fresh options and adds each
 * one to the map. It keeps the returned Overlay objects so that clearOverlays can remove them and
 * zoomToFit can frame the markers among them. Every method returns without effect when the map is
 * null.
 */
package com.chinamobile.iot.easiercharger.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener {

	BaiduMap map = null;
	private List<OverlayOptions> pendingOptions = null;
	List<Overlay> overlays = null;

	public OverlayManager(BaiduMap map) {
		this.map = map;
		if (this.pendingOptions == null) {
			pendingOptions = new ArrayList<>();
		}
		if (overlays == null) {
			overlays = new ArrayList<>();
		}
	}

	public abstract List<OverlayOptions> buildOverlayOptions();

	/**
	 * Clears first, so repeated calls replace the overlays instead of stacking them; a null option
	 * list leaves the map without overlays.
	 */
	public final void refresh() {
		if (this.map == null) {
			return;
		}

		clearOverlays();
		List<OverlayOptions> options = buildOverlayOptions();
		if(options != null){
			pendingOptions.addAll(buildOverlayOptions());
		}

		for (OverlayOptions option : pendingOptions) {
			overlays.add(map.addOverlay(option));
		}
	}

	public final void clearOverlays() {
		if (this.map == null) {
			return;
		}

		// Only overlays added by refresh are tracked here, so other overlays on the map are left
		// in place.
		for (Overlay overlay : overlays) {
			overlay.remove();
		}

		pendingOptions.clear();
		overlays.clear();
	}

	public void zoomToFit() {
		if (this.map == null) {
			return;
		}

		// Does nothing when there are no overlays; only Marker positions feed the bounds, and
		// other overlays are ignored for framing.
		if (overlays.size() > 0) {
			LatLngBounds.Builder builder = new LatLngBounds.Builder();
			for (Overlay overlay : overlays) {
				if (overlay instanceof Marker) {
					builder.include(((Marker) overlay).getPosition());
				}
			}

			map.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
		}
	}
}
