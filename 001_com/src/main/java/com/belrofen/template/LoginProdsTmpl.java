/*
 * Holds four InvestProdsItem rows and spreads work across them. bindProds gives the first four
 * products to the rows in array order. showOrHideValue masks or reveals every row.
 * showSalaryPlusRedPoint toggles the badge on rows whose product type is 4.
 */
package com.belrofen.template;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.homepage.common.InvestProd;
import com.miratia.client.launcher.R;
import com.miratia.client.thutils.api.ListUtils;
import com.belrofen.template.interfaces.IValueHidable;

import java.util.List;

public class LoginProdsTmpl extends RelativeLayout implements IValueHidable {

    /**
     * Array order follows this id list, so product i lands in row i.
     */
    @BindViews({R.id.yeb_item, R.id.cash_item, R.id.fund_item, R.id.family_item})
    InvestProdsItem[] prodItems;

    public LoginProdsTmpl(Context context) {
        this(context, null, 0);
    }

    public LoginProdsTmpl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginProdsTmpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_login_prods_tmpl, this, true);
        ButterKnife.bind(this, this);
    }

    public void bindProds(List<InvestProd> prods) {
        // With fewer than four products no row is rebound and earlier data stays; products past
        // the fourth are ignored.
        if (!ListUtils.isEmpty(prods) && prods.size() >= 4) {
            for (int i = 0; i < 4; i++){
                prodItems[i].bindProd(prods.get(i));
            }
        }
    }

    public InvestProdsItem[] getProdItems() {
        return prodItems;
    }

    public void showSalaryPlusRedPoint(boolean show) {
        for (int i = 0; i < 4; i++) {
            // Unbound rows report -1 and never match.
            if (prodItems[i].getProdType() == 4) {
                prodItems[i].showRedPoint(show);
            }
        }
    }

    @Override
    public void showOrHideValue(boolean show) {
        for (InvestProdsItem prodItem : prodItems) {
            // Guards against null entries before delegating to each row.
            if (prodItem != null) {
                prodItem.showOrHideValue(show);
            }
        }
    }
}
