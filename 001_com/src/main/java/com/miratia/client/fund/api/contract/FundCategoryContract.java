/*
 * Screen driven by FundCategoryPresenter: categories, empty or network error; the flag is false
 * for cached categories and true for fresh ones.
 */
package com.miratia.client.fund.api.contract;

import com.miratia.app.ifinance.share.fund.CategoryNode;

import java.util.List;

public interface FundCategoryContract {


    interface View {

        void showContentView(List<CategoryNode> categoryList, boolean itemClicked);

        void showEmptyView();

        void showNetErrorView();

    }

}
