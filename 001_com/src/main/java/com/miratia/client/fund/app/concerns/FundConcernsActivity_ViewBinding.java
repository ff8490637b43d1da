/*
 * Wires the back_iv and search_iv views of a FundConcernsActivity to its onBack and onSearch
 * methods. The constructor looks both views up in the source view and sets click listeners on
 * them. It also keeps the views so that unbind can later detach the listeners and release the
 * target.
 */
package com.miratia.client.fund.app.concerns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.fund.app.R;

public class FundConcernsActivity_ViewBinding<T extends FundConcernsActivity> implements Unbinder {
  protected T target;

  private View backIvView;

  private View searchIvView;

  @UiThread
  public FundConcernsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when back_iv is missing, and the quoted text is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBack'");
    backIvView = view;
    // A DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // rapid double tap calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_iv, "method 'onSearch'");
    searchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of hitting the
    // null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    backIvView.setOnClickListener(null);
    backIvView = null;
    searchIvView.setOnClickListener(null);
    searchIvView = null;

    this.target = null;
  }
}
