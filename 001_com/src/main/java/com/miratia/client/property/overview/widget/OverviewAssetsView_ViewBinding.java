/*
 * Wires an OverviewAssetsView to the views inside its source hierarchy. The constructor finds each
 * required child by id, casts it to the declared widget type and stores it on the target. It
 * attaches debounced click listeners that forward to the target's handler methods, and copies one
 * string resource onto the target. unbind reverses this: it clears the view fields on the target,
 * detaches the eight click listeners held in this binding's own view fields, and drops the target,
 * so a second unbind call throws. Construction runs on the UI thread, and it must finish before
 * the target reads any bound field.
 */
package com.miratia.client.property.overview.widget;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class OverviewAssetsView_ViewBinding<T extends OverviewAssetsView> implements Unbinder {
    /**
     * Target whose fields this binding fills; set to null by unbind, which is how a repeated
     * unbind call is detected.
     */
    protected T target;
    /**
     * Each clickable view is also kept here, not only on the target, so unbind can still remove
     * its listener after the target's fields have been nulled.
     */
    private View view2131492898;
    private View view2131493039;
    private View view2131493103;
    private View view2131492959;
    private View view2131492960;
    private View view2131492961;
    private View view2131492962;
    private View view2131492943;

    /**
     * Throws if any required id is absent from source or a view has a different type; the quoted
     * field text goes into the error message. The layout and the target's fields must therefore
     * stay in step.
     */
    @UiThread
    public OverviewAssetsView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mAuthTipTv = Utils.findRequiredViewAsType(source, R.id.auth_tip_tv, "field 'mAuthTipTv'", MiratiaTextView.class);
        // The untyped lookup is used here because the same raw View must be cast into the field
        // and also receive the click listener.
        view = Utils.findRequiredView(source, R.id.auth_btn, "field 'mAuthBtn' and method 'onAuth'");
        target.mAuthBtn = Utils.castView(view, R.id.auth_btn, "field 'mAuthBtn'", MiratiaTextView.class);
        // Kept only so unbind can detach the listener registered just below.
        view2131492898 = view;
        // The debouncing listener ignores further clicks until it re-enables itself, so a rapid
        // double tap calls onAuth once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAuth();
            }
        });
        // Views with no handler use the typed lookup, which finds and casts in one step and keeps
        // no extra reference in this binding.
        target.mTitleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'mTitleContainer'", RelativeLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", MiratiaTextView.class);
        view = Utils.findRequiredView(source, R.id.eye_iv, "field 'mEyeIv' and method 'onEyeClick'");
        target.mEyeIv = Utils.castView(view, R.id.eye_iv, "field 'mEyeIv'", MiratiaImageView.class);
        view2131493039 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEyeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.info_iv, "field 'mInfoIv' and method 'onInfoClick'");
        target.mInfoIv = Utils.castView(view, R.id.info_iv, "field 'mInfoIv'", MiratiaImageView.class);
        view2131493103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInfoClick();
            }
        });
        target.mAssetsContainer = Utils.findRequiredViewAsType(source, R.id.assets_overview_container, "field 'mAssetsContainer'", LinearLayout.class);
        target.mTotalAssetsTv = Utils.findRequiredViewAsType(source, R.id.total_assets_tv, "field 'mTotalAssetsTv'", MiratiaTextView.class);
        target.mTotalProfitTv = Utils.findRequiredViewAsType(source, R.id.total_profit_tv, "field 'mTotalProfitTv'", MiratiaTextView.class);
        target.mLatestProfitTv = Utils.findRequiredViewAsType(source, R.id.latest_profit_tv, "field 'mLatestProfitTv'", MiratiaTextView.class);
        // Four name/value/description rows are bound field by field. Changing the row count means
        // editing these lines, the container bindings below and the matching nulling in unbind.
        target.mNameTv1 = Utils.findRequiredViewAsType(source, R.id.name_tv_1, "field 'mNameTv1'", MiratiaTextView.class);
        target.mValueTv1 = Utils.findRequiredViewAsType(source, R.id.value_tv_1, "field 'mValueTv1'", MiratiaTextView.class);
        target.mDesTv1 = Utils.findRequiredViewAsType(source, R.id.des_tv_1, "field 'mDesTv1'", MiratiaTextView.class);
        target.mNameTv2 = Utils.findRequiredViewAsType(source, R.id.name_tv_2, "field 'mNameTv2'", MiratiaTextView.class);
        target.mValueTv2 = Utils.findRequiredViewAsType(source, R.id.value_tv_2, "field 'mValueTv2'", MiratiaTextView.class);
        target.mDesTv2 = Utils.findRequiredViewAsType(source, R.id.des_tv_2, "field 'mDesTv2'", MiratiaTextView.class);
        target.mNameTv3 = Utils.findRequiredViewAsType(source, R.id.name_tv_3, "field 'mNameTv3'", MiratiaTextView.class);
        target.mValueTv3 = Utils.findRequiredViewAsType(source, R.id.value_tv_3, "field 'mValueTv3'", MiratiaTextView.class);
        target.mDesTv3 = Utils.findRequiredViewAsType(source, R.id.des_tv_3, "field 'mDesTv3'", MiratiaTextView.class);
        target.mNameTv4 = Utils.findRequiredViewAsType(source, R.id.name_tv_4, "field 'mNameTv4'", MiratiaTextView.class);
        target.mValueTv4 = Utils.findRequiredViewAsType(source, R.id.value_tv_4, "field 'mValueTv4'", MiratiaTextView.class);
        target.mDesTv4 = Utils.findRequiredViewAsType(source, R.id.des_tv_4, "field 'mDesTv4'", MiratiaTextView.class);
        // Each of the four row containers is clickable and routes to its own numbered handler on
        // the target.
        view = Utils.findRequiredView(source, R.id.container_1, "field 'mContainer1' and method 'onContainer1Click'");
        target.mContainer1 = Utils.castView(view, R.id.container_1, "field 'mContainer1'", RelativeLayout.class);
        view2131492959 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContainer1Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.container_2, "field 'mContainer2' and method 'onContainer2Click'");
        target.mContainer2 = Utils.castView(view, R.id.container_2, "field 'mContainer2'", RelativeLayout.class);
        view2131492960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContainer2Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.container_3, "field 'mContainer3' and method 'onContainer3Click'");
        target.mContainer3 = Utils.castView(view, R.id.container_3, "field 'mContainer3'", RelativeLayout.class);
        view2131492961 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContainer3Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.container_4, "field 'mContainer4' and method 'onContainer4Click'");
        target.mContainer4 = Utils.castView(view, R.id.container_4, "field 'mContainer4'", RelativeLayout.class);
        view2131492962 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContainer4Click();
            }
        });
        // The check-all text is both a field and a click target, so it follows the same find,
        // cast, store and listen steps as the buttons above.
        view = Utils.findRequiredView(source, R.id.check_all_tv, "field 'mCheckAlltv' and method 'onCheckAllClick'");
        target.mCheckAlltv = Utils.castView(view, R.id.check_all_tv, "field 'mCheckAlltv'", MiratiaTextView.class);
        view2131492943 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckAllClick();
            }
        });

        // The string is read from the source view's resources, so it follows that view's
        // configuration, such as its locale.
        Resources res = source.getResources();
        // mNoData is a plain string rather than a view, so unbind does not clear it.
        target.mNoData = res.getString(R.string.no_data);
    }

    /**
     * Subclasses overriding this must call it, because the view fields and listeners are released
     * only here.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the view references stops the target from holding on to the view hierarchy after
        // unbinding.
        target.mAuthTipTv = null;
        target.mAuthBtn = null;
        target.mTitleContainer = null;
        target.mTitleTv = null;
        target.mEyeIv = null;
        target.mInfoIv = null;
        target.mAssetsContainer = null;
        target.mTotalAssetsTv = null;
        target.mTotalProfitTv = null;
        target.mLatestProfitTv = null;
        target.mNameTv1 = null;
        target.mValueTv1 = null;
        target.mDesTv1 = null;
        target.mNameTv2 = null;
        target.mValueTv2 = null;
        target.mDesTv2 = null;
        target.mNameTv3 = null;
        target.mValueTv3 = null;
        target.mDesTv3 = null;
        target.mNameTv4 = null;
        target.mValueTv4 = null;
        target.mDesTv4 = null;
        target.mContainer1 = null;
        target.mContainer2 = null;
        target.mContainer3 = null;
        target.mContainer4 = null;
        target.mCheckAlltv = null;

        // Listeners are removed through this binding's own fields because the target's fields were
        // nulled just above.
        view2131492898.setOnClickListener(null);
        view2131492898 = null;
        view2131493039.setOnClickListener(null);
        view2131493039 = null;
        view2131493103.setOnClickListener(null);
        view2131493103 = null;
        view2131492959.setOnClickListener(null);
        view2131492959 = null;
        view2131492960.setOnClickListener(null);
        view2131492960 = null;
        view2131492961.setOnClickListener(null);
        view2131492961 = null;
        view2131492962.setOnClickListener(null);
        view2131492962 = null;
        view2131492943.setOnClickListener(null);
        view2131492943 = null;

        // Marks the binding as spent; any later unbind call hits the guard and throws.
        this.target = null;
    }
}
