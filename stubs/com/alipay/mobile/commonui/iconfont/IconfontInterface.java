// Stand-in for mPaaS commonui's com.alipay.mobile.commonui.iconfont.IconfontInterface: a view that
// shows icon-font glyphs, as the IconfontManager sees it.
package com.alipay.mobile.commonui.iconfont;

import android.content.Context;
import android.graphics.Typeface;

import org.json.JSONArray;

public interface IconfontInterface {
    String getIconfontBundle();

    String getIconfontFamily();

    String getIconfontId();

    Context getIconfontContext();

    boolean getAutoColor();

    boolean getAutoSize();

    IconfontInterface setIconfontColor(String color);

    IconfontInterface setIconfontSize(String size);

    IconfontInterface setIconfontFonts(JSONArray fonts);

    IconfontInterface setIconfontUnicode(String unicode);

    IconfontInterface setIconfontTypeface(Typeface typeface);

    void destroy();
}
