package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu search SDK's WalkingRouteResult: the app answers it in its listener but
 * never runs that search, so the stand-in search never sends one.
 */
public class WalkingRouteResult extends SearchResult {
}
