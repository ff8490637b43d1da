/*
 * Second-level linkage item for one city, whose third level is a list of district strings; the
 * city name serves as both its id and its display label.
 */
package com.miratia.client.thcommonui.api.picker.entity;

import java.util.ArrayList;
import java.util.List;

public class CityBean implements LinkageSecond<String> {

    public String name = "";
    public List<String> districts;

    public CityBean(String name) {
        districts = new ArrayList<>();
        this.name = name;
    }

    @Override
    public List<String> getThirds() {
        return districts;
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
