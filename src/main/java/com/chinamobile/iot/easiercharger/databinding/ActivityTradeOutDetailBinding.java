/*
 * Binds one TradeOutRecord to the trade-out detail layout, copying ten of its string getters into
 * the screen's text views. The constructor maps the inflated view tree into a 13-slot array, casts
 * each slot into a field, then calls invalidateAll so a first binding pass is queued.
 * setTradeDetail stores the record, sets a dirty bit and requests a rebind. executeBindings later
 * takes and clears the dirty bits under the lock and writes every bound view in one pass. The
 * static inflate and bind overloads all end in the constructor, and bind first checks that the
 * root view carries this layout's tag.
 */
package com.chinamobile.iot.easiercharger.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.module.TradeOutRecord;

public class ActivityTradeOutDetailBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings reserves no include slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression, with their slot in the bindings
     * array; cost_type sits at slot 11 and tb_toolbar at slot 12.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {

        sViewsWithIds.put(R.id.cost_type, 11);
        sViewsWithIds.put(R.id.tb_toolbar, 12);

    }
    // views
    public final android.widget.TextView costMoney;
    /**
     * costType and tbToolbar are reached only through sViewsWithIds, and executeBindings never
     * writes a value to either.
     */
    public final android.widget.TextView costType;
    public final android.view.View tbToolbar;
    /**
     * Slot 0, the layout's root LinearLayout.
     */
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 2 to 10 hold TowEndTextView rows, and each row gets only its right-hand text from
     * executeBindings.
     */
    private final com.chinamobile.iot.iotlibs.views.TowEndTextView mboundView10;
    private final com.chinamobile.iot.iotlibs.views.TowEndTextView mboundView2;
    private final com.chinamobile.iot.iotlibs.views.TowEndTextView mboundView3;
    private final com.chinamobile.iot.iotlibs.views.TowEndTextView mboundView4;
    private final com.chinamobile.iot.iotlibs.views.TowEndTextView mboundView5;
    private final com.chinamobile.iot.iotlibs.views.TowEndTextView mboundView6;
    private final com.chinamobile.iot.iotlibs.views.TowEndTextView mboundView7;
    private final com.chinamobile.iot.iotlibs.views.TowEndTextView mboundView8;
    private final com.chinamobile.iot.iotlibs.views.TowEndTextView mboundView9;
    // variables
    private TradeOutRecord mTradeDetail;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs; bit 0x1 tracks tradeDetail and bit 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivityTradeOutDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The final 0 means no observable local fields are registered, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0);
        // 13 is the slot count, indices 0 to 12, and must match the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.costMoney = (android.widget.TextView) bindings[1];
        // Clears the binding tag once mapBindings has used it to locate this view.
        this.costMoney.setTag(null);
        this.costType = (android.widget.TextView) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.chinamobile.iot.iotlibs.views.TowEndTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (com.chinamobile.iot.iotlibs.views.TowEndTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.chinamobile.iot.iotlibs.views.TowEndTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.chinamobile.iot.iotlibs.views.TowEndTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.chinamobile.iot.iotlibs.views.TowEndTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.chinamobile.iot.iotlibs.views.TowEndTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.chinamobile.iot.iotlibs.views.TowEndTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.chinamobile.iot.iotlibs.views.TowEndTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.chinamobile.iot.iotlibs.views.TowEndTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tbToolbar = (android.view.View) bindings[12];
        this.tbToolbar.setTag(null);
        // Ties this binding to the root view so the data binding library can find it from that
        // view later.
        setRootTag(root);
        // Queues a first pass, so the views are written with null text even if setTradeDetail is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment rather than OR, but executeBindings tests 0x3, so bit 0x2 alone
                // still forces a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit counts as pending, whether it came from a setter or from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 1 is the same id this binding passes to notifyPropertyChanged for tradeDetail.
            // For example, setVariable(1, record) stores the record and returns true, while any
            // other id returns false and leaves state untouched.
            case 1 :
                // The cast throws ClassCastException if the object is not a TradeOutRecord.
                setTradeDetail((TradeOutRecord) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTradeDetail(TradeOutRecord TradeDetail) {
        // The field is written outside the lock and only the dirty bit is set inside it, so a pass
        // running later reads whichever record was stored last.
        this.mTradeDetail = TradeDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Several setter calls made before the pass only OR the same bit, so one pass binds the
        // latest record.
        super.requestRebind();
    }
    public TradeOutRecord getTradeDetail() {
        return mTradeDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registered no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags in one locked step, so a setter call that
            // races with this pass sets a fresh bit and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field handling
        com.chinamobile.iot.easiercharger.module.TradeOutRecord tradeDetail = mTradeDetail;
        java.lang.String tradeDetailGetOrderId = null;
        java.lang.String tradeDetailGetStartTime = null;
        java.lang.String tradeDetailGetChargeStation = null;
        java.lang.String tradeDetailGetChargeSocketId = null;
        java.lang.String tradeDetailGetChargeTime = null;
        java.lang.String tradeDetailGetComment = null;
        java.lang.String tradeDetailGetChargeType = null;
        java.lang.String tradeDetailGetRestMoney = null;
        java.lang.String tradeDetailGetEndTime = null;
        java.lang.String tradeDetailGetCostMoney = null;

        // Mask 0x3 covers both the tradeDetail bit and the invalidate bit. After setTradeDetail
        // alone the flags are 0x1, and 0x1 & 0x3 = 1, so the getters run.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null record leaves all ten locals null, so the views below are cleared rather than
            // left showing an older record.
            if (tradeDetail != null) {
                // read tradeDetail.orderId
                tradeDetailGetOrderId = tradeDetail.getOrderId();
                // read tradeDetail.startTime
                tradeDetailGetStartTime = tradeDetail.getStartTime();
                // read tradeDetail.chargeStation
                tradeDetailGetChargeStation = tradeDetail.getChargeStation();
                // read tradeDetail.chargeSocketId
                tradeDetailGetChargeSocketId = tradeDetail.getChargeSocketId();
                // read tradeDetail.chargeTime
                tradeDetailGetChargeTime = tradeDetail.getChargeTime();
                // read tradeDetail.comment
                tradeDetailGetComment = tradeDetail.getComment();
                // read tradeDetail.chargeType
                tradeDetailGetChargeType = tradeDetail.getChargeType();
                // read tradeDetail.restMoney
                tradeDetailGetRestMoney = tradeDetail.getRestMoney();
                // read tradeDetail.endTime
                tradeDetailGetEndTime = tradeDetail.getEndTime();
                // read tradeDetail.costMoney
                tradeDetailGetCostMoney = tradeDetail.getCostMoney();
            }
        }
        // Uses the same mask as the read step, so the views are written whenever the getters would
        // have run, including when the record is null.
        if ((dirtyFlags & 0x3L) != 0) {

            // costMoney is a plain TextView and goes through the library text adapter, while the
            // TowEndTextView rows are set directly with setRightText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.costMoney, tradeDetailGetCostMoney);
            this.mboundView10.setRightText(tradeDetailGetComment);
            this.mboundView2.setRightText(tradeDetailGetChargeType);
            this.mboundView3.setRightText(tradeDetailGetChargeTime);
            this.mboundView4.setRightText(tradeDetailGetOrderId);
            this.mboundView5.setRightText(tradeDetailGetChargeStation);
            this.mboundView6.setRightText(tradeDetailGetChargeSocketId);
            this.mboundView7.setRightText(tradeDetailGetStartTime);
            this.mboundView8.setRightText(tradeDetailGetEndTime);
            this.mboundView9.setRightText(tradeDetailGetRestMoney);
        }
    }

    /**
     * Uses the library's default DataBindingComponent.
     */
    public static ActivityTradeOutDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTradeOutDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ActivityTradeOutDetailBinding>inflate(inflater, com.chinamobile.iot.easiercharger.R.layout.activity_trade_out_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityTradeOutDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTradeOutDetailBinding inflate(android.view.LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind, so the tag
        // check still applies.
        return bind(inflater.inflate(com.chinamobile.iot.easiercharger.R.layout.activity_trade_out_detail, null, false), bindingComponent);
    }
    public static ActivityTradeOutDetailBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTradeOutDetailBinding bind(android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view that is not this layout's tagged root and puts the actual tag in the
        // exception message.
        if (!"layout/activity_trade_out_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTradeOutDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): tradeDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
