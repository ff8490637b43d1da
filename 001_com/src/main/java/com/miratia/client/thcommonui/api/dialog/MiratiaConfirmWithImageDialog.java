/*
 * Shows a one-button confirmation with an optional title, an optional image and a scrollable
 * message. Callers set the texts, image, gravity and listener before the dialog is shown. When the
 * fragment is recreated, onCreateView first reads the saved values back, and then initViews
 * applies them to the views. The button calls the listener and then dismisses. The listener is not
 * saved with the state, so after recreation it is null until it is set again.
 */
package com.miratia.client.thcommonui.api.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.textview.MiratiaBoldTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class MiratiaConfirmWithImageDialog extends ThBaseDialogFragment {
    private String title = "";
    private String msg;
    /**
     * Button label used when setBtnText is not called.
     */
    private String btnText = "确认";
    /**
     * 0 means no image, and the image view is hidden.
     */
    private int imgId;
    /**
     * The message is centred unless setMsgGravity changes it.
     */
    private int gravity = Gravity.CENTER;

    private MiratiaBoldTextView textTitle;
    private MiratiaButton btn;
    private MiratiaTextView textView;
    private ImageView mImageView;
    private onClickBtnListner onClickBtnListner;

    public MiratiaConfirmWithImageDialog() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Saved values win over anything a setter stored on this new instance; the keys match
        // those in onSaveInstanceState.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            msg = savedInstanceState.getString("msg");
            btnText = savedInstanceState.getString("btnText");
            imgId = savedInstanceState.getInt("imgId");
            gravity = savedInstanceState.getInt("gravity");
        }
        View view = inflater.inflate(R.layout.dialog_confirm_with_image, null);
        initViews(view);
        return view;
    }


    private void initViews(View view) {
        textView = (MiratiaTextView) view.findViewById(R.id.textView);
        // The scrolling movement method lets a long message scroll inside the text view.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        textView.setText(msg);
        textView.setGravity(gravity);
        textTitle = (MiratiaBoldTextView) view.findViewById(R.id.textTitle);
        textTitle.setText(title);
        mImageView = (ImageView) view.findViewById(R.id.imageView);
        // GONE, not INVISIBLE, so a missing image takes up no space.
        if (imgId != 0 ){
            mImageView.setVisibility(View.VISIBLE);
            mImageView.setImageResource(imgId);
        }else {
            mImageView.setVisibility(View.GONE);
        }
        // "".equals(null) is false, so a null title also counts as present: it shows the title and
        // turns the message gray. With the default empty title, the title keeps its visibility
        // from the layout.
        if (!"".equals(title)) {
            textTitle.setVisibility(View.VISIBLE);
            textView.setTextColor(getResources().getColor(R.color.black_text_gray));
        }
        btn = (MiratiaButton) view.findViewById(R.id.btn);
        btn.setText(btnText);
        btn.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                // Without a listener the button only dismisses.
                if (onClickBtnListner != null) {
                    onClickBtnListner.onClickConfirmBtn();
                }
                dismiss();
            }
        });
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setImageRes(int imgId) {
        this.imgId = imgId;
    }

    public void setMsgGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Only these five values are saved; the listener and the view references are not.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("msg", msg);
        outState.putString("btnText", btnText);
        outState.putInt("imgId", imgId);
        outState.putInt("gravity", gravity);
    }


    /**
     * Lets the caller run code when the single button is tapped, before the dialog dismisses.
     */
    public interface onClickBtnListner {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void onClickConfirmBtn();
    }

    public void setOnClickBtnListner(onClickBtnListner onClickBtnListner) {
        this.onClickBtnListner = onClickBtnListner;
    }
}
