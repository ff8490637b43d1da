/*
 * Fills RedeemTypeChooseView's annotated fields and wires its click handlers. The constructor
 * looks up each child id in source, casts it, stores it on the target, and resolves the bound
 * colors and strings from the context's resources and theme. The risk tip icon and both redeem
 * layouts get listeners that forward to the target's handlers, and those views are also kept here
 * so unbind can detach them. unbind nulls every bound view and then the target, so a second call
 * throws IllegalStateException.
 */
package com.miratia.client.trade.trade.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class RedeemTypeChooseView_ViewBinding<T extends RedeemTypeChooseView> implements Unbinder {
    protected T target;
    /**
     * Held so unbind can clear their click listeners.
     */
    private View view2131492960;
    private View view2131493031;
    private View view2131492998;

    /**
     * findRequiredView and findRequiredViewAsType throw when an id is missing or has the wrong
     * type, so the inflated layout must contain all ten ids with matching view classes.
     */
    @UiThread
    public RedeemTypeChooseView_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable child, so the same found view can be cast into its field and
        // also given a listener.
        View view;
        target.sellToTv = Utils.findRequiredViewAsType(source, R.id.sell_to_tv, "field 'sellToTv'", MiratiaTextView.class);
        target.fastRedeemTitleTv = Utils.findRequiredViewAsType(source, R.id.fastRedeemTitleTv, "field 'fastRedeemTitleTv'", MiratiaTextView.class);
        target.fastRedeemTagTv = Utils.findRequiredViewAsType(source, R.id.fastRedeemTagTv, "field 'fastRedeemTagTv'", MiratiaTextView.class);
        view = Utils.findRequiredView(source, R.id.imgTips, "field 'imgTips' and method 'onClickRiskTip'");
        target.imgTips = Utils.castView(view, R.id.imgTips, "field 'imgTips'", ImageView.class);
        view2131492998 = view;
        // The debouncing listener drops taps that arrive in a quick burst, so a double tap does
        // not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRiskTip();
            }
        });
        target.fastRedeemDesTv = Utils.findRequiredViewAsType(source, R.id.fastRedeemDesTv, "field 'fastRedeemDesTv'", MiratiaTextView.class);
        view = Utils.findRequiredView(source, R.id.fastRedeemLayout, "field 'fastRedeemLayout' and method 'onFastRedeemClick'");
        target.fastRedeemLayout = Utils.castView(view, R.id.fastRedeemLayout, "field 'fastRedeemLayout'", RelativeLayout.class);
        view2131492960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFastRedeemClick();
            }
        });
        target.normalRedeemTitleTv = Utils.findRequiredViewAsType(source, R.id.normalRedeemTitleTv, "field 'normalRedeemTitleTv'", MiratiaTextView.class);
        target.normalRedeemDesTv = Utils.findRequiredViewAsType(source, R.id.normalRedeemDesTv, "field 'normalRedeemDesTv'", MiratiaTextView.class);
        target.normalRedeemTagTv = Utils.findRequiredViewAsType(source, R.id.normalRedeemTagTv, "field 'normalRedeemTagTv'", MiratiaTextView.class);
        view = Utils.findRequiredView(source, R.id.normalRedeemLayout, "field 'normalRedeemLayout' and method 'onNormalRedeemClick'");
        target.normalRedeemLayout = Utils.castView(view, R.id.normalRedeemLayout, "field 'normalRedeemLayout'", RelativeLayout.class);
        view2131493031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNormalRedeemClick();
            }
        });
        // Colors are read through the theme so that theme-dependent color resources resolve for
        // this context.
        Context context = source.getContext();
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();

        target.disableColor = Utils.getColor(resources, theme, R.color.text_secondary_light);
        target.textPrimaryColor = Utils.getColor(resources, theme, R.color.text_primary);
        target.textSecondColor = Utils.getColor(resources, theme, R.color.text_secondary);
        target.redColor = Utils.getColor(resources, theme, R.color.primary);
        target.whiteColor = Utils.getColor(resources, theme, R.color.white);
        target.quickredeemRisktipStr = resources.getString(R.string.quickredeem_risktip);
        target.knowItStr = resources.getString(R.string.know_it);
    }

    @CallSuper
    @Override
    public void unbind() {
        RedeemTypeChooseView target = this.target;
        // target is cleared at the end of unbind, so this guard rejects a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.sellToTv = null;
        target.fastRedeemTitleTv = null;
        target.fastRedeemTagTv = null;
        target.imgTips = null;
        target.fastRedeemDesTv = null;
        target.fastRedeemLayout = null;
        target.normalRedeemTitleTv = null;
        target.normalRedeemDesTv = null;
        target.normalRedeemTagTv = null;
        target.normalRedeemLayout = null;
        // Removing the listeners stops the views from holding anonymous classes that reference the
        // target after unbinding.
        view2131492998.setOnClickListener(null);
        view2131492998 = null;

        view2131492960.setOnClickListener(null);
        view2131492960 = null;
        view2131493031.setOnClickListener(null);
        view2131493031 = null;

        this.target = null;

    }
}
