/*
 * Binds six views, the change_tv click and three colors onto a ChannelSelectionView. Each view is
 * looked up under source by id and cast to its field type. change_tv also gets a debounced
 * listener that passes the clicked view to onChange, and the colors are resolved with the source
 * context's theme. unbind nulls the view fields, removes the listener and clears the target
 * reference, so a second call throws IllegalStateException.
 */
package com.miratia.client.trade.trade.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class ChannelSelectionView_ViewBinding<T extends ChannelSelectionView>
        implements Unbinder {
    protected T target;

    /**
     * Kept apart from the target's field so unbind can detach the listener after the field is
     * nulled.
     */
    private View changeTvView;

    @UiThread
    public ChannelSelectionView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", MiratiaTextView.class);
        target.titleDesTv = Utils.findRequiredViewAsType(source, R.id.title_des_tv, "field 'titleDesTv'", MiratiaTextView.class);
        target.channelIv = Utils.findRequiredViewAsType(source, R.id.channel_iv, "field 'channelIv'", MiratiaImageView.class);
        target.channelNameTv = Utils.findRequiredViewAsType(source, R.id.channel_name_tv, "field 'channelNameTv'", MiratiaTextView.class);
        target.channelDesTv = Utils.findRequiredViewAsType(source, R.id.channel_des_tv, "field 'channelDesTv'", MiratiaTextView.class);
        // A single lookup serves both the changeTv field and the onChange click, so this view must
        // exist and be a MiratiaTextView.
        view = Utils.findRequiredView(source, R.id.change_tv, "field 'changeTv' and method 'onChange'");
        target.changeTv = Utils.castView(view, R.id.change_tv, "field 'changeTv'", MiratiaTextView.class);
        changeTvView = view;
        // The debounced listener drops a second quick tap, so one burst of taps opens the channel
        // picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChange(p0);
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        // Resolved once at bind time, so later theme changes do not update these stored color
        // values.
        target.grayColor = Utils.getColor(res, theme, R.color.gray_text_light);
        target.blackColor = Utils.getColor(res, theme, R.color.black_text);
        target.blackGrayColor = Utils.getColor(res, theme, R.color.black_text_gray);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleTv = null;
        target.titleDesTv = null;
        target.channelIv = null;
        target.channelNameTv = null;
        target.channelDesTv = null;
        target.changeTv = null;

        // The listener is removed before the reference is dropped, so later taps no longer reach
        // the view being released.
        changeTvView.setOnClickListener(null);
        changeTvView = null;

        this.target = null;
    }
}
