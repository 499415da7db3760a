/*
 * Reserves space and paints a ColorDrawable divider beside each RecyclerView child: getItemOffsets
 * makes room and onDraw paints into that room using the same span-count rule. Both methods derive
 * spanCount from the layout manager, and for a LinearLayoutManager they use its orientation, which
 * is 1 for VERTICAL and 0 for HORIZONTAL, so vertical lists get bottom dividers and horizontal
 * lists right-hand ones. Header and footer counts come only from a RecyclerArrayAdapter; any other
 * adapter is treated as having none.
 */
package com.chinamobile.iot.easiercharger.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Draws a solid divider under each item when the span count is 1, otherwise to the right of each
 * item. When the adapter is a RecyclerArrayAdapter, its header and footer rows get no divider unless drawAll is
 * set.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Height of a bottom divider or width of a right-hand one, in pixels; also the offset reserved
     * for each item.
     */
    private int dividerSize;
    private int paddingStart=0;
    private int paddingEnd=0;
    private ColorDrawable divider;
    /**
     * Only onDraw reads this; it decides whether the last data item before the footers gets its
     * divider painted.
     */
    private boolean showLastDivider = true;
    // 为 true 时表头和表尾也绘制分隔条
    private boolean drawAll=false;

    /**
     * 构造方法
     * @param color 分隔条的颜色
     * @param dividerSize 分隔条的高度或着宽度
     * @param paddingStart  左/上 起始padding
     * @param paddingEnd    右/下 终点padding
     */
    public ListDividerDecoration(int color, int dividerSize, int paddingStart, int paddingEnd) {
        divider = new ColorDrawable(color);
        this.dividerSize = dividerSize;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int headerCount = 0;
        int footerCount = 0;
        if (parent.getAdapter() instanceof com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter) {
            headerCount = ((com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter) parent.getAdapter()).getHeaderCount();
            footerCount = ((com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter) parent.getAdapter()).getFooterCount();
        }

        int spanCount = 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager is checked first because it is itself a LinearLayoutManager; a
            // one-span grid also yields 1 and gets bottom dividers.
            spanCount = ((LinearLayoutManager) layoutManager).getOrientation();
        }
        // Example: 1 header, 2 footers and 8 adapter items give positions 1 to 5 an offset, while
        // 0, 6 and 7 get none unless drawAll is set.
        if ((position >= headerCount && position < parent.getAdapter().getItemCount() - footerCount)||drawAll) {
            if (spanCount == 1) {
                outRect.bottom = dividerSize;
            } else {
                outRect.right = dividerSize;
            }
        }
    }

    public void setShowLastDivider(boolean showLastDivider) {
        this.showLastDivider = showLastDivider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Don't draw DIVIDER at items above header and below footer views
        if (parent.getAdapter()==null) {
            return;
        }
        int headerCount = 0;
        int itemCount;
        if (parent.getAdapter() instanceof com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter) {
            headerCount = ((com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter) parent.getAdapter()).getHeaderCount();
            ((com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter) parent.getAdapter()).getFooterCount();
            // getCount excludes headers and footers, so once headerCount is added itemCount is the
            // position just past the last data item, and footers land at or beyond it.
            itemCount = ((com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter) parent.getAdapter()).getCount();
        } else {
            itemCount = parent.getAdapter().getItemCount();
        }
        itemCount += headerCount;

        int spanCount = 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof LinearLayoutManager) {
            spanCount = ((LinearLayoutManager) layoutManager).getOrientation();
        }

        int start;
        int end;

        // Bottom dividers span the parent's width and right-hand ones its height, each trimmed by
        // the parent's padding plus paddingStart and paddingEnd.
        if (spanCount == 1) {
            start = parent.getPaddingLeft() + paddingStart;
            end = parent.getWidth() - parent.getPaddingRight() - paddingEnd;
        } else {
            start = parent.getPaddingTop() + paddingStart;
            end = parent.getHeight() - parent.getPaddingBottom() - paddingEnd;
        }
        final int dividerSize = this.dividerSize;

        final int childCount = parent.getChildCount();
        for (int childViewIndex = 0; childViewIndex < childCount; childViewIndex++) {
            final View childView = parent.getChildAt(childViewIndex);
            int position = parent.getChildAdapterPosition(childView);

            // Example: 1 header and getCount 5 give itemCount 6, so positions 1 to 4 always get a
            // divider, 5 only with showLastDivider, and 0 or 6 and above only with drawAll.
            if ((position >= headerCount && position < itemCount -1 ) ||
                    (position == itemCount -1 && showLastDivider) || (position<headerCount || position>=itemCount)&&drawAll)
            {
                if (spanCount == 1) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();
                    // The divider starts past the child's bottom margin so it lands in the space
                    // reserved by getItemOffsets instead of over the child.
                    final int top = childView.getBottom() + params.bottomMargin;
                    final int bottom = top + dividerSize;
                    divider.setBounds(start, top, end, bottom);
                    divider.draw(c);
                } else {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();
                    final int left = childView.getRight() + params.rightMargin;
                    // Same in the other direction: the divider begins past the right margin and
                    // spans from start to end vertically.
                    final int right = left + dividerSize;
                    divider.setBounds(left, start, right, end);
                    divider.draw(c);
                }
            }
        }
    }

}
