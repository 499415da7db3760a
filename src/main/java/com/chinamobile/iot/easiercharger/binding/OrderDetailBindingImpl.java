/*
 * Binds the string fields of a TradeOutRecord to the views of an order-detail layout. The
 * constructor has mapBindings gather the inflated views into a 25-slot array. It passes the shared
 * views to TradeOutRecordBinding, keeps the rest, then marks everything dirty. setTradeOutRecord
 * stores the record, sets bit 0x1 and asks for a rebind. executeBindings later takes and clears
 * the dirty bits and copies each getter's value into its view. dirtyFlags is the only state shared
 * between the setter and the binding pass, and every access to it synchronizes on this.
 */
package com.chinamobile.iot.easiercharger.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.module.TradeOutRecord;
import com.chinamobile.iot.iotlibs.views.TowEndTextView;

public class OrderDetailBindingImpl extends TradeOutRecordBinding {
    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives a slot in the bindings array to views that are only looked up by id; slots 0 to 17
     * hold the views that receive data, and 18 to 24 these id-only views.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final TowEndTextView payOtherMoneyView;
    private final TowEndTextView orderStatusView;
    private final TowEndTextView payStatusView;
    private final TowEndTextView startTimeView;
    private final TowEndTextView endTimeView;
    private final TowEndTextView chargeStationView;
    private final TowEndTextView chargeSocketIdView;
    private final TowEndTextView tokenTypeView;
    private final TowEndTextView chargeDurationView;
    private final TowEndTextView monthBalanceView;
    private final TowEndTextView payMoneyView;
    private final TowEndTextView serviceCostView;
    private final TowEndTextView payBalanceView;
    /**
     * Bit 0x1 means the record was replaced and bit 0x2 means rebind everything; it starts with
     * all bits set, so hasPendingBindings is true even before invalidateAll runs.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_toolbar, 18);
        sViewsWithIds.put(R.id.cost_type, 19);
        sViewsWithIds.put(R.id._orderId, 20);
        sViewsWithIds.put(R.id.ll_root, 21);
        sViewsWithIds.put(R.id.webview, 22);
        sViewsWithIds.put(R.id.confirm_pay, 23);
        sViewsWithIds.put(R.id.order_question, 24);
    }

    public OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 25 must stay one above the highest slot used, 24, or mapBindings has no room
        // for that view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, and local field count 0 means
        // no observable fields are tracked; orderIdView ends up as slot 2, billCostView slot 1,
        // discountAmountView slot 9 and timeCardConsumeView slot 5. The LinearLayout handed up is
        // slot 21 (ll_root), not the root view kept below at slot 0.
        super(bindingComponent, root, 0
                , (TextView) bindings[20], (TextView) bindings[2], (TextView) bindings[23]
                , (TextView) bindings[1], (TextView) bindings[19], (TowEndTextView) bindings[9]
                , (LinearLayout) bindings[21], (TextView) bindings[24], (View) bindings[18]
                , (TowEndTextView) bindings[5], (WebView) bindings[22]);
        // Each bound view's layout tag is cleared once mapBindings has found it.
        this.orderIdView.setTag(null);
        this.billCostView.setTag(null);
        this.discountAmountView.setTag(null);
        // Slot 0 is the root of the inflated layout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.payOtherMoneyView = (TowEndTextView) bindings[10];
        this.payOtherMoneyView.setTag(null);
        this.orderStatusView = (TowEndTextView) bindings[11];
        this.orderStatusView.setTag(null);
        this.payStatusView = (TowEndTextView) bindings[12];
        this.payStatusView.setTag(null);
        this.startTimeView = (TowEndTextView) bindings[13];
        this.startTimeView.setTag(null);
        this.endTimeView = (TowEndTextView) bindings[14];
        this.endTimeView.setTag(null);
        this.chargeStationView = (TowEndTextView) bindings[15];
        this.chargeStationView.setTag(null);
        this.chargeSocketIdView = (TowEndTextView) bindings[16];
        this.chargeSocketIdView.setTag(null);
        this.tokenTypeView = (TowEndTextView) bindings[17];
        this.tokenTypeView.setTag(null);
        this.chargeDurationView = (TowEndTextView) bindings[3];
        this.chargeDurationView.setTag(null);
        this.monthBalanceView = (TowEndTextView) bindings[4];
        this.monthBalanceView.setTag(null);
        this.payMoneyView = (TowEndTextView) bindings[6];
        this.payMoneyView.setTag(null);
        this.serviceCostView = (TowEndTextView) bindings[7];
        this.serviceCostView.setTag(null);
        this.payBalanceView = (TowEndTextView) bindings[8];
        this.payBalanceView.setTag(null);
        this.timeCardConsumeView.setTag(null);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Forces a first pass that writes every view, even if no record is ever set; with a null
        // record, all of them get null text.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits, since bit 0x2 alone already makes executeBindings
            // write every view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTradeOutRecord(TradeOutRecord tradeOutRecord) {
        // The field is assigned before the flag is set, so a pass that sees bit 0x1 also sees the
        // new record.
        this.tradeOutRecord = tradeOutRecord;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Id 1 is the same id setVariable accepts for this record.
        notifyPropertyChanged(1);
        // Schedules executeBindings rather than running it here.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 1 is the tradeOutRecord variable, the id setTradeOutRecord notifies.
        if (variableId == 1) {
            // A null variable is accepted and clears the views on the next pass; an object of
            // another type throws ClassCastException.
            setTradeOutRecord((TradeOutRecord) variable);
            return true;
        }
        // Returning false tells the caller this layout has no variable with that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The record is a plain object, so no field of it is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter call during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String discountAmount = null;
        java.lang.String chargeStation = null;
        java.lang.String endTime = null;
        java.lang.String payStatus = null;
        java.lang.String tokenType = null;
        java.lang.String chargeDuration = null;
        java.lang.String billCost = null;
        java.lang.String monthBalance = null;
        java.lang.String payOtherMoney = null;
        java.lang.String payMoney = null;
        // The record is read once, so the whole pass uses one record even if the setter runs
        // meanwhile.
        com.chinamobile.iot.easiercharger.module.TradeOutRecord tradeOutRecord = this.tradeOutRecord;
        java.lang.String chargeSocketId = null;
        java.lang.String startTime = null;
        java.lang.String serviceCost = null;
        java.lang.String payBalance = null;
        java.lang.String orderId = null;
        java.lang.String orderStatus = null;
        java.lang.String timeCardConsume = null;

        // Either bit triggers the reads; after setTradeOutRecord the flags are 0x1 and 0x1 & 0x3 =
        // 1, and after invalidateAll they are 0x2 and 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null record, every local stays null and the writes below clear each view.
            if (tradeOutRecord != null) {
                // read tradeOutRecord.discountAmount
                discountAmount = tradeOutRecord.getDiscountAmount();
                // read tradeOutRecord.chargeStation
                chargeStation = tradeOutRecord.getChargeStation();
                // read tradeOutRecord.endTime
                endTime = tradeOutRecord.getEndTime();
                // read tradeOutRecord.payStatus
                payStatus = tradeOutRecord.getPayStatus();
                // read tradeOutRecord.tokenType
                tokenType = tradeOutRecord.getTokenType();
                // read tradeOutRecord.chargeDuration
                chargeDuration = tradeOutRecord.getChargeDuration();
                // read tradeOutRecord.serviceCost
                serviceCost = tradeOutRecord.getServiceCost();
                // read tradeOutRecord.billCost
                billCost = tradeOutRecord.getBillCost();
                // read tradeOutRecord.monthBalance
                monthBalance = tradeOutRecord.getMonthBalance();
                // read tradeOutRecord.payOtherMoney
                payOtherMoney = tradeOutRecord.getPayOtherMoney();
                // read tradeOutRecord.payMoney
                payMoney = tradeOutRecord.getPayMoney();
                // read tradeOutRecord.chargeSocketId
                chargeSocketId = tradeOutRecord.getChargeSocketId();
                // read tradeOutRecord.startTime
                startTime = tradeOutRecord.getStartTime();
                // read tradeOutRecord.payBalance
                payBalance = tradeOutRecord.getPayBalance();
                // read tradeOutRecord.orderId
                orderId = tradeOutRecord.getOrderId();
                // read tradeOutRecord.orderStatus
                orderStatus = tradeOutRecord.getOrderStatus();
                // read tradeOutRecord.timeCardConsume
                timeCardConsume = tradeOutRecord.getTimeCardConsume();
            }
        }
        // Uses the same mask as the reads, so the views are written whenever the values were
        // refreshed, including with nulls.
        if ((dirtyFlags & 0x3L) != 0) {

            // Only orderIdView and billCostView are plain TextViews and go through the library
            // adapter, which skips the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderIdView, orderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billCostView, billCost);
            // Every other field goes to setRightText of its TowEndTextView, including the two
            // views held by the base class.
            this.discountAmountView.setRightText(discountAmount);
            this.payOtherMoneyView.setRightText(payOtherMoney);
            this.orderStatusView.setRightText(orderStatus);
            this.payStatusView.setRightText(payStatus);
            this.startTimeView.setRightText(startTime);
            this.endTimeView.setRightText(endTime);
            this.chargeStationView.setRightText(chargeStation);
            this.chargeSocketIdView.setRightText(chargeSocketId);
            this.tokenTypeView.setRightText(tokenType);
            this.chargeDurationView.setRightText(chargeDuration);
            this.monthBalanceView.setRightText(monthBalance);
            this.payMoneyView.setRightText(payMoney);
            this.serviceCostView.setRightText(serviceCost);
            this.payBalanceView.setRightText(payBalance);
            this.timeCardConsumeView.setRightText(timeCardConsume);
        }
    }
}
