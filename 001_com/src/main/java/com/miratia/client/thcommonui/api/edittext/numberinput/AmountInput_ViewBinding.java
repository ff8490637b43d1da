/*
 * Butter Knife binding that wires an AmountInput to the views in its source layout and later
 * clears them again. The constructor looks up each view by id, casts it to the field's type and
 * stores it on the target. The delete button also gets a click listener that calls
 * target.onDelClick. The same four ProportionBtn views are stored both as single fields and
 * together in pBtns, and two theme colors are resolved last. unbind can run at most once, after
 * the constructor, and undoes this work.
 */
package com.miratia.client.thcommonui.api.edittext.numberinput;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class AmountInput_ViewBinding<T extends AmountInput> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener; the target's btnDel field is cleared
   * separately.
   */
  private View btnDelView;

  @UiThread
  public AmountInput_ViewBinding(final T target, View source) {
    this.target = target;

    target.unitText = Utils.findRequiredViewAsType(source, R.id.unit_text, "field 'unitText'", MiratiaTextView.class);
    target.fakeHint = Utils.findRequiredViewAsType(source, R.id.fake_hint, "field 'fakeHint'", MiratiaTextView.class);
    target.numberInput = Utils.findRequiredViewAsType(source, R.id.number_input, "field 'numberInput'", NumberInput.class);
    View view;
    // One lookup serves both the btnDel field and the click method, which is why the description
    // names both; if the id is absent, the lookup fails with that text.
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onDelClick'");
    target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", ImageView.class);
    btnDelView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap calls onDelClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelClick();
      }
    });
    target.tipLine = Utils.findRequiredView(source, R.id.tip_line, "field 'tipLine'");
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tipText'", MiratiaTextView.class);
    target.quarter = Utils.findRequiredViewAsType(source, R.id.quarter, "field 'quarter'", ProportionBtn.class);
    target.third = Utils.findRequiredViewAsType(source, R.id.third, "field 'third'", ProportionBtn.class);
    target.half = Utils.findRequiredViewAsType(source, R.id.half, "field 'half'", ProportionBtn.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", ProportionBtn.class);
    target.allRight = Utils.findRequiredViewAsType(source, R.id.all_right, "field 'allRight'", ProportionBtn.class);
    target.proportionLayout = Utils.findRequiredViewAsType(source, R.id.proportion_layout, "field 'proportionLayout'", LinearLayout.class);
    // The order is all, half, third, quarter, so pBtns[0] is the all button; allRight is bound
    // only as its own field and is not in the array.
    target.pBtns = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.all, "field 'pBtns'", ProportionBtn.class),
        Utils.findRequiredViewAsType(source, R.id.half, "field 'pBtns'", ProportionBtn.class),
        Utils.findRequiredViewAsType(source, R.id.third, "field 'pBtns'", ProportionBtn.class),
        Utils.findRequiredViewAsType(source, R.id.quarter, "field 'pBtns'", ProportionBtn.class)
    );
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.transparentColor = Utils.getColor(res, theme, R.color.transparent);
    target.color2 = Utils.getColor(res, theme, R.color.text_secondary_light);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of nulling fields on a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.unitText = null;
    target.fakeHint = null;
    target.numberInput = null;
    target.btnDel = null;
    target.tipLine = null;
    target.tipText = null;
    target.quarter = null;
    target.third = null;
    target.half = null;
    target.all = null;
    target.allRight = null;
    target.proportionLayout = null;
    target.pBtns = null;

    // Removing the listener stops the view from holding on to the target through the anonymous
    // listener, which captured it.
    btnDelView.setOnClickListener(null);
    btnDelView = null;

    this.target = null;
  }
}
