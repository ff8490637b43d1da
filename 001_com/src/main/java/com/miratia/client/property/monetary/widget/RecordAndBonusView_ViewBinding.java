/*
 * Wires the record-and-bonus widget's view fields to the views found under a source view, and
 * routes taps on the bonus area to the target's onBonusClick. unbind undoes all of it. It can run
 * only once, because it clears target and throws on a second call.
 */
package com.miratia.client.property.monetary.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class RecordAndBonusView_ViewBinding<T extends RecordAndBonusView> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Keeps the bonus layout so unbind can detach its click listener, which captures target.
   */
  private View view2131492916;

  @UiThread
  public RecordAndBonusView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecordLayout = Utils.findRequiredViewAsType(source, R.id.record_layout, "field 'mRecordLayout'", LinearLayout.class);
    target.mRecordTv = Utils.findRequiredViewAsType(source, R.id.record_tv, "field 'mRecordTv'", MiratiaTextView.class);
    // One lookup serves both the field and the click handler; if the id is missing, the lookup
    // throws and the message includes this description.
    view = Utils.findRequiredView(source, R.id.bonus_layout, "field 'mBonusLayout' and method 'onBonusClick'");
    target.mBonusLayout = Utils.castView(view, R.id.bonus_layout, "field 'mBonusLayout'", FrameLayout.class);
    view2131492916 = view;
    // The debouncing listener drops a tap that arrives before the main thread has come back around
    // after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBonusClick();
      }
    });
    target.mDividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'mDividerView'");
    target.mCurrentItemView = Utils.findRequiredViewAsType(source, R.id.current_tv, "field 'mCurrentItemView'", MiratiaTextView.class);
    target.mNextItemView = Utils.findRequiredViewAsType(source, R.id.next_tv, "field 'mNextItemView'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecordLayout = null;
    target.mRecordTv = null;
    target.mBonusLayout = null;
    target.mDividerView = null;
    target.mCurrentItemView = null;
    target.mNextItemView = null;

    // Removing the listener stops the bonus view from referencing target after the binding is
    // cleared.
    view2131492916.setOnClickListener(null);
    view2131492916 = null;

    this.target = null;
  }
}
