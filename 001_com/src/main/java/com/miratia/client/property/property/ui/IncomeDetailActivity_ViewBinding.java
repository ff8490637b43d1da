/*
 * Connects IncomeDetailActivity's annotated fields and back-button handler to views found under
 * source, and undoes that on unbind. The constructor resolves each required view by id, throwing
 * if one is missing or of the wrong type. It wires the back button through a debouncing listener
 * to onBackClicked and resolves textPrimaryColor against the current theme. unbind clears the same
 * fields and listener and may run only once.
 */
package com.miratia.client.property.property.ui;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;

public class IncomeDetailActivity_ViewBinding<T extends IncomeDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can remove the click listener set on it.
   */
  private View actionBarBackView;

  @UiThread
  public IncomeDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.actionBarMiddle = Utils.findRequiredViewAsType(source, R.id.action_bar_middle, "field 'actionBarMiddle'", MiratiaTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", THRecyclerView.class);
    target.dataStateLayout = Utils.findRequiredViewAsType(source, R.id.data_state_layout, "field 'dataStateLayout'", THDataStateLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.action_bar_back, "method 'onBackClicked'");
    actionBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });

    Context context = source.getContext();
    target.textPrimaryColor = Utils.getColor(context.getResources(), context.getTheme(), R.color.text_primary);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // accumulateIncome is not touched here because it carries no binding annotation and is
    // assigned from the header view instead.
    target.actionBarMiddle = null;
    target.recyclerView = null;
    target.dataStateLayout = null;

    actionBarBackView.setOnClickListener(null);
    actionBarBackView = null;

    this.target = null;
  }
}
