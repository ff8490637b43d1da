/*
 * Shows a dialog with no title and a transparent background, holding a submit button and a cancel
 * button, and reports which button closed it. onCreateView inflates the layout, binds both buttons
 * and sends their clicks to onClick. onClick stores the choice in the submit flag and then
 * dismisses. onDismiss passes that flag to the listener given to setDialogDismissListener. The
 * listener is held weakly, so if it has been collected, a confirmed choice opens the gesture lock
 * through GestureLockManager instead.
 */
package com.miratia.client.securitylock.api.gesturelock;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.securitylock.app.R;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.button.MiratiaButton;

import java.lang.ref.WeakReference;

public class GesturePromptDialogFragment extends ThBaseDialogFragment implements View.OnClickListener {

    @BindView(R.id.submitButton)
    MiratiaButton submitButton;

    @BindView(R.id.cancelButton)
    MiratiaButton cancelButton;

    /**
     * Holds the last button choice: true for submit, false for cancel. onDismiss reads it and then
     * resets it to false.
     */
    private boolean submit;

    /**
     * Held weakly so the dialog does not keep its listener alive. It stays null until
     * setDialogDismissListener is called.
     */
    private WeakReference<PromptDialogDismissListener> dismissListener;

    public GesturePromptDialogFragment() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Takes no arguments, so the fragment is created without an argument Bundle.
     */
    public static GesturePromptDialogFragment newInstance() {
        GesturePromptDialogFragment dialogFragment = new GesturePromptDialogFragment();
        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature has to be requested before the dialog's content view is set, which is
        // why this runs here rather than after the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = inflater.inflate(com.miratia.client.securitylock.api.R.layout.dialog_gesture_prompt, container, false);
        ButterKnife.bind(this, view);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }

        if (submitButton != null) {
            submitButton.setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so a dialog that returns from the background still ignores back
        // presses and outside taps, and starts again with submit set to false.
        setCancelable(false);
        submit = false;
    }

    @Override
    public void onClick(View view) {
        // Views are compared by reference, so a click from any other view does nothing.
        if (cancelButton == view) {
            submit = false;
            dismiss();
        } else if (submitButton == view) {
            submit = true;
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // If no listener was ever set, dismissing does nothing more, and submit keeps its value
        // because the reset below is inside this branch.
        if (dismissListener!=null) {
            PromptDialogDismissListener listener = dismissListener.get();
            if (listener != null) {
                listener.onDismiss(dialog, submit);
            } else {
                // No listener left: open the gesture lock directly when confirmed
                if (submit) {
                    GestureLockManager.getInstance().open();
                }
            }
            // Reset so that a later dismiss that does not go through onClick reports false.
            submit = false;
        }
    }

    /**
     * Each call wraps a new WeakReference and replaces any earlier listener. Passing null still
     * creates a non-null reference whose get() returns null, which sends a confirmed dismiss down
     * the GestureLockManager path.
     */
    public void setDialogDismissListener(PromptDialogDismissListener dismissListener) {
        this.dismissListener = new WeakReference<>(dismissListener);
    }

    /**
     * Callback that receives true when the dialog closed through the submit button, and false when
     * it closed through cancel or any other way.
     */
    public interface PromptDialogDismissListener {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void onDismiss(DialogInterface dialog, boolean submit);
    }

}
