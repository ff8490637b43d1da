/*
 * Binds views from the TransactionRecordConvertionDetailsActivity layout to fields on the target
 * activity, connects two click handlers, and undoes both in unbind. The constructor finds each
 * required view by id in source and casts it to the field's type. It keeps the two clickable views
 * in private fields so that unbind can later detach their listeners. Create it once per inflated
 * layout on the UI thread; unbind may run only once, because it leaves target null.
 */
package com.miratia.client.property.transactionRecord.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THHeaderAndFooterRecyclerView;

public class TransactionRecordConvertionDetailsActivity_ViewBinding<T extends TransactionRecordConvertionDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the cancel view only so that unbind can remove its click listener.
   */
  private View view2131492929;

  private View view2131493077;

  @UiThread
  public TransactionRecordConvertionDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing from source, this throws an exception whose message names both the
    // field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.cancelDealTextView, "field 'cancelDealTextView' and method 'onClickCancel'");
    target.cancelDealTextView = Utils.castView(view, R.id.cancelDealTextView, "field 'cancelDealTextView'", MiratiaTextView.class);
    view2131492929 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so a fast double tap calls onClickCancel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    target.thDataStateLayout = Utils.findRequiredViewAsType(source, R.id.thDataStateLayout, "field 'thDataStateLayout'", THDataStateLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", THHeaderAndFooterRecyclerView.class);
    target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.noticeLayout, "field 'noticeLayout'", LinearLayout.class);
    target.noticeTextView = Utils.findRequiredViewAsType(source, R.id.noticeTextView, "field 'noticeTextView'", MiratiaTextView.class);
    // imgBack gets a listener but no field, so unbind has nothing to clear on target for it.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClickBack'");
    view2131493077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of this method, a second call fails loudly here instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cancelDealTextView = null;
    target.thDataStateLayout = null;
    target.recyclerView = null;
    target.noticeLayout = null;
    target.noticeTextView = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep the activity reachable from its view.
    view2131492929.setOnClickListener(null);
    view2131492929 = null;
    view2131493077.setOnClickListener(null);
    view2131493077 = null;

    this.target = null;
  }
}
