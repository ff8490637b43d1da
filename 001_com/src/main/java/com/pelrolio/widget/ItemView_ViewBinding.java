/*
 * Binds the item's icon, title, eye, description and arrow views from the source view onto the
 * target ItemView. It also gives the eye view a debounced click listener that forwards to
 * onEyeClick. unbind later nulls those fields and detaches the listener, and a second unbind
 * throws.
 */
package com.pelrolio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;

/**
 *绑定方式
 */
public class ItemView_ViewBinding<T extends ItemView> implements Unbinder {
  protected T target;

  private View eyeIvView;

  @UiThread
  public ItemView_ViewBinding(final T target, View source) {
    this.target = target;
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.eye_iv, "field 'mEyeIv' and method 'onEyeClick'");

    target.mEyeIv = Utils.castView(view, R.id.eye_iv, "field 'mEyeIv'", ImageView.class);
    // Kept so unbind can remove the click listener, since the target's field is nulled first.
    eyeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEyeClick();
      }
    });
    target.mDesTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'mDesTv'", TextView.class);
    target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'mArrowIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so repeat calls fail instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIconIv = null;
    target.mTitleTv = null;
    target.mEyeIv = null;
    target.mDesTv = null;
    target.mArrowIv = null;

    eyeIvView.setOnClickListener(null);
    eyeIvView = null;

    this.target = null;
  }
}
