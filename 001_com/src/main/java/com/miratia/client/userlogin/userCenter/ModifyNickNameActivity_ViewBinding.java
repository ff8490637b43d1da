/*
 * Connects ModifyNickNameActivity to its layout through the ButterKnife Unbinder contract. The
 * constructor binds the tip view, the name field and the save button, and wires debounced clicks
 * to onClickSave and onClickBack. unbind clears those fields and listeners, and a second call
 * throws.
 */
package com.miratia.client.userlogin.userCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.edittext.ThEditTextWidget;
import com.miratia.client.thcommonui.api.textview.ErrorAlertTextView;
import com.miratia.client.userlogin.app.R;

public class ModifyNickNameActivity_ViewBinding<T extends ModifyNickNameActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View view2131493052;
    private View view2131492887;

    @UiThread
    public ModifyNickNameActivity_ViewBinding( final T target, View source ) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or has the wrong type, so the layout and fields
        // must stay in step.
        target.notificationTextView = Utils.findRequiredViewAsType( source, R.id.notificationTextView, "field 'notificationTextView'", ErrorAlertTextView.class );
        target.nickNameEditTextWidget = Utils.findRequiredViewAsType( source, R.id.nickNameEditTextWidget, "field 'nickNameEditTextWidget'", ThEditTextWidget.class );
        // save_btn is both the saveBtn field and the onClickSave source; the debounce drops a
        // second rapid tap.
        view = Utils.findRequiredView( source, R.id.save_btn, "field 'saveBtn' and method 'onClickSave'" );
        target.saveBtn = Utils.castView( view, R.id.save_btn, "field 'saveBtn'", THLoadingButton.class );
        view2131493052 = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0 ) {
                target.onClickSave();
            }
        } );
        // back_img only gets a click handler and is not stored on the activity.
        view = Utils.findRequiredView( source, R.id.back_img, "method 'onClickBack'" );
        view2131492887 = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0 ) {
                target.onClickBack();
            }
        } );
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise hit null listener views.
        if( target == null ) throw new IllegalStateException( "Bindings already cleared." );

        target.notificationTextView = null;
        target.nickNameEditTextWidget = null;
        target.saveBtn = null;

        view2131493052.setOnClickListener( null );
        view2131493052 = null;
        view2131492887.setOnClickListener( null );
        view2131492887 = null;

        this.target = null;
    }
}
