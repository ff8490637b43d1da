/*
 * Keeps three selected indices as the state that the wheels are rebuilt from. The province index
 * picks the city list through getCities, and the city index picks the county list through
 * getCounties. Wheel listeners write an index, reset every level below it and refresh the lower
 * wheels. The updatingWheels flag is raised while code gives a wheel data or a selection, so the
 * listeners ignore any callback that causes. setSelectedItem only sets indices, which
 * makeCenterView reads when it builds the wheels, and onSubmit reports the entries at the current
 * indices.
 */
package com.miratia.client.thcommonui.api.picker.picker;

import android.app.Activity;
import android.view.View;

import com.miratia.client.thcommonui.api.dialog.WheelSelect.MiratiaWheelView;
import com.miratia.client.thcommonui.api.picker.entity.CityBean;
import com.miratia.client.thcommonui.api.picker.entity.ProvinceBean;
import com.miratia.client.thcommonui.api.picker.entity.WheelItem;
import com.miratia.client.thcommonui.api.wheelview.OnWheelViewSelectListener;
import com.miratia.client.thcommonui.api.wheelview.WheelDataStringConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Bottom picker of province, city and county on linked wheels: the city wheel holds the cities of
 * the selected province and the county wheel the districts of the selected city. The province or
 * the county wheel can be hidden; a hidden county is reported as "".
 */
public class AddressPicker extends ConfirmPicker {

    /**
     * A new list filled from the caller's list, so adding to or removing from that list later does
     * not change the wheels; a null argument leaves it empty.
     */
    private final List<ProvinceBean> provinces = new ArrayList<>();
    private int selectedProvinceIndex;
    private int selectedCityIndex;
    private int selectedCountyIndex;
    private boolean hideProvince;
    private boolean hideCounty;
    private OnAddressPickListener onAddressPickListener;

    private MiratiaWheelView<ProvinceBean> provinceView;
    private MiratiaWheelView<CityBean> cityView;
    private MiratiaWheelView<String> countyView;
    /**
     * True only while setData and setSelected are called from code; the wheel listeners return
     * early while it is set.
     */
    private boolean updatingWheels;

    public AddressPicker(Activity activity, List<ProvinceBean> provinces) {
        super(activity);
        if (provinces != null) {
            this.provinces.addAll(provinces);
        }
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onAddressPickListener = listener;
    }

    public void setSelectedItem(ProvinceBean province, CityBean city) {
        setSelectedItem(province, city, null);
    }

    /**
     * Selects by name; a name not found selects the first entry of its wheel.
     */
    public void setSelectedItem(ProvinceBean province, CityBean city, String county) {
        // The province is resolved first because getCities reads selectedProvinceIndex, and the
        // city comes before the county for the same reason.
        selectedProvinceIndex = indexOfName(provinces, province == null ? null : province.getName());
        selectedCityIndex = indexOfName(getCities(), city == null ? null : city.getName());
        List<String> counties = getCounties();
        // indexOf gives -1 for an unknown county, which max turns into 0; a null county also
        // selects the first.
        selectedCountyIndex = county == null ? 0 : Math.max(0, counties.indexOf(county));
    }

    private static int indexOfName(List<? extends WheelItem> items, String name) {
        if (name != null) {
            for (int i = 0; i < items.size(); i++) {
                if (name.equals(items.get(i).getName())) {
                    return i;
                }
            }
        }
        // Null or unmatched names fall back to the first item.
        return 0;
    }

    private ProvinceBean getSelectedProvince() {
        // Null when there are no provinces, which makes the city and county lists empty.
        return provinces.isEmpty() ? null : provinces.get(selectedProvinceIndex);
    }

    private List<CityBean> getCities() {
        ProvinceBean province = getSelectedProvince();
        return province == null || province.getSeconds() == null ? Collections.<CityBean>emptyList() : province.getSeconds();
    }

    private CityBean getSelectedCity() {
        List<CityBean> cities = getCities();
        // Clamped to the last city, so index 5 with three cities gives index 2. An empty list
        // gives null, which empties the county list.
        return cities.isEmpty() ? null : cities.get(Math.min(selectedCityIndex, cities.size() - 1));
    }

