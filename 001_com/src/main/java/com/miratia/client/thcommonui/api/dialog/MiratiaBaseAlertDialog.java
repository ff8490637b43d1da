/*
 * Base for dialog fragments whose subclasses supply the content through createContentView. Before
 * that content is built, onCreateView removes the title, makes the background transparent, stops
 * touches outside from cancelling, sets the bottom animation and sizes the window as a fraction of
 * the screen. Subclasses change the size by overriding getWidthScale and getHeightScale.
 */
package com.miratia.client.thcommonui.api.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.R;

public abstract class MiratiaBaseAlertDialog extends ThBaseDialogFragment {
    public MiratiaBaseAlertDialog() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog; then window setup is
        // skipped and only the content is created.
        if (dialog != null && dialog.getWindow() != null){
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;
            resetDialogSize(getWidthScale(),getHeightScale());
        }
        return createContentView(inflater,container,savedInstanceState);
    }

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    private void resetDialogSize(float widthScale,float heightScale){
        Dialog dialog = getDialog();

        if (dialog != null && dialog.getWindow() != null){

            // When both scales are 0 or less, setLayout is not called and the window keeps its
            // default size.
            if (widthScale > 0 || heightScale > 0){
                int nWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
                int nHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                DisplayMetrics dm = new DisplayMetrics();
                // Uses the host activity's display metrics, so the fragment must be attached,
                // which holds during onCreateView.
                this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                if (widthScale > 0){
                    // The cast truncates: a 1080-pixel-wide screen at 0.8 gives 864 pixels.
                    nWidth = (int) (dm.widthPixels *widthScale);
                }

                if (heightScale > 0){
                    nHeight = (int) (dm.heightPixels * heightScale);
                }

                dialog.getWindow().setLayout(nWidth,nHeight);
            }

        }
    }

    /**
     * Defaults to 80% of the screen width; a value of 0 or less leaves the width as wrap content.
     */
    protected float getWidthScale(){
        return 0.8f;
    }

    /**
     * 0 keeps the height as wrap content; override with a positive fraction to fix the height.
     */
    protected float getHeightScale(){
        return 0f;
    }
}
