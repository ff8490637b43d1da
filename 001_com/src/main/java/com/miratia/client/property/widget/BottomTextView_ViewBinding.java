/*
 * Binder for BottomTextView that looks up its four child views by id in the source view and
 * assigns them to its fields. unbind nulls them and can run only once.
 */
package com.miratia.client.property.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class BottomTextView_ViewBinding<T extends BottomTextView> implements Unbinder {
  protected T target;

  @UiThread
  public BottomTextView_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws an exception naming the field if the id is
    // missing or the view is of another class.
    target.mTitleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'mTitleContainer'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", MiratiaTextView.class);
    target.mSkipIv = Utils.findRequiredViewAsType(source, R.id.skip_iv, "field 'mSkipIv'", MiratiaImageView.class);
    target.mBottomIv = Utils.findRequiredViewAsType(source, R.id.bottom_iv, "field 'mBottomIv'", MiratiaImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target was nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleContainer = null;
    target.mTitleTv = null;
    target.mSkipIv = null;
    target.mBottomIv = null;

    this.target = null;
  }
}
