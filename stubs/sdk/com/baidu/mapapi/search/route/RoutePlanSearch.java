package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;

/**
 * Stand-in for the Baidu search SDK's RoutePlanSearch: no route service is asked. A biking search
 * answers the registered listener, on the main thread after the call returns (as the SDK answers
 * later), with one straight-line route from the start to the end; a missing point gives
 * RESULT_NOT_FOUND.
 */
public class RoutePlanSearch {

    private OnGetRoutePlanResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean bikingSearch(BikingRoutePlanOption option) {
        final BikingRouteResult result;
        if (option.from == null || option.to == null
                || option.from.location == null || option.to.location == null) {
            result = new BikingRouteResult(Collections.<BikingRouteLine>emptyList());
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result = new BikingRouteResult(Collections.singletonList(
                    new BikingRouteLine(option.from.location, option.to.location)));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetBikingRouteResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
