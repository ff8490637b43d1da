/*
 * Connects CardTitleView's five view fields to views found by id in a source hierarchy, and clears
 * them again on unbind. The constructor fills every field in one pass. Unbind nulls them and drops
 * the target, so each instance can be unbound only once.
 */
package com.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class CardTitleView_ViewBinding<T extends CardTitleView> implements Unbinder {
  protected T target;

  @UiThread
  public CardTitleView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted field name identifies the failing field in the message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", MiratiaTextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTv'", MiratiaTextView.class);
    target.rightIconIv = Utils.findRequiredViewAsType(source, R.id.right_icon_iv, "field 'rightIconIv'", MiratiaImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", MiratiaTextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.subTitleTv = null;
    target.rightIconIv = null;
    target.rightTv = null;
    target.rightLayout = null;

    this.target = null;
  }
}
