/*
 * Connects LoginPwdSMSCodeActivity to its layout through the ButterKnife Unbinder contract. The
 * constructor finds each view by id under source and stores it in the activity's fields. It wires
 * debounced clicks to onClickResend and onClickBack, and loads two colors and a string from
 * source's context. unbind undoes this by clearing those fields, detaching both listeners and
 * dropping target, so the activity must not touch the fields afterwards.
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

import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.password.gridpassword.GridPasswordView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class LoginPwdSMSCodeActivity_ViewBinding<T extends LoginPwdSMSCodeActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the clickable views only so unbind can detach their listeners.
     */
    private View view2131492907;
    private View view2131492975;

    @UiThread
    public LoginPwdSMSCodeActivity_ViewBinding( final T target, View source ) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type, so the
        // layout and these fields must change together.
        target.tvAlert = Utils.findRequiredViewAsType( source, R.id.tvAlert, "field 'tvAlert'", MiratiaTextView.class );
        target.tvInputCodeTip1 = Utils.findRequiredViewAsType( source, R.id.tvInputCodeTip1, "field 'tvInputCodeTip1'", MiratiaTextView.class );
        target.tvInputCodeTip2 = Utils.findRequiredViewAsType( source, R.id.tvInputCodeTip2, "field 'tvInputCodeTip2'", MiratiaTextView.class );
        target.edSmsCode = Utils.findRequiredViewAsType( source, R.id.edSmsCode, "field 'edSmsCode'", GridPasswordView.class );
        // btnResend is looked up once and serves as both the field and the click source for
        // onClickResend.
        view = Utils.findRequiredView( source, R.id.btnResend, "field 'btnResend' and method 'onClickResend'" );
        target.btnResend = Utils.castView( view, R.id.btnResend, "field 'btnResend'", MiratiaButton.class );
        view2131492907 = view;
        // DebouncingOnClickListener ignores a click that arrives right after another, so a fast
        // double tap runs onClickResend once.
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0 ) {
                target.onClickResend();
            }
        } );
        // imgBack only gets a click handler; the activity has no field for it.
        view = Utils.findRequiredView( source, R.id.imgBack, "method 'onClickBack'" );
        view2131492975 = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0 ) {
                target.onClickBack();
            }
        } );

        // Colors are resolved with the context's theme, so theme-dependent color resources pick
        // the activity's values.
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();

        target.blackLight = Utils.getColor( res, theme, R.color.text_secondary_light );
        target.redAlert = Utils.getColor( res, theme, R.color.primary );
        target.resend = res.getString( R.string.resend );
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws here instead of failing on the null listener views below.
        if( target == null ) throw new IllegalStateException( "Bindings already cleared." );

        target.tvAlert = null;
        target.tvInputCodeTip1 = null;
        target.tvInputCodeTip2 = null;
        target.edSmsCode = null;
        target.btnResend = null;

        view2131492907.setOnClickListener( null );
        view2131492907 = null;
        view2131492975.setOnClickListener( null );
        view2131492975 = null;

        this.target = null;
    }
}
