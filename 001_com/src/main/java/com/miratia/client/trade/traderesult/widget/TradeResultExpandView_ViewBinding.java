/*
 * Binds TradeResultExpandView's expandableView and imgArrow fields from source and routes
 * debounced clicks on imgArrow to onClickArror. unbind clears both fields and the listener, and it
 * throws if called twice.
 */
package com.miratia.client.trade.traderesult.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.ExpandableView;
import com.miratia.client.trade.R;

public class TradeResultExpandView_ViewBinding<T extends TradeResultExpandView> implements Unbinder {
  protected T target;

  /**
   * Stored so that unbind can remove the imgArrow click listener.
   */
  private View view2131492990;

  @UiThread
  public TradeResultExpandView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.expandableView, "field 'expandableView'");
    target.expandableView = Utils.castView(view, R.id.expandableView, "field 'expandableView'", ExpandableView.class);
    // A missing id, or a view of the wrong class, makes these lookups throw with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.imgArrow, "field 'imgArrow' and method 'onClickArror'");
    target.imgArrow = Utils.castView(view, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    view2131492990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArror(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.expandableView = null;
    target.imgArrow = null;

    view2131492990.setOnClickListener(null);
    view2131492990 = null;

    this.target = null;
  }
}
