/*
 * Toggleable rounded label used as a proportion shortcut. A click flips its selected flag,
 * repaints the background and text color, and then reports to a single listener: the stored
 * proportion on selection, or an unselection otherwise. setSelectedUI changes the same state and
 * look without notifying anyone. The proportion is plain data set by the owner and is 0 until set.
 */
package com.miratia.client.thcommonui.api.edittext.numberinput;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ViewCalculateUtils;

/**
 * 输入下方的各种比例快捷按钮；
 */
public class ProportionBtn extends MiratiaTextView{

  @BindColor(R.color.white) int whiteColor;
  @BindColor(R.color.text_secondary) int textSecondaryColor;

  public interface OnProportionSelectedListener{

    void onProportionSelected(ProportionBtn proportionBtn, double proportion);

    void onProportionUnselected(ProportionBtn proportionBtn);
  }

  private OnProportionSelectedListener listener;

  /**
   * Separate from View's own selected state; both the click toggle and setSelectedUI write it.
   */
  private boolean selected;

  private double proportion;

  public ProportionBtn(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public ProportionBtn(Context context) {
    this(context, null);
  }

  public ProportionBtn(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  private void init(){
    // Colors must be bound before switchUIState(false) below, which paints the unselected text
    // with textSecondaryColor.
    ButterKnife.bind(this, this);
    int padding = ViewCalculateUtils.getInstance().dip2px(getContext(), 10f);
    setPadding(padding, 0, padding, 0);
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
    setGravity(Gravity.CENTER);
    switchUIState(false);
    // Clicks still toggle the look when no listener is set; setting another click listener would
    // replace this toggle entirely.
    super.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {
        selected = !selected;
        switchUIState(selected);
        if(listener != null){
          if(selected){
            listener.onProportionSelected(ProportionBtn.this, proportion);
          } else {
            listener.onProportionUnselected(ProportionBtn.this);
          }
        }
      }
    });
  }

  /**
   * Changes the state and look silently, so no selection or unselection callback fires.
   */
  public void setSelectedUI(boolean selected){
    this.selected = selected;
    switchUIState(selected);
  }

  public void setOnProportionSelectedListener(OnProportionSelectedListener listener){
    this.listener = listener;
  }

  public double getProportion() {
    return proportion;
  }

  public void setProportion(double proportion) {
    this.proportion = proportion;
  }

  private void switchUIState(boolean selected){
    if(selected){
      setBackgroundResource(R.drawable.bg_red_round_15);
      setTextColor(whiteColor);
    } else {
      setBackgroundResource(R.drawable.bg_gray_round_15);
      setTextColor(textSecondaryColor);
    }
  }
}
