/*
 * Binds views from the TransactionRecordDetailsActivity layout to fields on the target activity,
 * connects one click handler to onClickSmartDirecTip, and copies two string resources onto the
 * target. Each view is found by id in source and cast to its field type. The clickable layout is
 * also kept in view2131493279 so that unbind can detach its listener. Construct this on the UI
 * thread; unbind is valid only once and afterwards leaves target null.
 */
package com.miratia.client.property.transactionRecord.ui;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class TransactionRecordDetailsActivity_ViewBinding<T extends TransactionRecordDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds smartDirectLayout so that unbind can clear its listener after the target's field has
   * been nulled.
   */
  private View view2131493279;

  @UiThread
  public TransactionRecordDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvPromt = Utils.findRequiredViewAsType(source, R.id.tvPromt, "field 'tvPromt'", MiratiaTextView.class);
    // smartDirectLayout is both a field and a click source, so it is found once and then cast,
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.smartDirectLayout, "field 'smartDirectLayout' and method 'onClickSmartDirecTip'");
    target.smartDirectLayout = Utils.castView(view, R.id.smartDirectLayout, "field 'smartDirectLayout'", RelativeLayout.class);
    view2131493279 = view;
    // The debouncing listener drops a repeated click that arrives before the first has been
    // handled, so one tap calls onClickSmartDirecTip once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSmartDirecTip();
      }
    });
    target.deaCfmDateLayout = Utils.findRequiredViewAsType(source, R.id.deaCfmDateLayout, "field 'deaCfmDateLayout'", RelativeLayout.class);
    target.tvCfmDate = Utils.findRequiredViewAsType(source, R.id.tvCfmDate, "field 'tvCfmDate'", MiratiaTextView.class);
    target.dividendMethedLayout = Utils.findRequiredViewAsType(source, R.id.dividendMethedLayout, "field 'dividendMethedLayout'", RelativeLayout.class);
    target.tvDividendMethod = Utils.findRequiredViewAsType(source, R.id.tvDividendMethod, "field 'tvDividendMethod'", MiratiaTextView.class);
    // The strings are read once, at bind time, from source's resources; unbind does not clear
    // noData or dealCancle, so they stay set on target.
    Resources res = source.getResources();
    target.noData = res.getString(R.string.text_nodata);
    target.dealCancle = res.getString(R.string.deal_state_cancel);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because the last step nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollView = null;
    target.tvPromt = null;
    target.smartDirectLayout = null;
    target.deaCfmDateLayout = null;
    target.tvCfmDate = null;
    target.dividendMethedLayout = null;
    target.tvDividendMethod = null;

    // The listener captures target, so it is removed before the view reference is dropped.
    view2131493279.setOnClickListener(null);
    view2131493279 = null;

    this.target = null;
  }
}
