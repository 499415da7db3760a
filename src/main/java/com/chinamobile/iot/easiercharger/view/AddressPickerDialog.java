/*
 * Shows a two-level place picker in a dialog anchored to the bottom of the screen and reports the
 * chosen pair of names and ids to an AddressPickedListener. loadRegions fills parallel lists and
 * maps from the server data, and refreshRegions then pushes them into the two NumberPickers. The
 * outer picker, held in districtPicker, lists the regionNames entries. The inner picker, held in
 * cityPicker, lists the names stored for the outer entry that is selected. The data must be loaded
 * before the pickers are filled, because filling reads index 0 of the loaded lists.
 */
package com.chinamobile.iot.easiercharger.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.ExchangeStationResponse;
import com.chinamobile.iot.easiercharger.ui.base.BaseSupportFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressPickerDialog extends BaseSupportFragment {
    NumberPicker districtPicker;

    NumberPicker cityPicker;

    /**
     * Each outer entry's name maps to the names shown in the inner picker, and each list starts
     * with "全部".
     */
    Map<String, String[]> districtNamesByCity = new HashMap<>();
    private List<String> regionNames = new ArrayList<>();
    private List<Integer> regionIds = new ArrayList<>();
    /**
     * Holds the ids parallel to districtNamesByCity, keyed by the outer entry's id; HashMap
     * permits the null key used for the leading "全部" entry.
     */
    Map<Integer, Integer[]> districtIdsByCityId = new HashMap<>();
    private Integer regionId;


    /**
     * Returns early while the pickers do not exist yet; it is called from both initViews and
     * showAddress, so whichever of them runs once the views exist fills them. regionNames must
     * already hold at least the "全部" entry.
     */
    private void refreshRegions() {
        if (districtPicker == null) {
            return;
        }
        String[] regions = new String[regionNames.size()];
        regionNames.toArray(regions);
        districtPicker.setMaxValue(regions.length - 1);
        districtPicker.setDisplayedValues(regions);
        // Shows the inner list for outer index 0, the "全部" entry, so the first refill always
        // starts at the top.
        updateDistricts(0);
    }

    private AddressPickedListener callback;

    /**
     * Places the dialog window at the bottom with full width, content height and a transparent
     * background, so the layout supplies its own look.
     */
    @Override
    public void onResume() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * Looks up the inner names through the outer entry's name and resets the selection to 0.
     */
    private void updateDistricts(int cityPickerValue) {
        String[] names = districtNamesByCity.get(regionNames.get(cityPickerValue));
        // Clears the old array first, so the new maximum is never applied against a previous array
        // that may be shorter than the new range.
        cityPicker.setDisplayedValues(null);
        cityPicker.setMaxValue(names.length - 1);
        cityPicker.setDisplayedValues(names);
        cityPicker.setValue(0);
    }

    public void setCallback(AddressPickedListener callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_address, null);
        builder.setView(contentView);
        initViews(contentView);
        return builder.create();
    }

    /**
     * Only the first call loads data; later calls return at once, even with different data.
     * Example: one city "A" with id 5 and districts x(11) and y(12) gives regionNames [全部, A] and
     * regionIds [null, 5]. The name map becomes 全部→[全部], A→[全部, x, y]. The id map becomes
     * null→[null], 5→[null, 11, 12].
     */
    public void loadRegions(ExchangeStationResponse.DataBean.DistrictBean data) {
        if (regionNames.size() > 0) {
            return;
        }
        List<String> districts = new ArrayList<>();
        List<Integer> districtIds = new ArrayList<>();
        regionNames.add("全部");
        regionIds.add(null);
        districtNamesByCity.put(regionNames.get(0), new String[]{"全部"});
        districtIdsByCityId.put(null, new Integer[]{null});

        List<ExchangeStationResponse.DataBean.DistrictBean.CitysBean> cities = data.getCitys();
        for (ExchangeStationResponse.DataBean.DistrictBean.CitysBean city : cities) {
            regionNames.add(city.getCityName());
            regionIds.add(city.getId());
            districts.add("全部");
            districtIds.add(null);
            for (ExchangeStationResponse.DataBean.DistrictBean.CitysBean.DistrictsBean district : city.getDistricts()) {
                districts.add(district.getDistrictName());
                districtIds.add(district.getId());
            }
            // toArray copies the current contents, so clearing the two working lists afterwards
            // lets them be reused for the next city.
            districtNamesByCity.put(city.getCityName(), districts.toArray(new String[districts.size()]));
            districtIdsByCityId.put(city.getId(), districtIds.toArray(new Integer[districts.size()]));
            districtIds.clear();
            districts.clear();
        }
        // Keeps the top-level id, which every confirmed selection passes back as its first
        // argument.
        regionId = data.getId();
    }

    protected void initViews(View contentView) {
        districtPicker = contentView.findViewById(R.id.np_district);
        cityPicker = contentView.findViewById(R.id.np_city);
        // Blocks focus on each picker's inner text field, so tapping it cannot open the soft
        // keyboard.
        districtPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        cityPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        districtPicker.setWrapSelectorWheel(false);
        cityPicker.setWrapSelectorWheel(false);
        contentView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int district = districtPicker.getValue();
                int city = cityPicker.getValue();
                // Example with the data above, outer index 1 and inner index 2: districtId 5,
                // cityId 12, districtName "A", cityName "y".
                Integer districtId = regionIds.get(district);
                Integer cityId = districtIdsByCityId.get(regionIds.get(district))[city];
                String districtName = regionNames.get(district);
                String cityName = districtNamesByCity.get(districtName)[city];
                // The callback and dismiss() both run only when a callback has been set.
                if (callback != null) {
                    callback.onAddressSelected(regionId, districtId, cityId, districtName, cityName);
                    AddressPickerDialog.this.dismiss();
                }
            }
        });

        // Picking a new outer entry swaps the inner list and resets it to its first item, "全部".
        districtPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDistricts(newVal);
            }
        });
        refreshRegions();
    }

    /**
     * show() only schedules the fragment. If pickers remain from an earlier showing, they are
     * refilled here; otherwise initViews fills them when the dialog is built.
     */
    public void showAddress(androidx.fragment.app.FragmentManager manager) {
        show(manager, "address");
        refreshRegions();
    }

    public interface AddressPickedListener {
        void onAddressSelected(Integer regionId, Integer districtId, Integer cityId, String districtName, String cityNames);
    }
}
