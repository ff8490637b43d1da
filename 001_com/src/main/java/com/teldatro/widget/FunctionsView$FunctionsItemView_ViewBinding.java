/*
 * Butter Knife binding that fills the three view fields of a FunctionsItemView from its inflated
 * layout and clears them again on unbind.
 */
package com.teldatro.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class FunctionsView$FunctionsItemView_ViewBinding<T extends FunctionsView.FunctionsItemView> implements Unbinder {
  protected T target;

  @UiThread
  public FunctionsView$FunctionsItemView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type fails here instead of
    // leaving a null field.
    target.mBubbleIv = Utils.findRequiredViewAsType(source, R.id.bubble_iv, "field 'mBubbleIv'", MiratiaImageView.class);
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", MiratiaImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBubbleIv = null;
    target.mIconIv = null;
    target.mTitleTv = null;

    this.target = null;
  }
}
