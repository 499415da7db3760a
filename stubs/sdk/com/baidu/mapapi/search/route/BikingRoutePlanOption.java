package com.baidu.mapapi.search.route;

/**
 * Stand-in for the Baidu search SDK's BikingRoutePlanOption: the two ends of a biking route.
 */
public class BikingRoutePlanOption {

    PlanNode from;
    PlanNode to;

    public BikingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public BikingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }
}
