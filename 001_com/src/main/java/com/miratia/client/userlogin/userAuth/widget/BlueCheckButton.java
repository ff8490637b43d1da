/*
 * Toggle button that switches on each tap between a checked look (visible check icon, blue hint
 * text, blue outline) and an unchecked look (hidden icon, gray text, gray outline). A tap updates
 * the state through setChecked and then tells every registered listener the new value, while a
 * direct call to setChecked changes only the look. setDisableCancel makes a checked button ignore
 * taps, so the user cannot uncheck it.
 */
package com.miratia.client.userlogin.userAuth.widget;

import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

import java.util.ArrayList;
import java.util.List;

public class BlueCheckButton extends RelativeLayout {

    @BindView(R.id.check_icon)
    ImageView checkIcon;
    @BindView(R.id.check_hint)
    MiratiaTextView checkHint;

    @BindColor(R.color.primary_blue)
    int blueColor;

    @BindColor(R.color.login_divider)
    int grayColor;

    public BlueCheckButton(Context context) {
        this(context, null);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public BlueCheckButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlueCheckButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init() runs after the field initializers, so the listener list already exists when the
        // click handler is installed.
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_blue_check_button, this, true);
        ButterKnife.bind(this, this);
        setGravity(Gravity.CENTER);
        // The gray outline matches the default unchecked state, since checked starts false.
        setBackgroundResource(R.drawable.btn_gray_round_outline);
        setOnClickListener(new OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                // With disableCancel set, a tap on a checked button returns before any state
                // change or listener call. A tap on an unchecked button still checks it.
                if (disableCancel && checked) {
                    return;
                }
                setChecked(!checked);
                // Listeners receive the value after it has flipped, e.g. a tap on an unchecked
                // button calls onCheck(true).
                for (OnCheckedChangeListener onCheckedChangeListener : onCheckedChangeListeners) {
                    if (onCheckedChangeListener != null) {
                        onCheckedChangeListener.onCheck(checked);
                    }
                }
            }
        });
    }

    public interface OnCheckedChangeListener {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void onCheck(boolean checked);
    }
    public List<OnCheckedChangeListener> onCheckedChangeListeners = new ArrayList<>();
    public void addOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        // contains uses equals, so adding the same listener twice keeps one entry. A null entry
        // can be added once and is skipped when notifying.
        if (!onCheckedChangeListeners.contains(onCheckedChangeListener)) {
            onCheckedChangeListeners.add(onCheckedChangeListener);
        }
    }
    public final void setText(@StringRes int resid) {
        checkHint.setText(resid);
    }

    public final void setText(CharSequence text) {
        checkHint.setText(text);
    }

    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    private boolean disableCancel;
    public void setDisableCancel(boolean disableCancel) {
        this.disableCancel = disableCancel;
    }

    /**
     * Does not notify listeners; callers that need the callbacks must go through a tap.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        checkInternal(checked);
    }

    private void checkInternal(boolean checked) {
        if (checked) {
            checkIcon.setVisibility(VISIBLE);
            checkHint.setTextColor(blueColor);
            setBackgroundResource(R.drawable.btn_blue_round_outline);
        } else {
            checkIcon.setVisibility(GONE);
            checkHint.setTextColor(grayColor);
            setBackgroundResource(R.drawable.btn_gray_round_outline);
        }
    }

}
