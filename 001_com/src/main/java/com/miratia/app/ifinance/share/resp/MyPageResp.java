/*
 * Reply holding three item lists for app pages: invest-page items, account-page items and
 * home-page elements. Each is a public field with a getter and setter.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.mobilepage.HomePageItemElement;
import com.miratia.app.ifinance.share.mobilepage.MyPageItem;

import java.io.Serializable;
import java.util.List;

public class MyPageResp extends Response implements Serializable {

    public List<MyPageItem> investPageItems;    //投资页item
    public List<MyPageItem> accountPageItems;   //账户页item
    /**
     * This list holds a different element type, HomePageItemElement, from the two MyPageItem lists
     * above, so items cannot be moved between them without conversion.
     */
    public List<HomePageItemElement> homePageItemElements;//首页

    public List<MyPageItem> getInvestPageItems() {
        return investPageItems;
    }

    public void setInvestPageItems(List<MyPageItem> investPageItems) {
        this.investPageItems = investPageItems;
    }

    public List<MyPageItem> getAccountPageItems() {
        return accountPageItems;
    }

    public void setAccountPageItems(List<MyPageItem> accountPageItems) {
        this.accountPageItems = accountPageItems;
    }

    public void setHomePageItemElements(List<HomePageItemElement> homePageItemElements) {
        this.homePageItemElements = homePageItemElements;
    }

    public List<HomePageItemElement> getHomePageItemElements() {
        return homePageItemElements;
    }
}
