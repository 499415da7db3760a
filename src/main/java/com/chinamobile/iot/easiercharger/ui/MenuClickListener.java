package com.chinamobile.iot.easiercharger.ui;

/**
 * @desc 点击监听
 */

public interface MenuClickListener {

    /**
     * 地图页
     */
    void openMapPage();

    /**
     * 开启菜单栏
     */
    void openMenu();
}
