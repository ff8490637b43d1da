/*
 * Plain Dialog that wraps any content it is given inside a shared frame holding an outside-touch
 * area and a container. Each setContentView overload passes its content to wrapperView. That
 * method inflates the frame, records the outside-touch view and puts the content in the container.
 * setCanceledOnTouchOutside then wires the recorded view to dismiss the dialog.
 */
package com.miratia.client.thcommonui.api.dialog.bottomdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miratia.client.thcommonui.api.R;

public class BottomDialog extends Dialog {
    /**
     * Reassigned by wrapperView on every setContentView call, so it refers to the newest frame;
     * null until content is first set.
     */
    protected View touchOutsideView;

    public BottomDialog(@NonNull Context context) {
        super(context);
    }

    public BottomDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected BottomDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(wrapperView(layoutResID, null, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(wrapperView(0, view, null));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(wrapperView(0, view, params));
    }

    private View wrapperView(int layoutResID, View view, ViewGroup.LayoutParams params) {
        FrameLayout parent = (FrameLayout) View.inflate(getContext(), R.layout.dialog_bottom, null);
        touchOutsideView = parent.findViewById(R.id.touch_outside);
        // A layout id is inflated only when no view is passed; the view overloads pass 0, so their
        // view is used as given.
        if (layoutResID != 0 && view == null) {
            view = getLayoutInflater().inflate(layoutResID, parent, false);
        }
        FrameLayout container = (FrameLayout) parent.findViewById(R.id.container);
        // Without params, the view keeps its own layout params or gets the container's defaults.
        if (params == null) {
            container.addView(view);
        } else {
            container.addView(view, params);
        }
        return parent;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Calling this before any setContentView only sets the base flag. The outside view gets
        // its listener only when this is called after content is set. Passing false removes any
        // listener.
        if (touchOutsideView != null) {
            touchOutsideView.setOnClickListener(cancel ? new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            } : null);
        }
    }
}
