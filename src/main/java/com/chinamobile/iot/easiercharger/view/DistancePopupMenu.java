/*
 * Builds a popup, half the screen wide, that holds a three-column DistanceAdapter grid and three
 * state options, and reports choices through FilterListener. The constructor inflates and wires
 * the view once, and showDropDown and dismiss only show or hide that window, so the chosen state
 * and distance persist across showings of one instance. Confirming reads the adapter's selected
 * distance at click time.
 */
package com.chinamobile.iot.easiercharger.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.adapter.DistanceAdapter;
import com.chinamobile.iot.easiercharger.util.LogUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class DistancePopupMenu implements View.OnClickListener {

    private Activity activity;
    private PopupWindow popupWindow;

    private TextView selectedView;
    /**
     * 0 for tv_all, 1 for tv_support, 2 for tv_no_support; the default 0 matches selectedView
     * starting on tv_all.
     */
    private int filterType;
    private FilterListener listener;
    DistanceAdapter distanceAdapter;

    public interface FilterListener{
        void onFilterSelected(int distance, int state);
        void onCancel();
    }
    public DistancePopupMenu(Activity activity){
        this.activity = activity;
        initView();
    }

    private void initView(){
        View popupMenuView = LayoutInflater.from(activity).inflate(R.layout.pop_menu_filter, null);
        //list view
        EasyRecyclerView easyRecyclerView = popupMenuView.findViewById(R.id.recycler);
        easyRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        distanceAdapter = new DistanceAdapter(activity);
        easyRecyclerView.setAdapterWithProgress(distanceAdapter);
        distanceAdapter.initData();
        popupWindow = new PopupWindow(popupMenuView);
        DisplayMetrics mDisplayMetrics = LogUtil.getDisplayMetrics(activity);
        int screenWidth = mDisplayMetrics.widthPixels;
        // Half the reported screen width, e.g. 540 px on a 1080 px screen; showDropDown reads it
        // back for its offset.
        popupWindow.setWidth(screenWidth/2);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setOutsideTouchable(true);
        // tv_all starts as the current choice without being recolored here; the first
        // selectTextView call sets it black before coloring the tapped option.
        selectedView = popupMenuView.findViewById(R.id.tv_all);
        popupMenuView.findViewById(R.id.tv_check).setOnClickListener(this);
        popupMenuView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        popupMenuView.findViewById(R.id.tv_all).setOnClickListener(this);
        popupMenuView.findViewById(R.id.tv_support).setOnClickListener(this);
        popupMenuView.findViewById(R.id.tv_no_support).setOnClickListener(this);
    }

    public void setListener(FilterListener listener){
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Neither confirm nor cancel hides the popup, only dismiss() does, and both skip the call
        // when no listener is set.
        switch (v.getId()){
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.tv_check:
                if (listener != null) {
                    listener.onFilterSelected(distanceAdapter.getSelectedDistance(), filterType);
                }
                break;
            case R.id.tv_all:
                selectTextView(v);
                filterType = 0;
                break;
            case R.id.tv_support:
                selectTextView(v);
                filterType = 1;
                break;
            case R.id.tv_no_support:
                selectTextView(v);
                filterType = 2;
                break;
        }
    }


    public void showDropDown(View anchorView){

        // Aligns the popup's right edge with the anchor's: a 540 px popup on a 200 px anchor gives
        // -340, and the popup is placed 20 px below the anchor.
        int xOffSet = -(popupWindow.getWidth()-anchorView.getWidth());
        int yOffSet = 20;
        popupWindow.showAsDropDown(anchorView, xOffSet, yOffSet);
    }

    public void dismiss(){
        popupWindow.dismiss();
    }

    private void selectTextView(View selectedView){
        // Resets the previous choice to black before coloring the new one, so only one option
        // stays highlighted; the view passed in must be a TextView.
        if (this.selectedView != null)
            this.selectedView.setTextColor(Color.BLACK);
        this.selectedView = (TextView) selectedView;
        this.selectedView.setTextColor(Color.parseColor("#659c00"));
    }

}
