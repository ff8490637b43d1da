/*
 * Response holding the home page's list of HomePageItem entries in a private field that is reached
 * only through its getter and setter.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.mobilepage.HomePageItem;

import java.io.Serializable;
import java.util.List;

public class HomePageResp extends Response implements Serializable {

    private List<HomePageItem> homePageItems;

    public List<HomePageItem> getHomePageItems() {
        return homePageItems;
    }

    public void setHomePageItems(List<HomePageItem> homePageItems) {
        this.homePageItems = homePageItems;
    }
}
