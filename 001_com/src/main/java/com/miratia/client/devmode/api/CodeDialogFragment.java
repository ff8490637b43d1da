/*
 * Dialog in which a developer types code and then confirms or cancels it. getInstance hands out
 * one shared instance. onCreateView inflates the layout and routes both buttons through one
 * internal listener, and onResume clears the field and posts a soft keyboard toggle. After OK is
 * pressed with non-empty text, the text is kept for getContent and the caller's listener is called
 * once the dialog has been dismissed.
 */
package com.miratia.client.devmode.api;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

/**
 * 代码编辑dialog
 *
 */

public class CodeDialogFragment extends DialogFragment {
    public static final String TAG = "CodeDialogFragment";

    /**
     * Created on the first getInstance call and never cleared, so every caller shares the same
     * fragment, the last listener set on it and the last content entered.
     */
    private static CodeDialogFragment instance;

    private Button cancelButton;
    private Button okButton;
    private EditText codeEditText;
    /**
     * Null until the first OK press; after that it holds the text read on the last OK press, even
     * when that text was empty.
     */
    private String content;

    private Handler mHandler;

    private View.OnClickListener buttonClickListener;

    public static CodeDialogFragment getInstance() {
        if (instance == null) {
            instance = new CodeDialogFragment();
        }

        return instance;
    }

    public String getContent() {
        return content;
    }

    /**
     * Replaces any earlier listener on the shared instance; the listener is called with the
     * clicked button after the dialog is dismissed.
     */
    public void setButtonClickListener(
            View.OnClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == cancelButton) {
                dismiss();
                if (buttonClickListener != null) {
                    buttonClickListener.onClick(v);
                }
            } else if (v == okButton) {
                // Pressing OK with an empty field stores "" in content but neither dismisses the
                // dialog nor notifies the listener, so the dialog stays open.
                content = codeEditText.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    dismiss();
                    if (buttonClickListener != null) {
                        buttonClickListener.onClick(v);
                    }
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate on the main thread, so anything posted to it runs on the main
        // looper; the empty subclass adds no message handling.
        mHandler = new Handler() {

        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the dialog framework adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_dialog_code, container,
                false);
        codeEditText = (EditText) view.findViewById(R.id.edittext_code);

        cancelButton = (Button) view.findViewById(R.id.button_cancel);
        cancelButton.setOnClickListener(clickListener);

        okButton = (Button) view.findViewById(R.id.button_ok);
        okButton.setOnClickListener(clickListener);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clearing the field on every resume means a reopened dialog starts blank, while content
        // still holds the previous submission.
        codeEditText.setText("");

        // 强制弹出软键盘
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after onResume returns; toggleSoftInput flips the keyboard's
                // current state rather than always showing it.
                InputMethodManager manager = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }
}
