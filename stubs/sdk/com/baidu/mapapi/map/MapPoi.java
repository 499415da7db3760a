package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's MapPoi: a labelled place on the base map. The stand-in map has
 * none, so nothing passes one; the app names the type in its click listener.
 */
public final class MapPoi {
}
