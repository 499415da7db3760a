/*
 * A ViewGroup that shows key/value pairs as a two-column list. setData builds a grey key TextView
 * and a dark, single-line, end-ellipsized value TextView for each item. The two views share an
 * index in two parallel lists. onMeasure measures the children, stores the key column width and
 * caps the total width at the screen width. onLayout then places row i's key at x 0 and its value
 * at the stored column offset. Layout depends on measure having run first.
 */
package com.chinamobile.iot.easiercharger.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.chinamobile.iot.easiercharger.bean.KeyValue;

import java.util.ArrayList;
import java.util.List;

public class KeyValueView<T extends KeyValue>
    extends ViewGroup {

  private int keyColor;

  private int valueColor;

  private int screenWidth;

  /**
   * Parallel to valueViews: index i in both lists is the same row, and setData keeps their sizes
   * equal, which computeColumnsWidth and onLayout rely on.
   */
  private List<TextView> keyViews = new ArrayList<>();

  private List<TextView> valueViews = new ArrayList<>();

  /**
   * Written by computeColumnsWidth during measure and read by onLayout as the x offset of every
   * value, so it is stale until the first measure.
   */
  private int keyColumnWidth;

  public KeyValueView(Context context) {
    this(context, null);
  }

  public KeyValueView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public KeyValueView(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
  }

  public KeyValueView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);

    initStyle(context);
  }

  private void initStyle(Context context) {
    keyColor = Color.parseColor("#999999");
    valueColor = Color.parseColor("#363636");

    // The screen width is read once at construction and only used to cap the measured width.
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics metrics = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(metrics);
    screenWidth = metrics.widthPixels;
  }

  private TextView createKeyView(String key) {
    TextView tvKey = new TextView(getContext());
    tvKey.setText(key);
    tvKey.setTextColor(keyColor);
    tvKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    return tvKey;
  }

  private TextView createValueView(String value) {
    TextView tvValue = new TextView(getContext());
    tvValue.setText(value);
    tvValue.setTextColor(valueColor);
    tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    tvValue.setEllipsize(TextUtils.TruncateAt.END);
    tvValue.setSingleLine(true);
    return tvValue;
  }

  /**
   * The key column is the widest key plus a 50px gap. For example, a widest key of 120 and a
   * widest value of 300 give keyColumnWidth 170 and a return of 470. With no rows, both values are
   * 50.
   */
  private int computeColumnsWidth() {
    int maxKeyWidth = 0;
    int maxValueWidth = 0;
    for (int i = 0; i < keyViews.size(); i++) {
      int keyWidth = keyViews.get(i).getMeasuredWidth();
      int valueWidth = valueViews.get(i).getMeasuredWidth();
      if (keyWidth > maxKeyWidth) {
        maxKeyWidth = keyWidth;
      }
      if (valueWidth > maxValueWidth) {
        maxValueWidth = valueWidth;
      }
    }
    keyColumnWidth = maxKeyWidth + 50;
    return maxKeyWidth + maxValueWidth + 50;
  }

  /**
   * Each row adds 10px plus its key height, so three 40px keys give 150 and no rows give 0.
   */
  private  int computeTotalHeight() {
    int height = 0;
    for (int i = 0; i < keyViews.size(); i++) {
      height += 10;
      height += keyViews.get(i).getMeasuredHeight();
    }
    return height;
  }

  private void clearAll() {
    keyViews.clear();
    valueViews.clear();
    removeAllViews();
  }

  /**
   * A null list leaves the current rows in place. An empty list removes all rows.
   */
  public void setData(List<T> datas) {
    if (datas == null) {
      return;
    }
    clearAll();

    for (T data : datas) {
      TextView tvKey = createKeyView(data.getKey());
      // Inserting at getChildCount appends, so children alternate key, value, key, value in row
      // order.
      addView(tvKey, getChildCount());
      keyViews.add(tvKey);

      TextView tvValue = createValueView(data.getValue());
      addView(tvValue, getChildCount());
      valueViews.add(tvValue);
    }
    requestLayout();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Children must be measured before computeColumnsWidth reads their measured widths. The width
    // set by super here is replaced below.
    measureChildren(widthMeasureSpec, heightMeasureSpec);
    int width = computeColumnsWidth();
    int height = computeTotalHeight();
    // The computed width is capped at the screen width: with a 1080px screen and 1200 computed,
    // the view is 1080 wide.
    setMeasuredDimension((width > screenWidth ? screenWidth: width), height);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    int startY = 0;
    for (int i = 0; i < keyViews.size(); i++) {
      TextView tvKey = keyViews.get(i);
      TextView tvValue = valueViews.get(i);

      tvKey.layout(0, startY, tvKey.getMeasuredWidth(), startY + tvKey.getMeasuredHeight());
      // Each value spans from the key column to this view's own right edge, so a long value is
      // clipped by the single-line ellipsis setting.
      tvValue.layout(keyColumnWidth, startY,
          right - left, startY + tvValue.getMeasuredHeight());
      // Each next row starts 10px below the bottom of this row's value.
      startY += tvValue.getMeasuredHeight() + 10;

    }
  }
}
