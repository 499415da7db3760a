/*
 * Base type for a layout binding that shows one TradeOutRecord. It holds the record for the
 * subclass's binding pass and exposes four views that callers can reach directly; the subclass
 * supplies setTradeOutRecord.
 */
package com.chinamobile.iot.easiercharger.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.chinamobile.iot.easiercharger.module.TradeOutRecord;
import com.chinamobile.iot.iotlibs.views.TowEndTextView;

public abstract class TradeOutRecordBinding extends ViewDataBinding {
    /**
     * Protected so the subclass's setter can assign it; it stays null until a record is set.
     */
    protected TradeOutRecord tradeOutRecord;

    public final TextView orderIdView;
    public final TextView billCostView;
    public final TowEndTextView discountAmountView;
    public final TowEndTextView timeCardConsumeView;

    /**
     * Of the eleven views passed in, only _orderId1, billCost, discountAmount and timeCardConsume
     * are stored, and orderIdView takes _orderId1, not _orderId.
     */
    protected TradeOutRecordBinding(Object bindingComponent, View root, int localFieldCount, TextView _orderId, TextView _orderId1, TextView confirmPay, TextView billCost, TextView costType, TowEndTextView discountAmount, LinearLayout rootLayout, TextView orderQuestion, View tbToolbar, TowEndTextView timeCardConsume, WebView webview) {
        super(bindingComponent, root, localFieldCount);
        this.orderIdView = _orderId1;
        this.billCostView = billCost;
        this.discountAmountView = discountAmount;
        this.timeCardConsumeView = timeCardConsume;
    }

    public TradeOutRecord getTradeOutRecord() {
        return tradeOutRecord;
    }

    public abstract void setTradeOutRecord(TradeOutRecord tradeOutRecord);
}
