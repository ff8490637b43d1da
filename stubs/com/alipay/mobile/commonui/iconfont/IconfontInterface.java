// Stand-in for the mPaaS commonui interface com.alipay.mobile.commonui.iconfont.IconfontInterface: a
// view that shows icon-font glyphs and takes its typeface from IconfontManager.
package com.alipay.mobile.commonui.iconfont;

import android.content.Context;
import android.graphics.Typeface;

import org.json.JSONArray;

public interface IconfontInterface {

    Context getIconfontContext();

    /** The bundle whose assets hold the font. */
    String getIconfontBundle();

    /** The font family (file name without ".ttf"). */
    String getIconfontFamily();

    String getIconfontId();

    boolean getAutoSize();

    boolean getAutoColor();

    IconfontInterface setIconfontTypeface(Typeface typeface);

    IconfontInterface setIconfontUnicode(String unicode);

    IconfontInterface setIconfontFonts(JSONArray fonts);

    IconfontInterface setIconfontColor(String color);

    IconfontInterface setIconfontSize(String size);

    void destroy();
}
