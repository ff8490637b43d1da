/*
 * Connects DirectedInvestChannelView to its layout: it looks up each child view into the matching
 * field, routes clicks on the channel row to onChannelClick, and loads the default bank-name
 * string. unbind clears the view fields and removes the click listener, and it may run only once.
 */
package com.miratia.client.trade.periodinvest.widget;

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

public class DirectedInvestChannelView_ViewBinding<T extends DirectedInvestChannelView> implements Unbinder
{
    protected T target;
    private View channelLayoutView;

    @UiThread
    public DirectedInvestChannelView_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", MiratiaTextView.class);
        // One lookup serves both the field and the click handler; the view is kept in
        // channelLayoutView so that unbind can detach the listener later.
        View view = Utils.findRequiredView(source, R.id.channel_layout, "field 'mChannelLayout' and method 'onChannelClick'");
        target.mChannelLayout = Utils.castView(view, R.id.channel_layout, "field 'mChannelLayout'", RelativeLayout.class);
        channelLayoutView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open two
        // pickers or log two clicks.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked) {
                target.onChannelClick();
            }
        });
        target.mChannelIconIv = Utils.findRequiredViewAsType(source, R.id.channel_icon_iv, "field 'mChannelIconIv'", MiratiaImageView.class);
        target.mChannelNameTv = Utils.findRequiredViewAsType(source, R.id.channel_name_tv, "field 'mChannelNameTv'", MiratiaTextView.class);
        target.mOKBTagTv = Utils.findRequiredViewAsType(source, R.id.one_key_tag_tv, "field 'mOKBTagTv'", MiratiaImageView.class);
        target.mChannelDesTv = Utils.findRequiredViewAsType(source, R.id.channel_des_tv, "field 'mChannelDesTv'", MiratiaTextView.class);
        target.mChannelArrowIv = Utils.findRequiredViewAsType(source, R.id.channel_arrow_iv, "field 'mChannelArrowIv'", MiratiaImageView.class);
        // The string is read from the source view's resources at bind time, and unbind does not
        // clear it.
        target.mChannelDefaultName = source.getResources().getString(R.string.bankname_default);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws, because target is nulled at the end of the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTitleTv = null;
        target.mChannelLayout = null;
        target.mChannelIconIv = null;
        target.mChannelNameTv = null;
        target.mOKBTagTv = null;
        target.mChannelDesTv = null;
        target.mChannelArrowIv = null;
        // The listener is removed before the reference is dropped, so later taps no longer call
        // into the unbound view.
        channelLayoutView.setOnClickListener(null);
        channelLayoutView = null;

        this.target = null;
    }
}
