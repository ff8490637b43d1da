/*
 * Shows one or more icon-font glyphs as centered text children inside a frame layout, and keeps
 * their color, size and typeface in step with settings stored on this view. Glyphs come either
 * from one unicode string or from a JSON array of objects with unicode and color keys. Each
 * rebuild removes the old children, creates new text views, styles them from the stored color and
 * size fields, and then asks IconfontManager to set up the typeface. The stored id decides whether
 * IconfontManager holds a registration for this view, and destroy drops it.
 */
package com.alipay.mobile.commonui.iconfont.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.alipay.mobile.commonui.iconfont.IconfontInterface;
import com.alipay.mobile.commonui.iconfont.manager.IconfontManager;
import com.alipay.mobile.commonui.iconfont.util.IconfontConfig;
import com.alipay.mobile.commonui.iconfont.util.UIPropUtil;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.ui.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IconfontView extends APFrameLayout implements IconfontInterface {
    private String bundleName;
    private String familyName;
    private String iconfontId;
    private boolean autoSize;
    private boolean autoColor;
    /**
     * Child text views currently shown, one per glyph. The color, size and typeface setters walk
     * this list, and each rebuild removes these children from the layout before clearing it.
     */
    private List fontViews;
    /**
     * A value of -1 means no explicit size, so applyStyle leaves new children at their default
     * text size. Other values are pixels.
     */
    private float fontSize;
    /**
     * Selects whether applyStyle uses colorValue or colorStates. Whichever of
     * setIconfontColor(int) or setIconfontColorStates ran last decides it.
     */
    private boolean useColorValue;
    /**
     * A value of -1 marks the single color as unset. Both setIconfontColor(int) and applyStyle
     * then skip applying it.
     */
    private int colorValue;
    private ColorStateList colorStates;

    public IconfontView(Context context) {
        this(context, (AttributeSet)null);
    }

    public IconfontView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconfontView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.bundleName = "";
        this.familyName = "";
        this.iconfontId = "";
        this.autoSize = true;
        this.autoColor = true;
        this.fontViews = new ArrayList();
        this.fontSize = -1.0F;
        this.useColorValue = true;
        this.colorValue = -1;
        this.colorStates = null;
        // Attributes are read in a fixed order: the auto flags, then bundle and family, then
        // glyphs, then id, then size and color. The fonts JSON is handled before the single
        // unicode, so when both are present the unicode child replaces the ones built from fonts.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.iconfontView);
        boolean autoSizeAttr = typedArray.getBoolean(7, true);
        this.setAutoSize(autoSizeAttr);
        boolean autoColorAttr = typedArray.getBoolean(8, true);
        this.setAutoColor(autoColorAttr);
        String value;
        if(typedArray.hasValue(0)) {
            value = typedArray.getString(0);
            this.setIconfontBundle(value);
        }

        if(typedArray.hasValue(1)) {
            value = typedArray.getString(1);
            this.setIconfontFamily(value);
        }

        if(typedArray.hasValue(5)) {
            value = typedArray.getString(5);

            try {
                JSONArray fonts = new JSONArray(value);
                this.setIconfontFonts(fonts);
            } catch (JSONException e) {
                // Malformed fonts JSON is dropped silently, and no glyphs are built from it.
                ;
            }
        }

        if(typedArray.hasValue(4)) {
            value = typedArray.getString(4);
            this.setIconfontUnicode(value);
        }

        if(typedArray.hasValue(2)) {
            value = typedArray.getString(2);
            this.setIconfontId(value);
        }

        float size;
        // An explicit size or color attribute is used only when the matching auto flag is false;
        // otherwise it is skipped.
        if(!this.getAutoSize() && typedArray.hasValue(3)) {
            size = typedArray.getDimension(3, 24.0F);
            this.setIconfontSize(size);
        }

        if(!this.getAutoColor() && typedArray.hasValue(6)) {
            ColorStateList stateList = typedArray.getColorStateList(6);
            this.setIconfontColorStates(stateList);
        }

        // The TypedArray must be recycled once all attributes are read, because it comes from a
        // shared pool.
        typedArray.recycle();
    }

    // Converts ';'-separated hex code points (optionally prefixed with "0x" or "#") into a string.
    private static String parseUnicode(String unicode) {
        Log.d("IconfontView", "Unicode Input" + unicode);
        // Null or empty input returns this empty string without logging a result.
        String result = "";
        if(!TextUtils.isEmpty(unicode)) {
            // For example, "0xe601;#e602" becomes the parts e601 and e602 and yields a
            // two-character string. The char cast keeps only the low 16 bits of each value. A part
            // that is not valid hex is logged and skipped, so the result can be shorter than the
            // part count.
            String[] parts = unicode.split(";");
            String[] items = parts;
            int count = parts.length;

            for(int index = 0; index < count; ++index) {
                String part = items[index];

                try {
                    String hex = part.replace("0x", "").replace("#", "");
                    char character = (char)Integer.parseInt(hex, 16);
                    result = result + String.valueOf(character);
                } catch (Exception e) {
                    Log.d("IconfontView", "unicodeParseError" + part);
                }
            }

            Log.d("IconfontView", "final Unicode to String" + result);
        }

        return result;
    }

    /**
     * Hands this view to IconfontManager for typeface setup. It runs after the glyph children are
     * rebuilt and after a bundle or family change while children exist.
     */
    private void refreshTypeface() {
        IconfontManager.getInstance(this.getContext()).setupTypeface(this);
    }

    private void applyStyle(TextView textView) {
        // A color is applied only when the active mode has a value: colorValue in single mode when
        // it is not -1, or colorStates in state mode when it is non-null. Otherwise the child
        // keeps its default color.
        if(this.colorValue != -1 && this.useColorValue) {
            textView.setTextColor(this.colorValue);
        } else if(this.colorStates != null && !this.useColorValue) {
            textView.setTextColor(this.colorStates);
        }

        if(this.fontSize != -1.0F) {
            // The stored size is in pixels, hence COMPLEX_UNIT_PX.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.fontSize);
        }

    }

    private void updateRegistration() {
        // Registration follows the id: a non-empty id registers this view and an empty one
        // unregisters it.
        if(!TextUtils.isEmpty(this.iconfontId)) {
            IconfontManager.getInstance(this.getContext()).registerIconfontView(this);
        } else {
            IconfontManager.getInstance(this.getContext()).unRegisterIconfontView(this);
        }

    }

    @Override
    public void destroy() {
        IconfontManager.getInstance(this.getContext()).unRegisterIconfontView(this);
    }

    @Override
    public boolean getAutoColor() {
        return this.autoColor;
    }

    @Override
    public boolean getAutoSize() {
        return this.autoSize;
    }

    @Override
    public String getIconfontBundle() {
        return this.bundleName;
    }

    @Override
    public Context getIconfontContext() {
        return this.getContext();
    }

    @Override
    public String getIconfontFamily() {
        return this.familyName;
    }

    @Override
    public String getIconfontId() {
        return this.iconfontId;
    }

    public void setAutoColor(boolean autoColor) {
        this.autoColor = autoColor;
        // Only switching the flag on re-checks registration; switching it off leaves the current
        // registration as it is.
        if(this.getAutoColor()) {
            this.updateRegistration();
        }

    }

    public void setAutoSize(boolean autoSize) {
        this.autoSize = autoSize;
        if(this.getAutoSize()) {
            this.updateRegistration();
        }

    }

    public IconfontView setIconfontBundle(String bundleName) {
        this.bundleName = bundleName;
        // The typeface is refreshed only when glyphs exist. With no children, the new bundle takes
        // effect at the next rebuild.
        if(this.fontViews != null && !this.fontViews.isEmpty()) {
            this.refreshTypeface();
        }

        return this;
    }

    public IconfontView setIconfontColor(int color) {
        // Single-color mode is selected even for -1. Later children then get neither color until a
        // real value or a state list is set.
        this.useColorValue = true;
        this.colorValue = color;
        if(color != -1) {
            Iterator iterator = this.fontViews.iterator();

            while(iterator.hasNext()) {
                APTextView view = (APTextView)iterator.next();
                view.setTextColor(color);
            }
        }

        return this;
    }

    @Override
    public IconfontView setIconfontColor(String color) {
        boolean empty = TextUtils.isEmpty(color);

        try {
            if(!empty) {
                // One entry becomes a single color; two or more ';'-separated entries become a
                // state list through UIPropUtil. Any exception is swallowed, which leaves the
                // previous color in place.
                String[] colors = color.split(";");
                if(colors != null && colors.length == 1) {
                    int colorByValue = UIPropUtil.getColorByValue(color);
                    this.setIconfontColor(colorByValue);
                } else if(colors != null && colors.length > 1) {
                    ColorStateList selector = UIPropUtil.genTextSelector(IconfontConfig.getContext(), colors);
                    this.setIconfontColorStates(selector);
                }
            }
        } catch (Exception e) {
            ;
        }

        return this;
    }

    public IconfontView setIconfontColorStates(ColorStateList colorStates) {
        // State-list mode is selected even for null. In that case applyStyle gives later children
        // no color.
        this.useColorValue = false;
        this.colorStates = colorStates;
        if(colorStates != null) {
            Iterator iterator = this.fontViews.iterator();

            while(iterator.hasNext()) {
                APTextView view = (APTextView)iterator.next();
                view.setTextColor(colorStates);
            }
        }

        return this;
    }

    public IconfontView setIconfontFamily(String familyName) {
        this.familyName = familyName;
        // Same rule as the bundle setter: the typeface is refreshed only when children exist.
        if(this.fontViews != null && !this.fontViews.isEmpty()) {
            this.refreshTypeface();
        }

        return this;
    }

    @Override
    public IconfontView setIconfontFonts(JSONArray fonts) {
        // A null or empty array leaves the current glyphs untouched.
        if(fonts != null && fonts.length() > 0) {
            Iterator iterator = this.fontViews.iterator();

            while(iterator.hasNext()) {
                APTextView oldView = (APTextView)iterator.next();
                this.removeView(oldView);
            }

            this.fontViews.clear();

            for(int index = 0; index < fonts.length(); ++index) {
                // Entries that are not JSON objects are skipped. A missing unicode key gives ""
                // and still adds an empty text view.
                JSONObject font = fonts.optJSONObject(index);
                if(font != null) {
                    String unicode = font.optString("unicode");
                    String color = font.optString("color");
                    APTextView view = new APTextView(this.getContext());
                    view.setGravity(Gravity.CENTER);
                    String text = parseUnicode(unicode);
                    view.setText(text);
                    this.applyStyle(view);
                    // The entry's own color is applied after applyStyle, so it overrides the
                    // view-wide color for that glyph. A color that resolves to -1, a null selector
                    // or a parse failure leaves the view-wide color.
                    if(!TextUtils.isEmpty(color)) {
                        try {
                            String[] colors = color.split(";");
                            if(colors != null && colors.length == 1) {
                                int colorByValue = UIPropUtil.getColorByValue(color);
                                if(colorByValue != -1) {
                                    view.setTextColor(colorByValue);
                                }
                            } else if(colors != null && colors.length > 1) {
                                ColorStateList selector = UIPropUtil.genTextSelector(IconfontConfig.getContext(), colors);
                                if(selector != null) {
                                    view.setTextColor(selector);
                                }
                            }
                        } catch (Exception e) {
                            ;
                        }
                    }

                    this.fontViews.add(view);
                    this.addView(view);
                }
            }

            // The typeface is requested once, after all children are added, so each new child is
            // present when the manager sets it up.
            this.refreshTypeface();
        }

        return this;
    }

    public IconfontView setIconfontId(String iconfontId) {
        this.iconfontId = iconfontId;
        // Setting an empty id unregisters the view.
        this.updateRegistration();
        return this;
    }

    public IconfontView setIconfontSize(float size) {
        this.fontSize = size;
        if(size != -1.0F) {
            Iterator iterator = this.fontViews.iterator();

            while(iterator.hasNext()) {
                APTextView view = (APTextView)iterator.next();
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }

        return this;
    }

    @Override
    public IconfontView setIconfontSize(String size) {
        float result;

        float px;
        try {
            // Only NumberFormatException is caught. An unparseable size becomes -1, which stores
            // "no size" and leaves existing children at their current size.
            px = UIPropUtil.getPx(size, IconfontConfig.getContext());
        } catch (NumberFormatException e) {
            px = -1.0F;
        }

        if(px != -1.0F) {
            result = px;
        } else {
            result = -1.0F;
        }

        this.setIconfontSize(result);
        return this;
    }

    @Override
    public IconfontView setIconfontTypeface(Typeface typeface) {
        // A null typeface is ignored, and the children keep their current typeface.
        if(typeface != null) {
            Iterator iterator = this.fontViews.iterator();

            while(iterator.hasNext()) {
                APTextView view = (APTextView)iterator.next();
                view.setTypeface(typeface);
            }
        }

        return this;
    }

    @Override
    public IconfontView setIconfontUnicode(String unicode) {
        // Replaces every glyph with one child built from the string. An empty string leaves the
        // current glyphs.
        if(!TextUtils.isEmpty(unicode)) {
            Iterator iterator = this.fontViews.iterator();

            while(iterator.hasNext()) {
                APTextView oldView = (APTextView)iterator.next();
                this.removeView(oldView);
            }

            this.fontViews.clear();
            APTextView view = new APTextView(this.getContext());
            view.setGravity(Gravity.CENTER);
            String text = parseUnicode(unicode);
            view.setText(text);
            this.applyStyle(view);
            this.fontViews.add(view);
            this.addView(view);
            this.refreshTypeface();
        }

        return this;
    }
}
