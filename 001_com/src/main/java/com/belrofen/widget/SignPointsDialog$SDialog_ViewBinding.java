/*
 * Connects the sign-in dialog fragment to its inflated layout. The constructor looks up the coin
 * text, item row and banner views by id and stores them in the fragment's fields. It then routes
 * clicks on the close view to onClose through Butter Knife's debouncing listener. unbind clears
 * those fields and the listener, and may run only once per binding.
 */
package com.belrofen.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class SignPointsDialog$SDialog_ViewBinding<T extends SignPointsDialog.SDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the close click listener it set.
   */
  private View view2131492894;

  @UiThread
  public SignPointsDialog$SDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mCoinCountsTv = Utils.findRequiredViewAsType(source, R.id.coin_counts_tv, "field 'mCoinCountsTv'", MiratiaTextView.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", LinearLayout.class);
    target.mBannerIv = Utils.findRequiredViewAsType(source, R.id.banner_iv, "field 'mBannerIv'", MiratiaImageView.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onClose'");
    view2131492894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCoinCountsTv = null;
    target.itemContainer = null;
    target.mBannerIv = null;

    view2131492894.setOnClickListener(null);
    view2131492894 = null;

    this.target = null;
  }
}
