/*
 * Connects ConversionRecordActivity's annotated fields to views inside the given root and wires
 * the back button; unbind undoes both. Each lookup is required by id and fails with the quoted
 * field name when the view is missing or has the wrong type.
 */
package com.miratia.client.investportfolio.portfolioholding.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.investportfolio.app.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;

public class ConversionRecordActivity_ViewBinding<T extends ConversionRecordActivity> implements Unbinder {
  protected T target;

  private View view1074331661;

  @UiThread
  public ConversionRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.action_bar_back, "field 'imgBack' and method 'onClickBack'");
    target.imgBack = Utils.castView(view, R.id.action_bar_back, "field 'imgBack'", ImageView.class);
    // Keeps the back view so that unbind can later remove its click listener.
    view1074331661 = view;
    // The debouncing listener sends the click to onClickBack and ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_middle, "field 'textViewTitle'", MiratiaTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", THRecyclerView.class);
    target.miratiaDataStateView = Utils.findRequiredViewAsType(source, R.id.miratiaDataStateView, "field 'miratiaDataStateView'", THDataStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.textViewTitle = null;
    target.recyclerView = null;
    target.miratiaDataStateView = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    view1074331661.setOnClickListener(null);
    view1074331661 = null;

    this.target = null;
  }
}
