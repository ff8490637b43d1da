/*
 * ButterKnife.bind finds this binding for FundConversionView by its _ViewBinding name. The
 * constructor fills the view's five text views and its income-unit string from the inflated
 * layout, and routes clicks on change_tv to onChange. unbind clears those views and the click
 * listener. Each instance of this class can bind and unbind its target once.
 */
package com.miratia.client.trade.trade.widget;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaBoldTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

/**
 * 基金转换
 */
public class FundConversionView_ViewBinding<T extends FundConversionView> implements Unbinder {
    protected T target;

    private View changeView;

    @UiThread
    public FundConversionView_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or its view has another type; the
        // quoted text names the field in that error.
        target.fromFundNameTv = Utils.findRequiredViewAsType(source, R.id.from_fund_name_tv, "field 'fromFundNameTv'", MiratiaBoldTextView.class);
        target.fromFundRateTv = Utils.findRequiredViewAsType(source, R.id.from_fund_rate_tv, "field 'fromFundRateTv'", MiratiaTextView.class);
        target.toFundNameTv = Utils.findRequiredViewAsType(source, R.id.to_fund_name_tv, "field 'toFundNameTv'", MiratiaBoldTextView.class);
        target.toFundRateLabelTv = Utils.findRequiredViewAsType(source, R.id.to_fund_rate_label_tv, "field 'toFundRateLabelTv'", MiratiaTextView.class);
        target.toFundRateTv = Utils.findRequiredViewAsType(source, R.id.to_fund_rate_tv, "field 'toFundRateTv'", MiratiaTextView.class);

        changeView = Utils.findRequiredView(source, R.id.change_tv, "method 'onChange'");
        // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
        // double tap does not open the list twice.
        changeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onChange();
            }
        });

        Resources res = source.getResources();
        target.mIncomeUnitStr = res.getString(R.string.income_unit) ;
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.fromFundNameTv = null;
        target.fromFundRateTv = null;
        target.toFundNameTv = null;
        target.toFundRateLabelTv = null;
        target.toFundRateTv = null;

        // The listener is detached so the view no longer calls into the unbound target.
        changeView.setOnClickListener(null);
        changeView = null;

        this.target = null;
    }
}
