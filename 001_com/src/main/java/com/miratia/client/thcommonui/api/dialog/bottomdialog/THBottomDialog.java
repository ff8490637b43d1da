/*
 * Dialog fragment base for a full-width panel pinned to the bottom of the screen. onCreate applies
 * the no-title style and onCreateView inflates getLayoutId. onViewCreated runs initExtraData,
 * initViews and initViewData in that order on the root view. onStart strips the window padding and
 * background, sets size, gravity and animation, and reapplies getCancelOutside.
 */
package com.miratia.client.thcommonui.api.dialog.bottomdialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.R;

public abstract class THBottomDialog extends ThBaseDialogFragment {

    protected View mRootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Override
    public
    @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no dialog or window the fragment dismisses itself and falls through to return null.
        if (getDialog() == null || getDialog().getWindow() == null) {
            dismissAllowingStateLoss();
        } else {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(getCancelOutside());
            mRootView = inflater.inflate(getLayoutId(), container, false);
            return mRootView;
        }
        return null;
    }


    public abstract int getLayoutId();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRootView = view;
        initExtraData();
        initViews(mRootView);
        initViewData();
    }

    protected void initExtraData() {
    }

    protected void initViews(View rootView) {
    }

    protected void initViewData() {

    }

    public int getHeight() {
        return -1;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();

        View view = window.getDecorView();
        // Clearing the decor padding, together with the transparent background set below, lets the
        // content reach the screen edges.
        view.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams params = window.getAttributes();

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // A positive getHeight is used as pixels; the default -1 or any other value at or below
        // zero wraps the content.
        if (getHeight() > 0) {
            params.height = getHeight();
        } else {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // An empty ColorDrawable is transparent and replaces the theme's window background.
        window.setBackgroundDrawable(new ColorDrawable());
        window.setWindowAnimations(getActivity().getResources().getIdentifier("BottomDialogAnimation", "style", "com.miratia.client"));
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Reapplied here because getCancelOutside may depend on state loaded after
            // onCreateView. THOperationBottomDialog, for example, reads its params in
            // initExtraData, which runs from onViewCreated.
            dialog.setCanceledOnTouchOutside(getCancelOutside());
        }

    }

    public boolean getCancelOutside() {
        return false;
    }

    public boolean getCancelable() {
        return true;
    }

}
