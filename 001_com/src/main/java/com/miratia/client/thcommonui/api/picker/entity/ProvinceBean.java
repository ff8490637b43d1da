/*
 * First-level linkage item for one province holding its CityBean children, with the name used both
 * as id and as the shown label.
 */
package com.miratia.client.thcommonui.api.picker.entity;

import java.util.ArrayList;
import java.util.List;

public class ProvinceBean implements LinkageFirst<CityBean> {

    public String name = "";
    public List<CityBean> cities;

    public ProvinceBean(String name){
        super();
        // Starts empty, and getSeconds hands out this same list, so cities are added through it.
        cities = new ArrayList<>();
        this.name = name;
    }

    @Override
    public List<CityBean> getSeconds() {
        return cities;
    }

    @Override
    public Object getId() {
        return name;
    }

    @Override
    public String getName() {
        return name;
    }

}
