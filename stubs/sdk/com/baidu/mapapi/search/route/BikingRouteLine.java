package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Baidu search SDK's BikingRouteLine: one route, here the straight line from the
 * start to the end in a single step, its length the great-circle distance in metres.
 */
public class BikingRouteLine {

    private final RouteNode starting;
    private final RouteNode terminal;
    private final List<BikingStep> steps;

    BikingRouteLine(LatLng start, LatLng end) {
        this.starting = new RouteNode(start);
        this.terminal = new RouteNode(end);
        this.steps = Collections.singletonList(new BikingStep(Arrays.asList(start, end)));
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public List<BikingStep> getAllStep() {
        return steps;
    }

    public int getDistance() {
        return (int) DistanceUtil.getDistance(starting.getLocation(), terminal.getLocation());
    }

    public static class BikingStep {

        private final List<LatLng> wayPoints;

        BikingStep(List<LatLng> wayPoints) {
            this.wayPoints = wayPoints;
        }

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }
    }
}
