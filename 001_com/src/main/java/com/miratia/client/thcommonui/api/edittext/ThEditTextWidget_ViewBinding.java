/*
 * Connects a ThEditTextWidget to its inflated layout: required child views are looked up by id and
 * assigned to the widget's fields, the delete and eye views get debounced click listeners that
 * call onDeleteClick and onEyeClick, and three colors are resolved with the source context's
 * theme. unbind reverses the view and listener wiring and may run only once.
 */
package com.miratia.client.thcommonui.api.edittext;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;

public class ThEditTextWidget_ViewBinding<T extends ThEditTextWidget> implements Unbinder {
    protected T target;
    private View deleteView;
    private View eyeView;

    @UiThread
    public ThEditTextWidget_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView throws when an id is missing from source, and the message names the
        // field that needed it.
        target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", EditText.class);
        View delete = Utils.findRequiredView(source, R.id.delete, "field 'mDetBtn' and method 'onDeleteClick'");
        target.mDetBtn = delete;
        deleteView = delete;
        delete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteClick();
            }
        });
        target.mCamera = Utils.findRequiredView(source, R.id.camera, "field 'mCamera'");
        View eye = Utils.findRequiredView(source, R.id.eye, "field 'mEye' and method 'onEyeClick'");
        target.mEye = Utils.castView(eye, R.id.eye, "field 'mEye'", ImageView.class);
        eyeView = eye;
        eye.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEyeClick();
            }
        });
        target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.blueColor = Utils.getColor(res, theme, R.color.primary_blue);
        target.darkGrayColor = Utils.getColor(res, theme, R.color.black_text_dark_gray);
        target.grayColor = Utils.getColor(res, theme, R.color.divider_line_gray);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Colors are plain ints and are left as they are; a second call throws because target is
        // already null.
        final T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mEdit = null;
        target.mDetBtn = null;
        target.mCamera = null;
        target.mEye = null;
        target.bottomLine = null;

        // Listeners are detached so the views stop calling back into the widget.
        deleteView.setOnClickListener(null);
        deleteView = null;
        eyeView.setOnClickListener(null);
        eyeView = null;

        this.target = null;
    }
}
