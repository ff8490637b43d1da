/*
 * Looks up the holding list screen's eight views inside the given root view and stores them in the
 * activity's fields. It connects the back, add and area views to onClickBack, onClickAddInvest and
 * onClickPrefecture through debouncing listeners. unbind nulls each field, removes the three
 * listeners and clears the target. The constructor must run first, and unbind may run only once.
 */
package com.miratia.client.directedinvest.directedinvest.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THHeaderAndFooterRecyclerView;

public class DirectedInvestHoldingRecordListActivity_ViewBinding<T extends DirectedInvestHoldingRecordListActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared, so a second unbind throws.
   */
  protected T target;

  /**
   * This view, and the two click views below it, are kept only so that unbind can remove their
   * listeners.
   */
  private View actionBarBackView;

  private View addButtonView;

  private View prefectureButtonView;

  @UiThread
  public DirectedInvestHoldingRecordListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, so layout and field must
    // match.
    view = Utils.findRequiredView(source, R.id.action_bar_back, "field 'actionBarBack' and method 'onClickBack'");
    target.actionBarBack = Utils.castView(view, R.id.action_bar_back, "field 'actionBarBack'", ImageView.class);
    actionBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.actionBarMiddle = Utils.findRequiredViewAsType(source, R.id.action_bar_middle, "field 'actionBarMiddle'", MiratiaTextView.class);
    target.actionBarRight = Utils.findRequiredViewAsType(source, R.id.action_bar_right, "field 'actionBarRight'", MiratiaTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", THHeaderAndFooterRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", THSRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.addButton, "field 'addButton' and method 'onClickAddInvest'");
    target.addButton = Utils.castView(view, R.id.addButton, "field 'addButton'", MiratiaTextView.class);
    addButtonView = view;
    // Quick repeated taps are filtered out, so onClickAddInvest does not run twice for one burst
    // of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddInvest();
      }
    });
    // The divider is stored as a plain View, so no type check is done.
    target.buttonDividerView = Utils.findRequiredView(source, R.id.buttonDividerView, "field 'buttonDividerView'");
    view = Utils.findRequiredView(source, R.id.prefectureButton, "field 'prefectureButton' and method 'onClickPrefecture'");
    target.prefectureButton = Utils.castView(view, R.id.prefectureButton, "field 'prefectureButton'", MiratiaTextView.class);
    prefectureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrefecture();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionBarBack = null;
    target.actionBarMiddle = null;
    target.actionBarRight = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.addButton = null;
    target.buttonDividerView = null;
    target.prefectureButton = null;

    actionBarBackView.setOnClickListener(null);
    actionBarBackView = null;
    // Each listener is removed so that no view keeps a reference to the activity through it.
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    prefectureButtonView.setOnClickListener(null);
    prefectureButtonView = null;

    // Clearing the target last makes any later unbind call fail at the check above.
    this.target = null;
  }
}
