/*
 * Binds the icon and title views of a PropertyAssetsActionItemView from its inflated layout and
 * clears them again on unbind. Utils.findRequiredViewAsType fails if a view with that id is absent
 * or of another type, naming the field in its message.
 */
package com.miratia.client.property.api;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PropertyAssetsActionView$PropertyAssetsActionItemView_ViewBinding<T extends PropertyAssetsActionView.PropertyAssetsActionItemView> implements Unbinder {
  protected T target;

  @UiThread
  public PropertyAssetsActionView$PropertyAssetsActionItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", MiratiaImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIconIv = null;
    target.mTitleTv = null;

    this.target = null;
  }
}
