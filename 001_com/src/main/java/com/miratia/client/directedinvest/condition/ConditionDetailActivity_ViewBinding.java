/*
 * Finds the three views and the back button in the source view, assigns them to the activity's
 * fields and wires the back button to target.back. unbind reverses all of this, and calling it a
 * second time throws IllegalStateException.
 */
package com.miratia.client.directedinvest.condition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.directedinvest.condition.widget.ConditionActionBtnsView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ConditionDetailActivity_ViewBinding<T extends ConditionDetailActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public ConditionDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, quoting the
    // field name in the message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_middle, "field 'titleTv'", MiratiaTextView.class);
    target.actionList = Utils.findRequiredViewAsType(source, R.id.action_list, "field 'actionList'", RecyclerView.class);
    target.actionBtns = Utils.findRequiredViewAsType(source, R.id.action_btns, "field 'actionBtns'", ConditionActionBtnsView.class);
    view = Utils.findRequiredView(source, R.id.action_bar_back, "method 'back'");
    backView = view;
    // The debouncing listener drops repeated taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.actionList = null;
    target.actionBtns = null;

    // Clearing the listener drops the button's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
