/*
 * Callback that delivers a loaded list of ProvinceBean entries to the code that asked for them.
 */
package com.miratia.client.userlogin.locationSelect.interfaces;

import com.miratia.client.thcommonui.api.picker.entity.ProvinceBean;

import java.util.List;

public interface LoadDistrictsCallback {

    void onLoadDistricts(List<ProvinceBean> entity);
}
