package com.miratia.client.thcommonui.api.button;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.Button;

import com.miratia.client.thutils.api.FontsUtils;

import java.lang.ref.WeakReference;

/**
 * Button with the app's normal typeface. It keeps a weak handle to the last plain click listener
 * for repeat-click checks.
 */
public class MiratiaButton extends Button
implements MiratiaViewClickMonitor.SupportRepeatClickCheck{

    private WeakReference<OnClickListener> clickListenerWeakReference;

    /**
     * get the click listener
     *
     * @return the click listener, or null if none is held
     */
    @Override
    public OnClickListener getClickListener() {
        // Returns null when no listener was set or the reference has been cleared.
        return clickListenerWeakReference == null ? null : clickListenerWeakReference.get();
    }


    /**
     * set the click listener to the target view
     *
     * @param l click listener to be set on the target view
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        if (l == null) {
            clickListenerWeakReference = null;
        } else if (!(l instanceof RepeatClickAgent)) { // the click listener is already a repeat click listener, no check is needed.
            clickListenerWeakReference = new WeakReference<OnClickListener>(l);
        }
        super.setOnClickListener(l);
    }

    public MiratiaButton(Context context) {
        super(context);
        initTypeface(context);
    }

    public MiratiaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeface(context);
    }

    public MiratiaButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypeface(context);
    }

    private void initTypeface(Context context) {
        // Skips the custom font in the layout editor preview.
        if (!isInEditMode()) {
            setTypeface(FontsUtils.getNormalTypeface(context));
        }
    }
}
