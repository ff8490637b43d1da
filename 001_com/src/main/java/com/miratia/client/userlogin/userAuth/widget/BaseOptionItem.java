/*
 * Base row widget for option-style form fields: each instance inflates a label, a secondary text
 * and a right arrow into itself, binds them with ButterKnife, then hands control to the subclass's
 * init(). Text set through setText shows in the dark color. A registered hint string resource
 * shows in gray and comes back whenever the text is cleared. Validation and its error message are
 * exposed through IVerifiableView, and each subclass supplies isValid.
 */
package com.miratia.client.userlogin.userAuth.widget;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.IVerifiableView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public abstract class BaseOptionItem extends LinearLayout implements IVerifiableView {

    protected String stringTag;
    
    @BindView(R.id.option_text)
    MiratiaTextView optionText;
    @BindView(R.id.tvChoose)
    MiratiaTextView tvChoose;
    @BindView(R.id.arrow_right)
    ImageView imgArrow;

    @BindColor(R.color.black2_text)
    int blackTextColor;
    @BindColor(R.color.black2_text_gray)
    int grayTextColor;

    protected String errorMsg;

    public BaseOptionItem(Context context) {
        this(context, null);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public BaseOptionItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseOptionItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_option_item_with_arrow, this, true);
        ButterKnife.bind(this, this);
        // The tag joins the runtime class's simple name with this instance's hashCode, so a
        // DateChooseItem gets a tag starting with "DateChooseItem".
        stringTag = this.getClass().getSimpleName() + this.hashCode();

        // init() runs inside this constructor, before any subclass field initializers. The views
        // and colors are already bound at that point, but a subclass field with an initializer
        // would overwrite whatever init() stored in it.
        init();
    }

    protected abstract void init();

    public void setText(CharSequence text) {
        optionText.setTextColor(blackTextColor);
        optionText.setText(text);
        // hintResId stays 0 until setHint is called, so empty text falls back to the gray hint
        // only once a hint has been registered.
        if (TextUtils.isEmpty(text) && hintResId != 0) {
            showHint();
        }
    }

    protected void showHint() {
        setHint(hintResId);
    }

    @StringRes
    private int hintResId;
    public void setHint(@StringRes int resId) {
        optionText.setTextColor(grayTextColor);
        optionText.setText(resId);
        // Remembers the id so that a later setText with empty text can restore this hint.
        hintResId = resId;
    }

    public void setArrowAndTvChooseVisible(int visible) {
        tvChoose.setVisibility(visible);
        imgArrow.setVisibility(visible);
    }

    @Override
    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public abstract boolean isValid();

    public String getStringTag() {
        return stringTag;
    }
}
