/*
 * Button-like layout that swaps its text label for a loading view and notifies registered
 * observers of each switch. Construction inflates the child layout into itself and binds views
 * through ButterKnife, so the label and loading fields are usable only after init runs.
 * showLoading and dismissLoading change visibility, clickability and the state field together,
 * while setEnabled changes clickability, background and state but never touches visibility or
 * observers.
 */
package com.miratia.client.thcommonui.api.progressview;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.R;
import com.miratia.client.thcommonui.api.R2;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载动画按钮
 */

public class ThLoadingButton extends RelativeLayout {

    private static final int STATE_LOADING = 1;
    private static final int STATE_NORMAL = 2;
    private static final int STATE_DISABLE = 3;

    @BindColor(R.color.primary_dark_gray_color)
    @ColorInt
    int darkColor;
    @BindColor(R.color.primary_light_gray_color)
    @ColorInt
    int lightColor;

    @BindView(R2.id.btn_label)
    MiratiaTextView btnLabel;
    @BindView(R.id.loading_layout)
    LinearLayout loadingLayout;


    /**
     * isLoading compares only against STATE_LOADING, so the normal and disabled states both report
     * false.
     */
    private int mState = STATE_NORMAL;

    private List<LoadingButtonObserver> observers = new ArrayList<>();

    public ThLoadingButton(Context context) {
        this(context, null);
    }

    public ThLoadingButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThLoadingButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors end here, so every instance gets the background, the inflated
        // children and the bindings.
        init();
    }

    private void init() {
        setBackgroundResource(com.miratia.client.thcommonui.api.R.drawable.button_bg_gray_enable_with_radius);
        LayoutInflater.from(getContext())
                .inflate(com.miratia.client.thcommonui.api.R.layout.layout_loading_button, this, true);

        // Must follow inflate, since binding looks up the label and loading views among the
        // children just attached to this layout.
        ButterKnife.bind(this, this);
    }

    public void setText(@StringRes int resId) {
        btnLabel.setText(resId);
    }

    public void setText(CharSequence s) {
        btnLabel.setText(s);
    }

    public void showLoading() {
        loadingLayout.setVisibility(VISIBLE);
        btnLabel.setVisibility(GONE);
        // Turning off clicks keeps a further tap from firing while loading; observers are told
        // afterwards, in registration order, with true.
        mState = STATE_LOADING;
        setClickable(false);
        for (LoadingButtonObserver obeserver : observers) {
            obeserver.onLoadingChanged(true);
        }
    }

    public void dismissLoading() {
        loadingLayout.setVisibility(GONE);
        btnLabel.setVisibility(VISIBLE);
        mState = STATE_NORMAL;
        setClickable(true);
        for (LoadingButtonObserver obeserver : observers) {
            obeserver.onLoadingChanged(false);
        }
    }

    public boolean isLoading() {
        return mState == STATE_LOADING;
    }

    public void addObserver(LoadingButtonObserver observer) {
        // Adding the same observer twice is ignored, so each one is notified once per change.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removetObserver(LoadingButtonObserver observer) {
        if (!ListUtils.isEmpty(observers)) {
            observers.remove(observer);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {

        // Enabling is expressed through clickability and the background drawable, not through the
        // parent's enabled flag.
        super.setClickable(enabled);

        if (enabled) {
            setBackgroundResource(com.miratia.client.thcommonui.api.R.drawable.button_bg_gray_enable_with_radius);
        } else {
            setBackgroundResource(com.miratia.client.thcommonui.api.R.drawable.button_bg_gray_disable_with_radius);
        }

        mState = enabled ? STATE_NORMAL : STATE_DISABLE;
    }

    public interface LoadingButtonObserver {
        void onLoadingChanged(boolean isLoading);
    }
}
