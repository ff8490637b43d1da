/*
 * Connects ChooseTargetRateActivity's @BindView fields and @OnClick methods to the views of its
 * layout. The constructor looks up each required view by ID and assigns it to the target. It then
 * attaches click listeners to explain_iv and sure_btn that call onExplain and onSure, keeping
 * those two views in fields. unbind reverses this once, clearing the target's view fields and both
 * listeners; a second call throws IllegalStateException.
 */
package com.miratia.client.trade.periodinvest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.scrollview.ObservableScrollView;
import com.miratia.client.trade.R;
import com.miratia.client.trade.periodinvest.widget.AutoCenterHorizontalScrollView;
import com.miratia.client.trade.periodinvest.widget.GradientRulerView;
import com.miratia.client.trade.periodinvest.widget.TargetRateTopBar;

public class ChooseTargetRateActivity_ViewBinding<T extends ChooseTargetRateActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener from the explain_iv view.
   */
  private View view2131492957;

  /**
   * Kept so that unbind can remove the listener from the sure_btn view.
   */
  private View view2131493104;

  @UiThread
  public ChooseTargetRateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the ID is not found or the view is not of the given class;
    // the quoted string names the field in that error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TargetRateTopBar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ObservableScrollView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", THDataStateLayout.class);
    target.rulerView = Utils.findRequiredViewAsType(source, R.id.ruler_view, "field 'rulerView'", GradientRulerView.class);
    target.scrollCenterScrollView = Utils.findRequiredViewAsType(source, R.id.fund_container, "field 'scrollCenterScrollView'", AutoCenterHorizontalScrollView.class);
    target.explainImageView = Utils.findRequiredViewAsType(source, R.id.explain_image, "field 'explainImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.explain_iv, "method 'onExplain'");
    view2131492957 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not open two explain dialogs or run onSure twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onExplain(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onSure'");
    view2131493104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSure(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.mScrollView = null;
    target.stateLayout = null;
    target.rulerView = null;
    target.scrollCenterScrollView = null;
    target.explainImageView = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131492957.setOnClickListener(null);
    view2131492957 = null;
    view2131493104.setOnClickListener(null);
    view2131493104 = null;

    this.target = null;
  }
}
