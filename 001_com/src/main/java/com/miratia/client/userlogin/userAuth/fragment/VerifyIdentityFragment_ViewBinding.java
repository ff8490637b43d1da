/*
 * Fills the identity fragment's five widget fields and its upload-tip string from an inflated view
 * tree, then clears the widgets on unbind. There are no click listeners, so unbind has only view
 * fields to null, and it must be called once after construction.
 */
package com.miratia.client.userlogin.userAuth.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.scrollview.MiratiaVerticalScrollView;
import com.miratia.client.thcommonui.api.textview.ErrorAlertTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userAuth.widget.UserAuthIdCardOrcView;
import com.miratia.client.userlogin.userAuth.widget.UserAuthPersonInfoView;

public class VerifyIdentityFragment_ViewBinding<T extends VerifyIdentityFragment> implements Unbinder {
    protected T target;

    @UiThread
    public VerifyIdentityFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Every lookup is required, so a missing or mistyped id throws while the fragment is
        // binding.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MiratiaVerticalScrollView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MiratiaTextView.class);
        target.errorAlertTextView = Utils.findRequiredViewAsType(source, R.id.errorAlertTextView, "field 'errorAlertTextView'", ErrorAlertTextView.class);
        target.viewIdCard = Utils.findRequiredViewAsType(source, R.id.viewIdCard, "field 'viewIdCard'", UserAuthIdCardOrcView.class);
        target.viewPersionInfo = Utils.findRequiredViewAsType(source, R.id.viewPersionInfo, "field 'viewPersionInfo'", UserAuthPersonInfoView.class);

        // The tip string is read from the view's resources without a theme and is left on the
        // fragment after unbind.
        target.uploadIdCardTip = source.getResources().getString(R.string.upload_idcard_tip);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.scrollView = null;
        target.tvTitle = null;
        target.errorAlertTextView = null;
        target.viewIdCard = null;
        target.viewPersionInfo = null;

        this.target = null;
    }
}
