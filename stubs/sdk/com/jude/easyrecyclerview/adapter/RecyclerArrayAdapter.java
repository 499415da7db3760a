package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for EasyRecyclerView's RecyclerArrayAdapter, over androidx RecyclerView: a list of
 * items between header and footer views, and one status row after them.
 *
 * The status row shows only while there are items. It is the "more" view once setMore was called:
 * when it is bound (scrolled into view) the load-more listener is called once, and the next addAll
 * settles it, more items keeping the "more" view and an empty addAll (or stopMore) switching to
 * the "no more" view. pauseMore shows the error view (its click calls onErrorClick), resumeMore
 * goes back to "more", which asks again when bound.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_HEADER = -1000000;
    private static final int TYPE_FOOTER = -2000000;
    private static final int TYPE_STATUS = -3000000;

    private static final int STATUS_NONE = 0;
    private static final int STATUS_MORE = 1;
    private static final int STATUS_NO_MORE = 2;
    private static final int STATUS_ERROR = 3;

    protected List<T> mObjects = new ArrayList<>();
    private final Context context;
    private final List<ItemView> headers = new ArrayList<>();
    private final List<ItemView> footers = new ArrayList<>();

    private int moreRes;
    private int noMoreRes;
    private int errorRes;
    private OnLoadMoreListener loadMoreListener;
    private OnMoreListener moreListener;
    private OnErrorListener errorListener;
    private int status = STATUS_NONE;
    private boolean loadingMore;

    public RecyclerArrayAdapter(Context context) {
        this.context = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    @SuppressWarnings("unchecked")
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    public int getViewType(int position) {
        return 0;
    }

    public Context getContext() {
        return context;
    }

    // ---- items

    public void add(T object) {
        mObjects.add(object);
        settleMore(1);
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> collection) {
        int count = collection == null ? 0 : collection.size();
        if (count > 0) {
            mObjects.addAll(collection);
        }
        settleMore(count);
        notifyDataSetChanged();
    }

    public void remove(T object) {
        mObjects.remove(object);
        notifyDataSetChanged();
    }

    public void clear() {
        mObjects.clear();
        if (status != STATUS_NONE) {
            status = STATUS_MORE;
        }
        loadingMore = false;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public int getCount() {
        return mObjects.size();
    }

    public List<T> getAllData() {
        return new ArrayList<>(mObjects);
    }

    // ---- headers and footers

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addFooter(ItemView view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    /** The footers, and the status row while it shows. */
    public int getFooterCount() {
        return footers.size() + (statusShown() ? 1 : 0);
    }

    // ---- more / no more / error

    public void setMore(int res, OnLoadMoreListener listener) {
        this.moreRes = res;
        this.loadMoreListener = listener;
        if (status == STATUS_NONE) status = STATUS_MORE;
    }

    public void setMore(int res, OnMoreListener listener) {
        this.moreRes = res;
        this.moreListener = listener;
        if (status == STATUS_NONE) status = STATUS_MORE;
    }

    public void setNoMore(int res) {
        this.noMoreRes = res;
    }

    public void setError(int res, OnErrorListener listener) {
        this.errorRes = res;
        this.errorListener = listener;
    }

    /** Loading more failed: the error view replaces the "more" view. */
    public void pauseMore() {
        status = STATUS_ERROR;
        loadingMore = false;
        notifyDataSetChanged();
    }

    /** Back to the "more" view, which asks for more when it is next bound. */
    public void resumeMore() {
        status = STATUS_MORE;
        loadingMore = false;
        notifyDataSetChanged();
    }

    /** Nothing more to load: the "no more" view replaces the "more" view. */
    public void stopMore() {
        status = STATUS_NO_MORE;
        loadingMore = false;
        notifyDataSetChanged();
    }

    private void settleMore(int added) {
        if (status == STATUS_NONE) return;
        loadingMore = false;
        status = added > 0 ? STATUS_MORE : STATUS_NO_MORE;
    }

    private boolean statusShown() {
        return !mObjects.isEmpty() && statusRes(status) != 0;
    }

    private int statusRes(int status) {
        switch (status) {
            case STATUS_MORE:
                return moreRes;
            case STATUS_NO_MORE:
                return noMoreRes;
            case STATUS_ERROR:
                return errorRes;
            default:
                return 0;
        }
    }

    // ---- grid

    /** Headers, footers and the status row take a whole row of a grid with maxCount columns. */
    public GridLayoutManager.SpanSizeLookup obtainGridSpanSizeLookUp(final int maxCount) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int item = position - headers.size();
                return item >= 0 && item < mObjects.size() ? 1 : maxCount;
            }
        };
    }

    // ---- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        return headers.size() + mObjects.size() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER - position;
        }
        int item = position - headers.size();
        if (item < mObjects.size()) {
            return getViewType(item);
        }
        int footer = item - mObjects.size();
        if (footer < footers.size()) {
            return TYPE_FOOTER - footer;
        }
        return TYPE_STATUS - status;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType <= TYPE_STATUS) {
            final int shown = TYPE_STATUS - viewType;
            view = LayoutInflater.from(parent.getContext())
                    .inflate(statusRes(shown), parent, false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shown == STATUS_ERROR && errorListener != null) {
                        errorListener.onErrorClick();
                    } else if (shown == STATUS_MORE && moreListener != null) {
                        moreListener.onMoreClick();
                    }
                }
            });
        } else if (viewType <= TYPE_FOOTER) {
            view = footers.get(TYPE_FOOTER - viewType).onCreateView(parent);
        } else if (viewType <= TYPE_HEADER) {
            view = headers.get(TYPE_HEADER - viewType).onCreateView(parent);
        } else {
            return OnCreateViewHolder(parent, viewType);
        }
        return new BaseViewHolder<Object>(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType <= TYPE_STATUS) {
            bindStatus();
        } else if (viewType <= TYPE_FOOTER) {
            footers.get(TYPE_FOOTER - viewType).onBindView(holder.itemView);
        } else if (viewType <= TYPE_HEADER) {
            headers.get(TYPE_HEADER - viewType).onBindView(holder.itemView);
        } else {
            OnBindViewHolder(holder, position - headers.size());
        }
    }

    private void bindStatus() {
        if (status == STATUS_MORE && !loadingMore) {
            loadingMore = true;
            if (loadMoreListener != null) loadMoreListener.onLoadMore();
            if (moreListener != null) moreListener.onMoreShow();
        } else if (status == STATUS_ERROR && errorListener != null) {
            errorListener.onErrorShow();
        }
    }

    // ---- listener types

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnMoreListener {
        void onMoreShow();

        void onMoreClick();
    }

    public interface OnErrorListener {
        void onErrorShow();

        void onErrorClick();
    }
}
