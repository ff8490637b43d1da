/*
 * Wires AccountAlipayAuthActivity's back and auth buttons to onBackClicked and onAuthClicked when
 * ButterKnife.bind runs, and detaches both listeners on unbind.
 */
package com.miratia.client.userlogin.accountIntegration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.userlogin.app.R;

public class AccountAlipayAuthActivity_ViewBinding<T extends AccountAlipayAuthActivity> implements Unbinder {
    protected T target;

    /**
     * Each field keeps one clicked view so that unbind can remove its listener later.
     */
    private View view2131492975;
    private View view2131493085;

    @UiThread
    public AccountAlipayAuthActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;

        // findRequiredView throws, naming the quoted method, when the id is absent from the
        // layout. DebouncingOnClickListener suppresses rapid repeat clicks, so quick repeated taps
        // do not each reach the handler.
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBackClicked'");
        view2131492975 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.to_alipay_auth, "method 'onAuthClicked'");
        view2131493085 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAuthClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        view2131492975.setOnClickListener(null);
        view2131492975 = null;
        view2131493085.setOnClickListener(null);
        view2131493085 = null;

        this.target = null;
    }
}
