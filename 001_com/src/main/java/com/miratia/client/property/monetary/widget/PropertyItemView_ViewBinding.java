/*
 * Wires a PropertyItemView to its layout. The constructor finds the four label and value text
 * views, the sync text view and the arrow image in the source view, and casts each one to its
 * declared type. It also attaches a debounced click listener to the sync view that calls onSynYEB.
 * unbind undoes this: it nulls every field, detaches that listener and clears the target, so a
 * second call throws.
 */
package com.miratia.client.property.monetary.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PropertyItemView_ViewBinding<T extends PropertyItemView> implements Unbinder {
  protected T target;

  /**
   * Keeps the sync view so that unbind can remove its click listener after the target's field has
   * already been nulled.
   */
  private View view2131493297;

  @UiThread
  public PropertyItemView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLeftLabelTv = Utils.findRequiredViewAsType(source, R.id.left_label_tv, "field 'mLeftLabelTv'", MiratiaTextView.class);
    target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'mLeftTv'", MiratiaTextView.class);
    target.mRightLabelTv = Utils.findRequiredViewAsType(source, R.id.right_label_tv, "field 'mRightLabelTv'", MiratiaTextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", MiratiaTextView.class);
    // Fetched untyped first because the same view serves both the mSynTv field and the click
    // handler, and the description string names both in any missing-view error.
    view = Utils.findRequiredView(source, R.id.syn_tv, "field 'mSynTv' and method 'onSynYEB'");
    target.mSynTv = Utils.castView(view, R.id.syn_tv, "field 'mSynTv'", MiratiaTextView.class);
    view2131493297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSynYEB();
      }
    });
    target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'mArrowIv'", MiratiaImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLeftLabelTv = null;
    target.mLeftTv = null;
    target.mRightLabelTv = null;
    target.mRightTv = null;
    target.mSynTv = null;
    target.mArrowIv = null;

    view2131493297.setOnClickListener(null);
    view2131493297 = null;

    this.target = null;
  }
}
