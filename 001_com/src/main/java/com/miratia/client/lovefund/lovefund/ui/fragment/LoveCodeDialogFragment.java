/*
 * Shows a dialog where the user types a code and hands the result back through one caller-supplied
 * click listener. getInstance hands out one shared fragment, so the caller registers its listener
 * with setButtonClickListener and, after an OK click, reads the typed text with getContent. Each
 * resume clears the field and posts a soft-keyboard toggle. The inner click listener dismisses the
 * dialog before forwarding the clicked button, so the caller tells cancel from OK by comparing the
 * view it receives.
 */
package com.miratia.client.lovefund.lovefund.ui.fragment;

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

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.lovefund.app.LoveFundBaseDialogFragment;
import com.miratia.client.lovefund.app.R;

public class LoveCodeDialogFragment extends LoveFundBaseDialogFragment {

    /**
     * Created lazily by the first getInstance call and then returned to every later caller.
     */
    private static LoveCodeDialogFragment instance;
    public final static String TAG = "CodeDialogFragment";
    private View.OnClickListener buttonClickListener;

    private EditText codeEditText;
    private Button cancelButton;
    private Button okButton;

    private Handler mHandler;
    private UserInfo mUserInfo;

    /**
     * Written only by an OK click, so it keeps an earlier value until the next OK; cancel and
     * onResume do not reset it.
     */
    private String content;

    /**
     * The check and the assignment are not synchronized, so this relies on being called from one
     * thread.
     */
    public static LoveCodeDialogFragment getInstance() {
        if (instance == null) {
            instance = new LoveCodeDialogFragment();
        }
        return instance;
    }

    public String getContent() {
        return content;
    }

    public void setButtonClickListener(View.OnClickListener listener) {
        buttonClickListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to the thread running onCreate; used only to defer the keyboard toggle in
        // onResume.
        mHandler = new Handler(){

        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_code, container, false);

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
        // Only the visible field is cleared on each resume; content keeps the last accepted text.
        codeEditText.setText("");

        // Posting defers the toggle until the current resume pass has finished; getActivity must
        // still return an activity when the runnable runs.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard state: it shows the keyboard if hidden and
                // hides it if shown.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == cancelButton) {
                dismiss();
                if(buttonClickListener != null) {
                    buttonClickListener.onClick(v);
                }
            } else if (v == okButton){
                // Empty input keeps the dialog open and the listener is not called, although
                // content is already set to the empty string.
                content = codeEditText.getText().toString();
                if(TextUtils.isEmpty(content)) {
                    return;
                }
                dismiss();
                if(buttonClickListener != null) {
                    buttonClickListener.onClick(v);
                }
            }

        }
    };
}
