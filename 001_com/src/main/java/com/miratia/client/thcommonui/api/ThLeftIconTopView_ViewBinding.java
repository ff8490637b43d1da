/*
 * Binds the three child views of a ThLeftIconTopView to its fields and clears them again on
 * unbind. The constructor fills the fields from the source view, and unbind resets them and the
 * stored target.
 */
package com.miratia.client.thcommonui.api;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ThLeftIconTopView_ViewBinding<T extends ThLeftIconTopView> implements Unbinder {
  protected T target;

  @UiThread
  public ThLeftIconTopView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the given type; the quoted field name is used in
    // the error message when it does not.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'imgIcon'", MiratiaImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", MiratiaTextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'tvSubTitle'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIcon = null;
    target.tvTitle = null;
    target.tvSubTitle = null;

    this.target = null;
  }
}
