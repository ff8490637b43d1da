/*
 * Shows a full-screen dialog fragment with a transparent background and no title. Cancelling,
 * touching outside and the back key cannot close it. The only way out is the view tagged
 * next_step, which calls the registered listener and then dismisses the dialog. The title and
 * button are found by view tag inside a layout whose ID is looked up by name.
 */
package com.valvatec.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ResUtils;

public class RequestPermissionDialog extends ThBaseDialogFragment {
    /**
     * This tag string is not the class name. Callers that find the fragment by tag must use this
     * exact value.
     */
    public static final String TAG = "RequestPermissionDialogOld";
    private View.OnClickListener mOnNextStepClickListener;

    /**
     * Returns a new instance on every call.
     */
    public static RequestPermissionDialog getInstance() {
        return new RequestPermissionDialog();
    }

    public void setOnNextStepClickListener(View.OnClickListener listener) {
        this.mOnNextStepClickListener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestWindowFeature must run before the dialog's content is set, which is why it comes
        // before the super call.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // A back press with repeat count 0 returns true and is consumed. Other keys and
                // repeated back events return false and fall through to the dialog, which is
                // already non-cancelable.
                return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
            }
        });
        // The layout is resolved by name at runtime from the "com.miratia.client" package.
        View root = inflater.inflate(ResUtils.getResIdByName(getActivity(), "dialog_request_permission", "layout", "com.miratia.client"), container, false);
        // findViewWithTag returns null when no view carries the tag, and the calls that follow
        // would then throw.
        MiratiaTextView title = (MiratiaTextView) root.findViewWithTag("title");
        title.getPaint().setFakeBoldText(true);
        View nextStep = root.findViewWithTag("next_step");
        nextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener is set, tapping next step does nothing and the dialog stays open,
                // because dismiss only runs after the listener.
                if (mOnNextStepClickListener != null) {
                    mOnNextStepClickListener.onClick(v);
                    dismiss();
                }
            }
        });
        return root;
    }

}
