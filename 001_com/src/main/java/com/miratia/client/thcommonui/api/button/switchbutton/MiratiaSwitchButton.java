/*
 * Switch preset with zero shadow offset and radius and no indicator. Both shorter constructors
 * delegate to the three-argument one, so every instance gets these settings.
 */
package com.miratia.client.thcommonui.api.button.switchbutton;

import android.content.Context;
import android.util.AttributeSet;

public class MiratiaSwitchButton extends SwitchButton {
    public MiratiaSwitchButton(Context context) {
        this(context, null);
    }

    public MiratiaSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiratiaSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setShadowOffset(0);
        setShadowRadius(0);
        setShowIndicator(false);
    }
}
