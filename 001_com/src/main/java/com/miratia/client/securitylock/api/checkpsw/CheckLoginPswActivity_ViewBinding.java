/*
 * Binds the password-check screen's views and click handlers onto a CheckLoginPswActivity
 * instance. The constructor looks up each required view by id, casts it to the field's type and
 * assigns it to the activity. It also attaches debounced click listeners that forward to
 * onClickBack and onClickLogin. The two clickable views are kept so that unbind can detach their
 * listeners and null every field.
 */
package com.miratia.client.securitylock.api.checkpsw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.securitylock.api.R;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.edittext.MiratiaDelEditText;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

/**
 * 登录密码校验页面的视图绑定
 */

public class CheckLoginPswActivity_ViewBinding<T extends CheckLoginPswActivity> implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null to detect a second call.
     */
    protected T target;

    /**
     * The back and login views are kept only so unbind can remove their click listeners.
     */
    private View imgBackView;

    private View btnLoginView;

    @UiThread
    public CheckLoginPswActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the layout lacks the id.
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClickBack'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // ButterKnife's debouncing listener ignores clicks that arrive while a previous click is
        // still being dispatched, so a double tap does not trigger two actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", MiratiaDelEditText.class);
        target.editPsw = Utils.findRequiredViewAsType(source, R.id.editPsw, "field 'editPsw'", MiratiaDelEditText.class);
        target.layoutRegisterAndForget = Utils.findRequiredViewAsType(source, R.id.layoutRegisterAndForget, "field 'layoutRegisterAndForget'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClickLogin'");
        target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", MiratiaButton.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLogin();
            }
        });
        target.tvAliLogin = Utils.findRequiredViewAsType(source, R.id.tvAliLogin, "field 'tvAliLogin'", MiratiaTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgBack = null;
        target.editPhone = null;
        target.editPsw = null;
        target.layoutRegisterAndForget = null;
        target.btnLogin = null;
        target.tvAliLogin = null;

        // Listeners are removed so the views stop referencing the activity after unbind.
        imgBackView.setOnClickListener(null);
        imgBackView = null;

        btnLoginView.setOnClickListener(null);
        btnLoginView = null;

        this.target = null;
    }
}
