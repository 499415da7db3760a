/*
 * Event saying whether the route should be shown or hidden.
 */
package com.chinamobile.iot.easiercharger.event;

/**
 * 显示或隐藏路线
 */
public class ShowRouteEvent {
    private boolean shown;

    public ShowRouteEvent(boolean shown) {
        this.shown = shown;
    }

    public boolean isShown() {
        return shown;
    }
}