    private List<String> getCounties() {
        CityBean city = getSelectedCity();
        return city == null || city.getThirds() == null ? Collections.<String>emptyList() : city.getThirds();
    }

    private String getSelectedCounty() {
        List<String> counties = getCounties();
        // A hidden county wheel reports "" even when counties exist; otherwise the index is
        // clamped as for cities.
        return hideCounty || counties.isEmpty() ? "" : counties.get(Math.min(selectedCountyIndex, counties.size() - 1));
    }

    private void refreshCities() {
        // The flag covers both calls so a selection callback caused by the new data cannot
        // overwrite selectedCityIndex.
        updatingWheels = true;
        cityView.setData(getCities());
        // Restores the stored index, which the listeners reset to 0 when a higher level changes.
        cityView.setSelected(selectedCityIndex);
        updatingWheels = false;
    }

    private void refreshCounties() {
        updatingWheels = true;
        countyView.setData(getCounties());
        countyView.setSelected(selectedCountyIndex);
        updatingWheels = false;
    }

    @Override
    protected View makeCenterView() {
        WheelDataStringConverter<ProvinceBean> provinceConverter = new WheelDataStringConverter<ProvinceBean>() {
            @Override
            public String convert(ProvinceBean data) {
                return data.getName();
            }
        };
        WheelDataStringConverter<CityBean> cityConverter = new WheelDataStringConverter<CityBean>() {
            @Override
            public String convert(CityBean data) {
                return data.getName();
            }
        };
        provinceView = new MiratiaWheelView<>(activity);
        provinceView.setConverter(provinceConverter);
        cityView = new MiratiaWheelView<>(activity);
        cityView.setConverter(cityConverter);
        countyView = new MiratiaWheelView<>(activity);

        provinceView.setOnWheelViewSelectListener(new OnWheelViewSelectListener<ProvinceBean>() {
            @Override
            public void onSelected(int position, ProvinceBean entity) {
                if (updatingWheels) {
                    return;
                }
                // A new province voids the lower choices, so city and county go back to the first
                // entry. Cities are refreshed before counties because getCounties reads the
                // selected city.
                selectedProvinceIndex = position;
                selectedCityIndex = 0;
                selectedCountyIndex = 0;
                refreshCities();
                refreshCounties();
            }
        });
        cityView.setOnWheelViewSelectListener(new OnWheelViewSelectListener<CityBean>() {
            @Override
            public void onSelected(int position, CityBean entity) {
                if (updatingWheels) {
                    return;
                }
                selectedCityIndex = position;
                selectedCountyIndex = 0;
                refreshCounties();
            }
        });
        countyView.setOnWheelViewSelectListener(new OnWheelViewSelectListener<String>() {
            @Override
            public void onSelected(int position, String entity) {
                // Counties have no level below them, so only the index is stored.
                if (!updatingWheels) {
                    selectedCountyIndex = position;
                }
            }
        });

        // The province wheel is filled under the flag here. refreshCities and refreshCounties
        // raise and drop the flag themselves, so it is cleared before they are called.
        updatingWheels = true;
        provinceView.setData(provinces);
        provinceView.setSelected(selectedProvinceIndex);
        updatingWheels = false;
        refreshCities();
        refreshCounties();

        // Hidden wheels are still built and filled but left out of the row. With the province
        // hidden, the city wheel lists the cities of selectedProvinceIndex, which is the first
        // province unless setSelectedItem chose another.
        List<MiratiaWheelView<?>> wheels = new ArrayList<>();
        if (!hideProvince) {
            wheels.add(provinceView);
        }
        wheels.add(cityView);
        if (!hideCounty) {
            wheels.add(countyView);
        }
        return makeWheelRow(true, wheels, Collections.<List<String>>emptyList());
    }

    @Override
    protected void onSubmit() {
        // No callback when the province list is empty. Otherwise the city may be null if the
        // province has no cities, and the county may be "".
        if (onAddressPickListener != null && getSelectedProvince() != null) {
            onAddressPickListener.onAddressPicked(getSelectedProvince(), getSelectedCity(), getSelectedCounty());
        }
    }

    public interface OnAddressPickListener {
        void onAddressPicked(ProvinceBean province, CityBean city, String county);
    }
}
