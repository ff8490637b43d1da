/*
 * Connects a SearchHistoryView to its inflated children. Five required views are assigned to its
 * fields, and the clear-history text gets a click handler that calls onHistoryClear. A missing id
 * or a view of the wrong type throws during construction. unbind nulls the fields, detaches the
 * one listener and marks itself cleared.
 */
package com.miratia.client.fund.app.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.fund.app.R;
import com.miratia.client.thcommonui.api.flowlayout.TagFlowLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class SearchHistoryView_ViewBinding<T extends SearchHistoryView> implements Unbinder {
  protected T target;

  private View view1326121194;

  @UiThread
  public SearchHistoryView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the id is absent or the view's type does not
    // match.
    target.historyHeaderLayout = Utils.findRequiredViewAsType(source, R.id.history_header_layout, "field 'historyHeaderLayout'", RelativeLayout.class);
    target.historyFlowLayout = Utils.findRequiredViewAsType(source, R.id.history_flow_layout, "field 'historyFlowLayout'", TagFlowLayout.class);
    target.tvHisTile = Utils.findRequiredViewAsType(source, R.id.tvHisTile, "field 'tvHisTile'", MiratiaTextView.class);
    target.likeTagTv = Utils.findRequiredViewAsType(source, R.id.like_tag_tv, "field 'likeTagTv'", MiratiaTextView.class);
    target.guessLikeFlowLayout = Utils.findRequiredViewAsType(source, R.id.guess_like_flow_layout, "field 'guessLikeFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.clear_history_tv, "method 'onHistoryClear'");
    view1326121194 = view;
    // Debounced clicks on the clear-history text are forwarded to onHistoryClear.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistoryClear(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.historyHeaderLayout = null;
    target.historyFlowLayout = null;
    target.tvHisTile = null;
    target.likeTagTv = null;
    target.guessLikeFlowLayout = null;

    view1326121194.setOnClickListener(null);
    view1326121194 = null;

    this.target = null;
  }
}
