/*
 * Turns a layout id plus a view's tag into an androidx data-binding object, and turns a tag string
 * back into a layout id. layoutIds1 maps the resource id to a local constant that selects the
 * switch case. The view's tag must then equal the expected layout tag text before
 * OrderDetailBindingImpl is built. InnerLayoutTagLookup holds the reverse map that getLayoutId
 * reads.
 */
package com.chinamobile.iot.easiercharger;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;

import com.chinamobile.iot.easiercharger.binding.OrderDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout ids to binding classes. Only activity_trade_out_detail is registered here; other
 * layouts are left to the mappers that collectDependencies() returns.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
     * layout is not registered here.
     */
    private static final int LAYOUT_ACTIVITYTRADEOUTDETAIL = 1;
    private static final SparseIntArray layoutIds1 = new SparseIntArray(1);
    static {
        layoutIds1.put(R.layout.activity_trade_out_detail, LAYOUT_ACTIVITYTRADEOUTDETAIL);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds1.get(layoutId);
        if(localizedLayoutId > 0) {
            // If a registered layout's view has no tag, this fails with RuntimeException, and a
            // tag with the wrong text fails with IllegalArgumentException. An unregistered layout
            // id skips both checks and returns null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYTRADEOUTDETAIL: {
                    if("layout/activity_trade_out_detail_0".equals(tag)) {
                        return new OrderDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_trade_out_detail is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds1.get(layoutId);
        if(localizedLayoutId > 0) {
            // The multi-view variant still demands a tag on views[0], but its switch has no cases,
            // so a registered id returns null after that check.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Null and unknown tags both give 0, the same value layoutIds1 returns for absent keys.
        Integer tmpVal = InnerLayoutTagLookup.layoutTags.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // BR ids: 0 is _all, 1 the tradeOutRecord variable that OrderDetailBindingImpl notifies.
        return localId == 0 ? "_all" : localId == 1 ? "tradeOutRecord" : null;
    }

    /**
     * The HashMap is filled when this nested class is first used, which happens on the first
     * getLayoutId call with a non-null tag.
     */
    private static class InnerLayoutTagLookup {
        static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(1);

        static {
            layoutTags.put("layout/activity_trade_out_detail_0", R.layout.activity_trade_out_detail);
        }
    }
}
