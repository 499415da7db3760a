/*
 * Binds one TradeInRecord to the trade-in detail layout. The constructor captures the views once;
 * setting the record sets a dirty bit and schedules a rebind. executeBindings copies cost money
 * into a TextView, and charge type, charge time, order id and remaining money into the right-hand
 * text of four TowEndTextView rows. mDirtyFlags is guarded by the object's lock and shared by the
 * setter, invalidateAll and executeBindings. The static inflate and bind methods create instances
 * and reject views whose tag does not match this layout.
 */
package com.chinamobile.iot.easiercharger.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.chinamobile.iot.easiercharger.R;

public class ActivityTradeInDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no bound values, keyed to their slots in the bindings array:
        // slots 6 and 7, after the bound slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cost_type, 6);
        sViewsWithIds.put(R.id.tb_toolbar, 7);
    }

    // views
    public final android.widget.TextView costMoney;
    public final android.widget.TextView costType;
    private final android.widget.LinearLayout mboundView0;
    private final com.chinamobile.iot.iotlibs.views.TowEndTextView mboundView2;
    private final com.chinamobile.iot.iotlibs.views.TowEndTextView mboundView3;
    private final com.chinamobile.iot.iotlibs.views.TowEndTextView mboundView4;
    private final com.chinamobile.iot.iotlibs.views.TowEndTextView mboundView5;
    public final android.view.View tbToolbar;
    // variables
    private com.chinamobile.iot.easiercharger.module.TradeInRecord mTradeDetail;

    public ActivityTradeInDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 is the number of tracked views, indices 0 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Each bound view has its tag cleared once it is captured. costType is found through
        // sViewsWithIds instead, so its tag is left alone.
        this.costMoney = (android.widget.TextView) bindings[1];
        this.costMoney.setTag(null);
        this.costType = (android.widget.TextView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.chinamobile.iot.iotlibs.views.TowEndTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.chinamobile.iot.iotlibs.views.TowEndTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.chinamobile.iot.iotlibs.views.TowEndTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.chinamobile.iot.iotlibs.views.TowEndTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tbToolbar = (android.view.View) bindings[7];
        this.tbToolbar.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the bindings dirty so the first pass fills the views even if no record is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 (0x2) is set, but executeBindings tests the mask 0x3, and 0x2 & 0x3 = 2
            // is nonzero, so a full invalidate still rewrites every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1, tradeDetail, is the only id accepted. Any other id returns false, telling
        // the caller the variable was not taken.
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                setTradeDetail((com.chinamobile.iot.easiercharger.module.TradeInRecord) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the record before setting bit 0 (0x1), notifying property 1 and scheduling a rebind.
     * A null record is accepted and results in null text on all five bound views.
     */
    public void setTradeDetail(com.chinamobile.iot.easiercharger.module.TradeInRecord TradeDetail) {
        this.mTradeDetail = TradeDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public com.chinamobile.iot.easiercharger.module.TradeInRecord getTradeDetail() {
        return mTradeDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so views change only through setTradeDetail or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0
                ;
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String restMoneyTradeDetail = null;
        java.lang.String costMoneyTradeDetail = null;
        java.lang.String orderIdTradeDetail = null;
        com.chinamobile.iot.easiercharger.module.TradeInRecord tradeDetail = mTradeDetail;
        java.lang.String chargeTimeTradeDetai = null;
        java.lang.String chargeTypeTradeDetai = null;

        // Example: after setTradeDetail the flags are 0x1, and 0x1 & 0x3 = 1, so the getters run.
        // With a null record the locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (tradeDetail != null) {
                orderIdTradeDetail = tradeDetail.getOrderId();
                chargeTimeTradeDetai = tradeDetail.getChargeTime();
                chargeTypeTradeDetai = tradeDetail.getChargeType();
                restMoneyTradeDetail = tradeDetail.getRestMoney();
                costMoneyTradeDetail = tradeDetail.getCostMoney();
            }
        }
        // All five views are written together, with no per-field dirty check.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.costMoney, costMoneyTradeDetail);
            this.mboundView2.setRightText(chargeTypeTradeDetai);
            this.mboundView3.setRightText(chargeTimeTradeDetai);
            this.mboundView4.setRightText(orderIdTradeDetail);
            this.mboundView5.setRightText(restMoneyTradeDetail);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityTradeInDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTradeInDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ActivityTradeInDetailBinding>inflate(inflater, com.chinamobile.iot.easiercharger.R.layout.activity_trade_in_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityTradeInDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTradeInDetailBinding inflate(android.view.LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(com.chinamobile.iot.easiercharger.R.layout.activity_trade_in_detail, null, false), bindingComponent);
    }

    public static ActivityTradeInDetailBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTradeInDetailBinding bind(android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // The root tag identifies this layout. Any other tag means the view came from a different
        // layout whose views would be cast wrongly, so binding fails with an exception.
        if (!"layout/activity_trade_in_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTradeInDetailBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): tradeDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
