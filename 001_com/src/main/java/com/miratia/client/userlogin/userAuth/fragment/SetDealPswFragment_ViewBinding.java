/*
 * Binds the deal-password fragment's widgets, colors and strings from an inflated view tree and
 * later releases the views. The constructor looks up each required view by id and writes it
 * straight into the fragment's fields, routes the confirm button's clicks to onViewClicked, then
 * resolves three theme-aware colors and seven strings. unbind may run only once after
 * construction; it clears the view fields and detaches the click listener.
 */
package com.miratia.client.userlogin.userAuth.fragment;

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
import com.miratia.client.thcommonui.api.textview.ErrorAlertTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class SetDealPswFragment_ViewBinding<T extends SetDealPswFragment> implements Unbinder {
    /**
     * The fragment being filled in; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    protected T target;

    /**
     * The confirm button view is kept here so unbind can detach its listener after the fragment's
     * own field has been nulled.
     */
    private View btnCfClickView;

    @UiThread
    public SetDealPswFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, so the layout must contain every id used below.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", MiratiaTextView.class);
        target.titleDesTextView1 = Utils.findRequiredViewAsType(source, R.id.titleDesTextView1, "field 'titleDesTextView1'", ErrorAlertTextView.class);
        target.titleDesTextView2 = Utils.findRequiredViewAsType(source, R.id.titleDesTextView2, "field 'titleDesTextView2'", ErrorAlertTextView.class);
        target.pwdView = Utils.findRequiredViewAsType(source, R.id.pwdView, "field 'pwdView'", GridPasswordView.class);
        // One lookup serves both the btnCf field and the click hookup; the description names both
        // uses so a failed lookup reports each.
        View view = Utils.findRequiredView(source, R.id.btnCf, "field 'btnCf' and method 'onViewClicked'");
        target.btnCf = Utils.castView(view, R.id.btnCf, "field 'btnCf'", THLoadingButton.class);
        btnCfClickView = view;
        // The debouncing listener drops rapid repeat clicks and passes the clicked view through to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        // Colors are resolved through the context's theme, so themed color resources resolve the
        // same way here as they do in the layout.
        target.titleColor = Utils.getColor(res, theme, R.color.text_primary);
        target.redColor = Utils.getColor(res,theme, R.color.primary);
        target.grayColor = Utils.getColor(res, theme, R.color.text_secondary_light);

        target.setDealPwdString = res.getString(R.string.set_deal_pwd);
        target.setDealPwdAgainString = res.getString(R.string.set_deal_pwd_again);
        target.setDealPwdTips1String = res.getString(R.string.set_deal_pwd_tips1);
        target.setDealPwdTips2String = res.getString(R.string.set_deal_pwd_tips2);
        target.setDealPwdTips3String = res.getString(R.string.set_deal_pwd_tips3);
        target.setDealPwdDiffString = res.getString(R.string.set_deal_pwd_different);
        target.dealPwdString = res.getString(R.string.deal_psd);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleTextView = null;
        target.titleDesTextView1 = null;
        target.titleDesTextView2 = null;
        target.pwdView = null;
        target.btnCf = null;

        // Only the views and the listener are released; the colors and strings stay assigned on
        // the fragment.
        btnCfClickView.setOnClickListener(null);
        btnCfClickView = null;

        this.target = null;
    }
}
