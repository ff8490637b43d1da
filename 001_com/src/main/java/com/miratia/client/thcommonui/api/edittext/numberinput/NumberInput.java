/*
 * Numeric edit text that uses a NumberKeyboard tied to its focus instead of the system keyboard.
 * Construction binds two colors, styles the text and cursor, builds the keyboard, and installs one
 * focus listener. That listener calls the onFocusChanged hook, shows or hides the keyboard, and
 * then passes the event to an optional delegate. When the keyboard hides itself it clears focus,
 * which brings control back through the same listener.
 */
package com.miratia.client.thcommonui.api.edittext.numberinput;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.thcommonui.api.NumberKeyboard;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.ThNumberKeyBoardUtil;

import java.lang.reflect.Field;

public class NumberInput extends AppCompatEditText {

  @BindColor(R.color.text_primary) int textPrimaryColor;
  @BindColor(R.color.text_secondary_light) int textSecondaryLightColor;

  private NumberKeyboard numberKeyboard;

  public NumberInput(Context context) {
    this(context, null);
  }

  public NumberInput(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NumberInput(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    // Must run before the color setters below, because it fills textPrimaryColor and
    // textSecondaryLightColor; until then both fields are 0.
    ButterKnife.bind(this, this);
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
    setTextColor(textPrimaryColor);
    setHintTextColor(textSecondaryLightColor);
    setCursorVisible(true);
    setFocusable(true);
    setFocusableInTouchMode(true);
    setCursorDrawable(R.drawable.shape_cursor);
    //初始化键盘
    numberKeyboard = NumberKeyboard.with(this)
        .hideKeyboardListener(new ThNumberKeyBoardUtil.OnHideKeyboardListener() {
          @Override
          public void onHideKeyboard() {
            clearFocus();
          }
        }).build();
    // This listener occupies the view's only focus-listener slot, so callers use
    // setOnFocusChangeDelegateListener; setting another OnFocusChangeListener would replace it and
    // stop the keyboard from toggling.
    setOnFocusChangeListener(new OnFocusChangeListener() {
      @Override public void onFocusChange(View view, boolean hasFocus) {
        onFocusChanged(hasFocus);
        if (hasFocus) {
          showKeyboard();
        } else {
          hideKeyboard();
        }
        if(mOnFocusChangeDelegateListener != null){
          mOnFocusChangeDelegateListener.onFocusChange(view,hasFocus);
        }
      }
    });
  }

  /**
   * 为光标设置自定义的drawable，通过反射设置TextView的mCursorDrawableRes
   *
   * @param drawableRes
   */
  public void setCursorDrawable(@DrawableRes int drawableRes) {
    // Writes TextView's private mCursorDrawableRes by reflection; any failure is logged and the
    // existing cursor stays.
    try {
      Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
      f.setAccessible(true);
      f.set(this, drawableRes);
    } catch (Throwable e){
      LoggerFactory.getTraceLogger().error("NumberInput#setCursorDrawable", e);
    }
  }

  /**
   * Does nothing until init has built the keyboard; hideKeyboard and setScrollView have the same
   * guard.
   */
  public void showKeyboard(){
    if(numberKeyboard != null){
      numberKeyboard.showKeyboard();
    }
  }

  public void hideKeyboard(){
    if(numberKeyboard != null){
      numberKeyboard.hideKeyboard();
    }
  }

  /**
   * Empty hook for subclasses, called before the keyboard is shown or hidden; it is a separate
   * method from View's onFocusChanged(boolean, int, Rect).
   */
  public void onFocusChanged(boolean hasFocus){}

  public void setScrollView(ScrollView scrollView){
    if(numberKeyboard != null){
      numberKeyboard.setScrollView(scrollView);
    }
  }

  private OnFocusChangeListener mOnFocusChangeDelegateListener;

  public void setOnFocusChangeDelegateListener(OnFocusChangeListener listener){
    mOnFocusChangeDelegateListener = listener;
  }
}
