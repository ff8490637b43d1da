/*
 * Wires RedeemChannelSelectorView to its inflated layout when the view's constructor calls
 * ButterKnife.bind(this, this). It looks up each required child by id, casts it into the view's
 * fields, and loads the two text colours and the default bank name with the view's theme. Taps on
 * the channel layout are routed to onChannelClick. unbind clears the view fields and the click
 * listener, and can run only once.
 */
package com.miratia.client.trade.redeem.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class RedeemChannelSelectorView_ViewBinding<T extends RedeemChannelSelectorView> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View channelLayoutView;

    @UiThread
    public RedeemChannelSelectorView_ViewBinding(T target, View view) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, and the
        // quoted text names the field in the error.
        target.mTitleTv = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'mTitleTv'", MiratiaTextView.class);
        View channel_layout = Utils.findRequiredView(view, R.id.channel_layout, "field 'mChannelLayout' and method 'onChannelClick'");
        target.mChannelLayout = Utils.castView(channel_layout, R.id.channel_layout, "field 'mChannelLayout'", RelativeLayout.class);
        channelLayoutView = channel_layout;
        // The debouncing listener ignores taps that arrive before its posted re-enable runs, so a
        // quick double tap does not open the selector twice.
        channel_layout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChannelClick(v);
            }
        });
        target.mChannelIconIv = Utils.findRequiredViewAsType(view, R.id.channel_icon_iv, "field 'mChannelIconIv'", MiratiaImageView.class);
        target.mChannelNameTv = Utils.findRequiredViewAsType(view, R.id.channel_name_tv, "field 'mChannelNameTv'", MiratiaTextView.class);
        target.mChannelDesTv = Utils.findRequiredViewAsType(view, R.id.channel_des_tv, "field 'mChannelDesTv'", MiratiaTextView.class);
        target.mChannelArrowIv = Utils.findRequiredViewAsType(view, R.id.channel_arrow_iv, "field 'mChannelArrowIv'", MiratiaImageView.class);

        // Colours and the string are resolved against the view's own context theme.
        Context context = view.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.tvColor1 = Utils.getColor(res, theme, R.color.text_primary);
        target.tvColor2 = Utils.getColor(res, theme, R.color.text_secondary_light);
        target.mChannelDefaultName = res.getString(R.string.bankname_default);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleTv = null;
        target.mChannelLayout = null;
        target.mChannelIconIv = null;
        target.mChannelNameTv = null;
        target.mChannelDesTv = null;
        target.mChannelArrowIv = null;

        // Removing the listener stops later taps from reaching a view whose fields are now null.
        channelLayoutView.setOnClickListener(null);
        channelLayoutView = null;

        this.target = null;
    }
}
