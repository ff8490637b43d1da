/*
 * EditText that applies the shared normal typeface from FontsUtils in every constructor, so all
 * instances render with the same font.
 */
package com.miratia.client.thcommonui.api.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.miratia.client.thutils.api.FontsUtils;

/**
 * 自定义edittext,已统一字体
 */

public class MiratiaEditText extends EditText {

    public MiratiaEditText(Context context) {
        super(context);
        initTypeface(context);
    }

    public MiratiaEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeface(context);
    }

    public MiratiaEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypeface(context);
    }

    private void initTypeface(Context context){
        // Skipped in the layout editor's preview, where isInEditMode is true, so the preview never
        // has to load the font.
        if(!isInEditMode()){
            setTypeface(FontsUtils.getNormalTypeface(context));
        }
    }
}
