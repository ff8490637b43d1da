/*
 * Connects ChooseSellPercentFragment's annotated fields and click methods to the views under a
 * given root. The constructor looks up each required view by id and casts it. It wires the cancel
 * and finish buttons to onBtnCancelClicked and onBtnFinishClicked and resolves four colours from
 * the source's resources and theme. unbind reverses the view and listener links and may run only
 * once.
 */
package com.miratia.client.trade.trade.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thcommonui.api.wheelview.WheelViewNoCyclic;
import com.miratia.client.trade.R;

public class ChooseSellPercentFragment_ViewBinding<T extends ChooseSellPercentFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as already cleared.
   */
  protected T target;

  /**
   * Held only so unbind can detach the cancel button's listener.
   */
  private View view2131492893;

  /**
   * Held only so unbind can detach the finish button's listener.
   */
  private View view2131492896;

  @UiThread
  public ChooseSellPercentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so layout mismatches show up at bind time.
    target.percentAlert = Utils.findRequiredViewAsType(source, R.id.percent_alert, "field 'percentAlert'", MiratiaTextView.class);
    target.wheel = Utils.findRequiredViewAsType(source, R.id.wheel, "field 'wheel'", WheelViewNoCyclic.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onBtnCancelClicked'");
    view2131492893 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // runs onBtnCancelClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onBtnFinishClicked'");
    view2131492896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnFinishClicked();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Colours are resolved with the context theme, so theme-dependent colour resources give the
    // theme's value.
    target.grayColor = Utils.getColor(res, theme, R.color.black_text_gray);
    target.blackGrayColor = Utils.getColor(res, theme, R.color.black_text);
    target.grayUnselectedColor = Utils.getColor(res, theme, R.color.gray_unselected);
    target.grayLineColor = Utils.getColor(res, theme, R.color.gray_divider_line);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.percentAlert = null;
    target.wheel = null;
    target.title = null;

    // Removing the listeners drops their references to target along with the field links.
    view2131492893.setOnClickListener(null);
    view2131492893 = null;
    view2131492896.setOnClickListener(null);
    view2131492896 = null;

    this.target = null;
  }
}
