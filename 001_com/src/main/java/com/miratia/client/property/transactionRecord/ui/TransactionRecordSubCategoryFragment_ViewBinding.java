/*
 * Binds the fragment's list, refresh, data-state and sort-header views to its fields, and routes
 * clicks on four header views to the fragment's handlers. The constructor looks up each view by id
 * in the source view and stores it in the fragment. The four clickable views are also kept in
 * private fields so that unbind can detach their listeners after the fragment's fields are
 * cleared. unbind works once: it nulls target at the end, so a second call throws
 * IllegalStateException.
 */
package com.miratia.client.property.transactionRecord.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;

public class TransactionRecordSubCategoryFragment_ViewBinding<T extends TransactionRecordSubCategoryFragment> implements Unbinder {
  protected T target;
  /**
   * Kept here, apart from the fragment's own field, because unbind nulls the fragment's field
   * before it clears this listener.
   */
  private View tvTradeTypeView;
  private View imgTypeArrorView;
  private View tvTradeTimeView;
  private View imgTimeArrorView;

  @UiThread
  public TransactionRecordSubCategoryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view. It is first found as a plain View so the lookup error can
    // name both the field and the click method, then cast for the field.
    View view;
    target.thsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'thsRefreshLayout'", THSRefreshLayout.class);
    target.miratiaDataStateView = Utils.findRequiredViewAsType(source, R.id.miratiaDataStateView, "field 'miratiaDataStateView'", THDataStateLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", THRecyclerView.class);
    target.layoutSort = Utils.findRequiredViewAsType(source, R.id.layoutSort, "field 'layoutSort'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvTradeType, "field 'tvTradeType' and method 'onClickTvTradeType'");
    target.tvTradeType = Utils.castView(view, R.id.tvTradeType, "field 'tvTradeType'", MiratiaTextView.class);
    tvTradeTypeView = view;
    // The anonymous listener captures target, so the view holds a reference to the fragment until
    // unbind removes the listener. ButterKnife's debouncing listener drops a click that comes
    // while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTvTradeType(v);
      }
    });
    // The arrow image has its own handler, separate from the text beside it, and is wired the same
    // way.
    view = Utils.findRequiredView(source, R.id.imgTypeArror, "field 'imgTypeArror' and method 'onClickImgTradeType'");
    target.imgTypeArror = Utils.castView(view, R.id.imgTypeArror, "field 'imgTypeArror'", ImageView.class);
    imgTypeArrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImgTradeType(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTradeTime, "field 'tvTradeTime' and method 'onClickTvTradeTime'");
    target.tvTradeTime = Utils.castView(view, R.id.tvTradeTime, "field 'tvTradeTime'", MiratiaTextView.class);
    tvTradeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTvTradeTime(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTimeArror, "field 'imgTimeArror' and method 'onClickImgTradeTime'");
    target.imgTimeArror = Utils.castView(view, R.id.imgTimeArror, "field 'imgTimeArror'", ImageView.class);
    imgTimeArrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImgTradeTime(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; target is null only after a completed unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.thsRefreshLayout = null;
    target.miratiaDataStateView = null;
    target.recyclerView = null;
    target.layoutSort = null;
    target.tvTradeType = null;
    target.imgTypeArror = null;
    target.tvTradeTime = null;
    target.imgTimeArror = null;

    // Removing the listeners releases the captured fragment, so the views no longer keep it
    // reachable.
    tvTradeTypeView.setOnClickListener(null);
    tvTradeTypeView = null;
    imgTypeArrorView.setOnClickListener(null);
    imgTypeArrorView = null;
    tvTradeTimeView.setOnClickListener(null);
    tvTradeTimeView = null;
    imgTimeArrorView.setOnClickListener(null);
    imgTimeArrorView = null;

    this.target = null;
  }
}
