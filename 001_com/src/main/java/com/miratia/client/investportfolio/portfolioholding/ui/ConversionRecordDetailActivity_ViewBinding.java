/*
 * Binds ConversionRecordDetailActivity's view fields and its back-button click by looking up each
 * id in the source view, and unbind undoes all of it. The constructor must run after the content
 * view is set, because every lookup is required to succeed. unbind may be called only once.
 */
package com.miratia.client.investportfolio.portfolioholding.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.investportfolio.app.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ConversionRecordDetailActivity_ViewBinding<T extends ConversionRecordDetailActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public ConversionRecordDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup is cast to the field's declared type; the quoted description names the field in
    // the error raised when the id is missing or of another type.
    target.miratiaDataStateView = Utils.findRequiredViewAsType(source, R.id.miratiaDataStateView, "field 'miratiaDataStateView'", THDataStateLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootView'", LinearLayout.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_middle, "field 'textViewTitle'", MiratiaTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", THHeaderAndFooterRecyclerView.class);
    target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.noticeLayout, "field 'noticeLayout'", LinearLayout.class);
    target.noticeTextView = Utils.findRequiredViewAsType(source, R.id.noticeTextView, "field 'noticeTextView'", MiratiaTextView.class);
    target.timelineLayout = Utils.findRequiredViewAsType(source, R.id.timelineLayout, "field 'timelineLayout'", LinearLayout.class);
    // The back view is kept in a field so unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.action_bar_back, "method 'onViewClicked'");
    backView = view;
    // Clicks are debounced and then forwarded to onViewClicked, which reacts only to the back id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound marker, so a second unbind throws instead of working on fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.miratiaDataStateView = null;
    target.rootView = null;
    target.textViewTitle = null;
    target.recyclerView = null;
    target.noticeLayout = null;
    target.noticeTextView = null;
    target.timelineLayout = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // holds the activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
