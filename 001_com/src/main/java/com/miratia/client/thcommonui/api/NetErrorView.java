/*
 * A scrollable error placeholder that inflates an image, a message and a button into itself, binds
 * them with ButterKnife and sets a white background. Callers attach the retry click handler and
 * set texts; null strings leave the current text, and setDefaultErrorText restores the stock
 * network-error message and refresh label.
 */
package com.miratia.client.thcommonui.api;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class NetErrorView extends NestedScrollView {
    @BindView(R2.id.net_error_iv)
    MiratiaImageView netErrorIv;
    @BindView(R2.id.net_error_tv)
    MiratiaTextView netErrorTv;
    @BindView(R2.id.net_error_btn)
    MiratiaButton netErrorBtn;

    public NetErrorView(Context context) {
        this(context, null);
    }

    public NetErrorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflation must come before binding because the bind looks up ids among the inflated
        // children; NestedScrollView accepts only one direct child, so the layout needs a single
        // root.
        inflate(getContext(), R.layout.layout_net_error_view, this);
        ButterKnife.bind(this, this);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        //当使用NestedScrollView，并且外层未包含ScrollView时 使用该方法
        setFillViewport(true);
    }

    /**
     * The listener goes on the button only, not on the whole view.
     */
    public void setErrorClickListener(View.OnClickListener listener) {
        netErrorBtn.setOnClickListener(listener);
    }

    public void setNetErrorText(String errorText) {
        if (errorText != null) {
            netErrorTv.setText(errorText);
        }
    }

    public void setButtonText(String btnText) {
        if (btnText != null) {
            netErrorBtn.setText(btnText);
        }
    }

    public void setDefaultErrorText() {
        netErrorTv.setText(R.string.state_net_error);
        netErrorBtn.setText(R.string.state_click_refresh);
    }

}
