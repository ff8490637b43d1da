/*
 * Button that remembers the last listener passed to setOnClickListener, so DebounceClick.wrap can
 * read it back; the listener must be set before wrapping.
 */
package com.miratia.client.thcommonui.api.debounce;

import android.content.Context;
import android.util.AttributeSet;

import com.miratia.client.thcommonui.api.button.MiratiaButton;

public class DebounceButton extends MiratiaButton implements OnClickListenerRetrievableView {
    public DebounceButton(Context context) {
        super(context);
    }

    public DebounceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DebounceButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private OnClickListener onClickListener;

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Still handed to super, so clicks behave as usual; when wrap installs its own wrapper
        // through this method, the wrapper replaces the stored listener.
        this.onClickListener = l;
        super.setOnClickListener(l);
    }

    @Override
    public OnClickListener getOnClickListener(){
        return onClickListener;
    }
}
