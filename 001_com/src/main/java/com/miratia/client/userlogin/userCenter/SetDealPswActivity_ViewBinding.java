/*
 * Connects the activity's annotated fields and click handler to the inflated layout, and releases
 * them again. The constructor finds each required view by id and casts it to its declared type. It
 * gives the confirm button and the back image debouncing listeners that both forward to
 * onViewClicked, then copies colors and strings from the source view's context resources. unbind
 * clears the view fields and listeners and drops target, so a second call throws
 * IllegalStateException.
 */
package com.miratia.client.userlogin.userCenter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.password.gridpassword.GridPasswordView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class SetDealPswActivity_ViewBinding<T extends SetDealPswActivity> implements Unbinder {
    /**
     * Bound activity, set to null in unbind; that null is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View btnCfView;
    private View imgBackView;

    @UiThread
    public SetDealPswActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Required lookups; the quoted text names the field or method in the error raised when the
        // view is absent from the layout.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", MiratiaTextView.class);
        target.titleDesTextView1 = Utils.findRequiredViewAsType(source, R.id.titleDesTextView1, "field 'titleDesTextView1'", MiratiaTextView.class);
        target.titleDesTextView2 = Utils.findRequiredViewAsType(source, R.id.titleDesTextView2, "field 'titleDesTextView2'", MiratiaTextView.class);
        target.pwdView = Utils.findRequiredViewAsType(source, R.id.pwdView, "field 'pwdView'", GridPasswordView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnCf, "field 'btnCf' and method 'onViewClicked'");
        target.btnCf = Utils.castView(view, R.id.btnCf, "field 'btnCf'", THLoadingButton.class);
        btnCfView = view;
        // The debouncing listener ignores repeat clicks that arrive before it re-enables itself,
        // so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back image has no field on the activity; only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        // Colors are resolved against the context theme, so theme-dependent color resources take
        // effect.
        target.redColor = Utils.getColor(res, theme, R.color.primary);
        target.grayColor = Utils.getColor(res, theme, R.color.text_secondary_light);

        // Strings are copied once here; later locale or resource changes are not picked up by
        // these fields.
        target.setDealPwdString = res.getString(R.string.set_deal_pwd);
        target.setDealPwdAgainString = res.getString(R.string.set_deal_pwd_again);
        target.setDealPwdTips1String = res.getString(R.string.set_deal_pwd_tips1);
        target.setDealPwdTips2String = res.getString(R.string.set_deal_pwd_tips2);
        target.setDealPwdTips3String = res.getString(R.string.set_deal_pwd_tips3);
        target.setDealPwdDiffString = res.getString(R.string.set_deal_pwd_different);
        target.dealPwdString = res.getString(R.string.deal_psd);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.titleTextView = null;
        target.titleDesTextView1 = null;
        target.titleDesTextView2 = null;
        target.pwdView = null;
        target.btnCf = null;


        // Detaching listeners stops the views from calling back into an activity whose bindings
        // are cleared.
        btnCfView.setOnClickListener(null);
        btnCfView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        this.target = null;
    }
}
