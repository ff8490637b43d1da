/*
 * Single-button message dialog whose title, message, button text and colours and message gravity
 * are set through setters that write into the fragment arguments bundle. onCreateView reads those
 * arguments back in initViewDatas and fills unset values with defaults, so setters must be called
 * before the view is created to take effect. A tap on the button runs the optional listener and
 * then dismisses the dialog.
 */
package com.miratia.client.thcommonui.api.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.textview.MiratiaBoldTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class MiratiaConfirmDialog extends ThBaseDialogFragment {
    private MiratiaBoldTextView textTitle;
    private MiratiaTextView textView;
    private MiratiaButton btn;
    private int gravity;
    private String msg;
    private String title;
    private int btnColor;
    private String btnText;
    private onClickBtnListner onClickBtnListner;
    private static final String KEY_MSG = "key_msg";
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_BTNTEXT = "key_btntext";
    private static final String KEY_BTNCOLOR = "key_btncolor";
    private static final String KEY_GRAVITY = "key_gravity";
    private static final String KEY_MSG_COLOR = "key_msgcolor";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        // With a null parent, the root view's layout attributes from the XML are not applied.
        View view = inflater.inflate(R.layout.dialog_confirm, null);
        initViews(view);
        initViewDatas(getContext());
        return view;
    }

    private void initViewDatas(Context context) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The two-argument getString falls back to the default when the key is missing or its
            // value is null.
            title = bundle.getString(KEY_TITLE, "");
            msg = bundle.getString(KEY_MSG, "");
            btnText = bundle.getString(KEY_BTNTEXT, getString(R.string.confirm));
            btnColor = bundle.getInt(KEY_BTNCOLOR, ContextCompat.getColor(context, R.color.primary_blue));
            gravity = bundle.getInt(KEY_GRAVITY, Gravity.CENTER);
        } else {
            title = "";
            msg = "";
            btnText = getString(R.string.confirm);
            btnColor = ContextCompat.getColor(context, R.color.primary_blue);
            gravity = Gravity.CENTER;
        }
        textTitle.setText(title);
        // A non-empty title shows the title view and makes the default message colour
        // black_text_gray; an empty title keeps black_text and leaves the title view's visibility
        // as the layout sets it. A colour from setMsgTextColor overrides both defaults, so
        // setTitle("Notice") alone gives a visible title and a gray message.
        if (!"".equals(title)) {
            textTitle.setVisibility(View.VISIBLE);
            if (bundle != null) {
                textView.setTextColor(bundle.getInt(KEY_MSG_COLOR, ContextCompat.getColor(context, R.color.black_text_gray)));
            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.black_text_gray));
            }
        } else {
            if (bundle != null) {
                textView.setTextColor(bundle.getInt(KEY_MSG_COLOR, ContextCompat.getColor(context, R.color.black_text)));
            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.black_text));
            }
        }
        textView.setText(msg);
        textView.setGravity(gravity);
        btn.setText(btnText);
        btn.setTextColor(btnColor);
    }

    private void initViews(View view) {
        textView = view.findViewById(R.id.textView);
        // Lets a long message scroll inside the text view.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        textTitle = view.findViewById(R.id.textTitle);
        btn = view.findViewById(R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBtnListner != null) {
                    // The listener, if set, runs before dismiss.
                    onClickBtnListner.onClickConfirmBtn();
                }
                MiratiaConfirmDialog.this.dismiss();
            }
        });
    }

    /**
     * Reuses the existing arguments bundle when present so values from the other setters are kept.
     */
    public void setTitle(String title) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString(KEY_TITLE, title);
        setArguments(bundle);
    }

    public void setMsg(String msg) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString(KEY_MSG, msg);
        setArguments(bundle);
    }

    public void setBtnText(String btnText) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString(KEY_BTNTEXT, btnText);
        setArguments(bundle);
    }

    public void setBtnTextColor(@ColorInt int color) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt(KEY_BTNCOLOR, color);
        setArguments(bundle);
    }

    public void setMsgTextColor(@ColorInt int color) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt(KEY_MSG_COLOR, color);
        setArguments(bundle);
    }

    /**
     * Takes Gravity flags; when never set, initViewDatas uses Gravity.CENTER.
     */
    public void setMsgGravity(int gravity) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt(KEY_GRAVITY, gravity);
        setArguments(bundle);
    }

    /**
     * Kept only in a field, unlike the other settings, which go into the arguments.
     */
    public void setOnClickBtnListner(onClickBtnListner listner) {
        this.onClickBtnListner = listner;
    }

    public interface onClickBtnListner {
        void onClickConfirmBtn();
    }
}
