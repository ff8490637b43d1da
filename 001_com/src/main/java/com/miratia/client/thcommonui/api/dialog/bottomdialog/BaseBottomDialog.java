/*
 * Dialog fragment base for a full-width panel pinned to the bottom of the screen. onCreate sets
 * the no-title style and onCreateView configures the dialog and inflates getLayoutRes.
 * onViewCreated stores the root, then runs initArguments, bindView and initExtraData in that
 * order. onStart sets size, dim, gravity and animation on the window. Subclasses tune it by
 * overriding getHeight, getDimAmount, getCancelOutside and getBlockBackPress, and react to the
 * back key through onBackPressed.
 */
package com.miratia.client.thcommonui.api.dialog.bottomdialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.R;

public abstract class BaseBottomDialog extends ThBaseDialogFragment {
    private static final float DEFAULT_DIM = 0.5f;
    private static final String TAG = "bottom_dialog";

    protected View mRootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // With no dialog or window, the fragment dismisses itself and returns a null view, so
        // nothing is shown.
        if (getDialog() == null || getDialog().getWindow() == null) {
            closeSelf();
        } else {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(getCancelOutside());
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Only the first key-up of a back press is consumed, so the dialog's own back
                    // handling never cancels it. Whether anything happens is left to
                    // onBackPressed, which does nothing by default. Key-downs and repeats return
                    // false.
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getRepeatCount() == 0
                            && event.getAction() == KeyEvent.ACTION_UP) {
                        if (!getBlockBackPress()) {
                            onBackPressed();
                        }
                        return true;
                    }
                    return false;
                }
            });
            view = inflater.inflate(getLayoutRes(), container, false);
        }
        return view;
    }

    protected void initExtraData() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored here, once the view exists, so subclass code running after bindView can reach the
        // root.
        mRootView = view;
        initArguments(getArguments());
        bindView(view);
        initExtraData();
    }

    protected void initArguments(Bundle bundle) {

    }

    @LayoutRes
    protected abstract int getLayoutRes();

    protected abstract void bindView(View v);

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Dim level for the content behind the panel; the default is 0.5.
        params.dimAmount = getDimAmount();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Any value at or below zero, including the default -1, wraps the content. A positive
        // value is used as pixels; for example, getHeight returning 600 gives a window 600 pixels
        // high.
        if (getHeight() > 0) {
            params.height = getHeight();
        } else {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        params.gravity = Gravity.BOTTOM;
        // setAttributes pushes the edited attributes back to the window so the changes take
        // effect.
        window.setAttributes(params);

        // The animation style is looked up by name in the "com.miratia.client" package.
        // getIdentifier returns 0 when that package has no such style.
        window.setWindowAnimations(getActivity().getResources().getIdentifier("BottomDialogAnimation", "style", "com.miratia.client"));

    }

    public int getHeight() {
        return -1;
    }

    /**
     * this method can be override
     */
    public float getDimAmount() {
        return DEFAULT_DIM;
    }

    /**
     * this method can be override
     */
    public boolean getCancelOutside() {
        return false;
    }

    public String getFragmentTag() {
        // A subclass with the simple name ShareDialog gets the tag "bottom_dialog:ShareDialog", so
        // subclasses with different simple names get different tags.
        return TAG + ":" + this.getClass().getSimpleName();
    }

    /**
     * by default false
     *
     * @return if true block this back event,default false
     */
    public boolean getBlockBackPress() {
        return false;
    }

    protected void onBackPressed() {

    }

    public void show(FragmentManager manager) {
        // Shows the dialog under the tag from getFragmentTag, so callers need not supply one.
        show(manager, getFragmentTag());
    }

    public void closeSelf() {
        // Dismissing while allowing state loss lets this run even after the host activity has
        // saved its state.
        dismissAllowingStateLoss();
    }

}
