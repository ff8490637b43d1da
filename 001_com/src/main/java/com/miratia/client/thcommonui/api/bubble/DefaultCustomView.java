/*
 * Inflates a layout holding a text view and a close icon into this LinearLayout, then binds both
 * views with ButterKnife. The text setters forward to the text view, and click listeners attach
 * only to the close icon.
 */
package com.miratia.client.thcommonui.api.bubble;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thcommonui.app.R;

public class DefaultCustomView extends LinearLayout {

    @BindView(R.id.text_tv)
    MiratiaTextView textTv;

    @BindView(R.id.close_iv)
    MiratiaImageView closeIv;

    public DefaultCustomView(Context context) {
        this(context, null);
    }

    public DefaultCustomView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultCustomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before bind, because binding looks the ids up among the inflated
        // children. Until then, both fields are null.
        inflate(getContext(), com.miratia.client.thcommonui.api.R.layout.view_bubble_default_custom, this);
        ButterKnife.bind(this);
    }

    /**
     * Takes a string resource id. The overload below takes literal text.
     */
    public void setText(@StringRes int strResId) {
        textTv.setText(strResId);
    }

    public void setText(String text) {
        textTv.setText(text);
    }

    // The listener goes to the close icon, not to the whole view
    @Override
    public void setOnClickListener(OnClickListener listener) {
        closeIv.setOnClickListener(listener);
    }

}
