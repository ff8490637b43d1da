/*
 * Keeps one shared password dialog and rebuilds its content for the given context on each create()
 * call. create must run before show(), because show touches the input view. The confirm and close
 * handlers dismiss the dialog, pass the result to the listener, then clear the input. As the
 * input's TextWatcher, the instance enables confirm once exactly six characters are entered. For
 * Activity contexts, a lifecycle callback drops the dialog and view references when that activity
 * is destroyed.
 */
package com.miratia.client.thcommonui.api.dialog.passWordInputDialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.R;

public class PassWordInputDialog implements TextWatcher {
    private static PassWordInputDialog instance;
    private Dialog dialog;
    private PasswordInputView inputView;
    private Button btnConfirm;
    private OnPassWordInputDialogListner onPassWordInputDialogListner;
    public PassWordInputDialog() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Creates the shared instance on the first call; later calls return the same object.
     */
    public static PassWordInputDialog getInstance() {
        if(null == instance) {
            synchronized (PassWordInputDialog.class) {
                instance = new PassWordInputDialog();
            }
        }
        return instance;
    }

    public Dialog create(final Context context) {
        if (null != context) {
            // The dialog is reused only when its owner activity is this context; otherwise a new
            // one is built and a destroy hook is registered for it.
            if (null == dialog || dialog.getOwnerActivity() != context) {
                dialog = new Dialog(context, R.style.dialog_deal_psw);
                if (context instanceof Activity) {
                    releaseOnDestroy((Activity) context);
                }
            }

            // The layout is inflated fresh on each call, so a new input view and button replace
            // the old ones even when the dialog is reused.
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.view_password_input, null);
            View layoutDialog = view.findViewById(R.id.layoutDialog);
            dialog.setContentView(layoutDialog, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));

            // Outside touches do not close the dialog; the close button and confirm dismiss it.
            dialog.setCanceledOnTouchOutside(false);
            if (context instanceof Activity) {
                dialog.setOwnerActivity((Activity) context);
            }

            inputView = (PasswordInputView) view.findViewById(R.id.editTextPassWord);
            inputView.addTextChangedListener(this);

            btnConfirm = (Button) view.findViewById(R.id.btnConfirm);
            btnConfirm.setOnClickListener(onClickConfirmListner);
            // Starts disabled; afterTextChanged enables it at six characters.
            btnConfirm.setEnabled(false);
            view.findViewById(R.id.imgClose).setOnClickListener(onClickCancleListner);

            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public void onShow(DialogInterface dialog) {
                    InputMethodManager inputManager = (InputMethodManager) context
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Toggles the soft keyboard when the dialog appears, opening it if it was
                    // hidden.
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                }
            });

            return dialog;
        }
        return null;
    }

    public void show() {
        // inputView is used before the dialog null check, so create must have run and its activity
        // must not have been destroyed since.
        inputView.requestFocus();
        if (null != dialog) {
            dialog.show();
        }
    }

    private void releaseOnDestroy(final Activity activity) {
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                // The callback receives events for every activity in the application; only the
                // activity that owns this dialog is handled.
                if (a != activity) {
                    return;
                }
                // Unregisters itself so the hook runs once and the application stops holding a
                // reference to the activity.
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                // References are cleared only if the dialog still belongs to this activity, since
                // a later create for another activity may have replaced it.
                if (null != dialog && dialog.getOwnerActivity() == activity) {
                    dialog = null;
                    inputView = null;
                    btnConfirm = null;
                }
            }
        });
    }

    private View.OnClickListener onClickCancleListner = new View.OnClickListener() {
        {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public void onClick(View v) {
            if (null != dialog)
                dialog.dismiss();
            if (null != onPassWordInputDialogListner) {
                onPassWordInputDialogListner.onCancleClickListner();
            }
            // Clearing the text triggers afterTextChanged with length 0, which disables confirm
            // for the next use.
            inputView.setText("");
        }
    };
    private View.OnClickListener onClickConfirmListner = new View.OnClickListener() {
        {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public void onClick(View v) {
            if (null != dialog)
                dialog.dismiss();
            if (null != onPassWordInputDialogListner) {
                // The text is read before the reset below, so the listener gets what was typed.
                onPassWordInputDialogListner.onConfirmClickListner(inputView.getText().toString());
            }
            inputView.setText("");
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fewer than six characters disables confirm and exactly six enables it; longer text
        // leaves the button as it is. For example, after five characters it stays off, and the
        // sixth turns it on.
        if (inputView.getText().toString().length() < 6) {
            btnConfirm.setEnabled(false);
        } else if (inputView.getText().toString().length() == 6) {
            btnConfirm.setEnabled(true);
        }
    }

    public void setOnPassWordInputDialogListner(OnPassWordInputDialogListner onPassWordInputDialogListner) {
        this.onPassWordInputDialogListner = onPassWordInputDialogListner;
    }
}
