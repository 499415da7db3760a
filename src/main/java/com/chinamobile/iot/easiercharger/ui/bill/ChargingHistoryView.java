/*
 * Callbacks the history presenter drives: empty result, summary counts, a page of records, and end
 * of paging.
 */
package com.chinamobile.iot.easiercharger.ui.bill;

import com.chinamobile.iot.easiercharger.module.ChargeRecord;
import com.chinamobile.iot.easiercharger.ui.base.BaseView;

import java.util.List;

public interface ChargingHistoryView extends BaseView {
    void showEmpty();

    void showSummary(String chargeNum, String chargeDuration);

    void showRecords(List<ChargeRecord> records);

    void showEnd();
}
