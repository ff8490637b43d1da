/*
 * Abstract base for the comprehensive recommendation cards. Each subclass fills itself from a
 * ViewCard in bindData and reports its title through getPageTitle. The two protected helpers
 * create full-width pieces that subclasses append to their own containers: a divider line between
 * rows and a ComprehenItemBottomView for the card's forward link.
 */
package com.belrofen.widget.comprehenItem;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.client.launcher.ui.R;
import com.belrofen.widget.comprehenItem.theme.CardTheme;

public abstract class BaseComprehenPageView extends LinearLayout{

    public BaseComprehenPageView(Context context) {
        super(context);
    }

    public BaseComprehenPageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseComprehenPageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void bindData(ViewCard card, CardTheme cardTheme, String pageCode);

    public abstract String getPageTitle();

    /**
     * Each call returns a new view, because an Android view can have only one parent. Its height
     * is the divider_height dimension and its background the divider colour.
     */
    protected View initDividerView(){
        View dividerLine = new View(getContext());
        Resources res = getContext().getResources();
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                res.getDimensionPixelOffset(R.dimen.divider_height));
        dividerLine.setLayoutParams(lp);
        dividerLine.setBackgroundResource(R.color.divider);
        return dividerLine;
    }

    protected ComprehenItemBottomView initBottomView(){
        ComprehenItemBottomView bottomView = new ComprehenItemBottomView(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        bottomView.setLayoutParams(lp);
        return bottomView;
    }

}
