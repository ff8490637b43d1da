/*
 * Looks up the views of a fund-freeze screen under a root view with ButterKnife and stores them in
 * fields of a FundFreezeDealActivity. Three clickable views, the channel switch, the back image
 * and the next-step button, all forward their clicks to the activity's onViewClicked. The
 * constructor does all lookups and wiring at once, and unbind undoes them, so unbind must come
 * after construction and may run only once.
 */
package com.miratia.client.trade.trade.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.app.R;

public class FundFreezeDealActivity_ViewBinding<T extends FundFreezeDealActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared last in unbind; a null here marks the bindings as already
     * released.
     */
    protected T target;

    /**
     * Each clickable view is kept here as a plain View so unbind can remove its listener after the
     * typed field on the target has been nulled.
     */
    private View btnChangeChannelView;
    private View imgBackView;
    private View nextStepView;

    @UiThread
    public FundFreezeDealActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view has another
        // type; the quoted text only names the field in that error.
        target.fundNameTexstView = Utils.findRequiredViewAsType(source, R.id.fundNameTexstView, "field 'fundNameTexstView'", MiratiaTextView.class);
        target.freezeAmountTextView = Utils.findRequiredViewAsType(source, R.id.freezeAmountTextView, "field 'freezeAmountTextView'", MiratiaTextView.class);
        target.freezePeriodTextView = Utils.findRequiredViewAsType(source, R.id.freezePeriodTextView, "field 'freezePeriodTextView'", MiratiaTextView.class);
        target.activityNameTextView = Utils.findRequiredViewAsType(source, R.id.activityNameTextView, "field 'activityNameTextView'", MiratiaTextView.class);
        target.activityTaskTextView = Utils.findRequiredViewAsType(source, R.id.activityTaskTextView, "field 'activityTaskTextView'", MiratiaTextView.class);
        target.activityAwardTextView = Utils.findRequiredViewAsType(source, R.id.activityAwardTextView, "field 'activityAwardTextView'", MiratiaTextView.class);
        target.assetVolTotal = Utils.findRequiredViewAsType(source, R.id.asset_vol_total, "field 'assetVolTotal'", MiratiaTextView.class);
        target.channelIcon = Utils.findRequiredViewAsType(source, R.id.channel_icon, "field 'channelIcon'", ImageView.class);
        target.channelName = Utils.findRequiredViewAsType(source, R.id.channel_name, "field 'channelName'", MiratiaTextView.class);
        target.channelDesc = Utils.findRequiredViewAsType(source, R.id.channel_desc, "field 'channelDesc'", MiratiaTextView.class);
        View view;
        // The view is fetched once and then cast, so one reference serves as both the typed field
        // and the listener holder.
        view = Utils.findRequiredView(source, R.id.btn_change_channel, "field 'btnChangeChannel' and method 'onViewClicked'");
        target.btnChangeChannel = Utils.castView(view, R.id.btn_change_channel, "field 'btnChangeChannel'", MiratiaTextView.class);
        btnChangeChannelView = view;
        // A DebouncingOnClickListener drops further clicks until its re-enable step has run, so a
        // quick double tap reaches doClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void doClick(View p0) {
                // All three listeners call the same handler, which must tell the views apart by
                // the view passed in.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
        target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", MiratiaButton.class);
        nextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind, or one after the target was released, fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the activity from holding views of a layout that may be torn
        // down.
        target.fundNameTexstView = null;
        target.freezeAmountTextView = null;
        target.freezePeriodTextView = null;
        target.activityNameTextView = null;
        target.activityTaskTextView = null;
        target.activityAwardTextView = null;
        target.assetVolTotal = null;
        target.channelIcon = null;
        target.channelName = null;
        target.channelDesc = null;
        target.btnChangeChannel = null;
        target.imgBack = null;
        target.nextStep = null;

        // Each listener captures target, so removing it keeps the view from holding the activity
        // after unbind.
        btnChangeChannelView.setOnClickListener(null);
        btnChangeChannelView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;

        // Cleared only after all other steps, so the guard above rejects any later call.
        this.target = null;
    }
}
