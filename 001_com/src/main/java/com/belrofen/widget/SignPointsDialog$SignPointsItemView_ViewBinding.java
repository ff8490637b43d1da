/*
 * Fills the day cell's fields from its inflated layout when the binding is built, and nulls them
 * again in unbind so the cell drops its view references; this binding sets no listeners.
 */
package com.belrofen.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class SignPointsDialog$SignPointsItemView_ViewBinding<T extends SignPointsDialog.SignPointsItemView> implements Unbinder {
  protected T target;

  @UiThread
  public SignPointsDialog$SignPointsItemView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife throws if an id is missing from the layout or the view
    // has another type, so a layout change that drops one of these ids fails here.
    target.mItemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'mItemContainer'", RelativeLayout.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", MiratiaTextView.class);
    target.mDaysTv = Utils.findRequiredViewAsType(source, R.id.days_tv, "field 'mDaysTv'", MiratiaTextView.class);
    target.mMultipleTv = Utils.findRequiredViewAsType(source, R.id.multiple_tv, "field 'mMultipleTv'", MiratiaTextView.class);
    target.mFlagIv = Utils.findRequiredViewAsType(source, R.id.flag_iv, "field 'mFlagIv'", MiratiaImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemContainer = null;
    target.mCountTv = null;
    target.mDaysTv = null;
    target.mMultipleTv = null;
    target.mFlagIv = null;

    this.target = null;
  }
}
