/*
 * Generated ButterKnife binding that fills CardManagerActivity's annotated view fields and color
 * from a source view and attaches the two @OnClick views to onViewClicked. The constructor must
 * run before the activity reads those fields. unbind nulls them and removes the click listeners,
 * and it throws if it is called a second time.
 */
package com.miratia.client.bonus.app.cardManager;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.bonus.app.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.recyclerview.MiratiaVerticalRecyclerView;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class CardManagerActivity_ViewBinding<T extends CardManagerActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the target's fields
   * are cleared.
   */
  private View imgBackView;

  private View textViewQAView;

  @UiThread
  public CardManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops clicks that arrive before the previous click has been handled,
    // which prevents double navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewQA, "field 'textViewQA' and method 'onViewClicked'");
    target.textViewQA = Utils.castView(view, R.id.textViewQA, "field 'textViewQA'", MiratiaTextView.class);
    textViewQAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looks up and casts in one call, and fails if the view is missing or has the wrong type.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", MiratiaVerticalRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", THRefreshLayout.class);
    target.miratiaDataStateView = Utils.findRequiredViewAsType(source, R.id.miratiaDataStateView, "field 'miratiaDataStateView'", THDataStateLayout.class);
    target.mSeeHistoryTextView = Utils.findRequiredViewAsType(source, R.id.historyCash, "field 'mSeeHistoryTextView'", MiratiaTextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Resolved with the source view's theme, so themed color resources resolve the same way they
    // would in the layout.
    target.blueColor = Utils.getColor(res, theme, R.color.primary_blue);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is set to null at the end, so a second call fails here instead of running on fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.textViewQA = null;
    target.mListView = null;
    target.swipeRefreshLayout = null;
    target.miratiaDataStateView = null;
    target.mSeeHistoryTextView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;

    textViewQAView.setOnClickListener(null);
    textViewQAView = null;

    this.target = null;
  }
}
