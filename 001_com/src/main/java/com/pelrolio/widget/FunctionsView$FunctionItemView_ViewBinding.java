/*
 * Binds the four view fields of a FunctionItemView by looking up icon_iv, title_tv, sub_title_tv
 * and new_tv in the source view. Each lookup requires the view to exist with the stated type.
 * unbind nulls all four fields and the target.
 */
package com.pelrolio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class FunctionsView$FunctionItemView_ViewBinding<T extends FunctionsView.FunctionItemView> implements Unbinder {
  protected T target;

  @UiThread
  public FunctionsView$FunctionItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", MiratiaImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", MiratiaTextView.class);
    target.mSubTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'mSubTitleTv'", MiratiaTextView.class);
    target.mNewTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'mNewTv'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field drops the item's references to its views once the binding ends.
    target.mIconIv = null;
    target.mTitleTv = null;
    target.mSubTitleTv = null;
    target.mNewTv = null;

    this.target = null;
  }
}
