/*
 * Binds the four views of a conversion-detail row into a RecordDetailViewHolder and releases them
 * again. The constructor looks each view up by id in the inflated row and assigns it to the holder
 * field. unbind clears those fields and the stored target, so it can succeed only once after
 * construction.
 */
package com.miratia.client.investportfolio.portfolioholding.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.investportfolio.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ConversionRecordDetailAdapter$RecordDetailViewHolder_ViewBinding<T extends ConversionRecordDetailAdapter.RecordDetailViewHolder> implements Unbinder {

  /**
   * Holder being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public ConversionRecordDetailAdapter$RecordDetailViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    target.labelTextView = Utils
        .findRequiredViewAsType(source, R.id.labelTextView, "field 'labelTextView'",
            MiratiaTextView.class);
    target.valueTextView = Utils
        .findRequiredViewAsType(source, R.id.valueTextView, "field 'valueTextView'",
            MiratiaTextView.class);
    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
    target.dividerLine1 = Utils.findRequiredView(source, R.id.dividerLine1, "field 'dividerLine1'");
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target null and throws instead of clearing again.
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.labelTextView = null;
    target.valueTextView = null;
    target.dividerLine = null;
    target.dividerLine1 = null;

    this.target = null;
  }
}
