/*
 * Fills the four view fields of a step row holder from its inflated layout, and clears them again
 * on unbind. The constructor looks each view up by id with ButterKnife's required-lookup helpers,
 * which throw when a view is absent or of the wrong class, so the layout must contain all four
 * ids. unbind then nulls those fields and the stored target.
 */
package com.miratia.client.property.transactionRecord.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class RecordDetailStepAdapter$StepViewHolder_ViewBinding<T extends RecordDetailStepAdapter.StepViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecordDetailStepAdapter$StepViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.iconImageView, "field 'iconImageView'", ImageView.class);
    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.labelTextView, "field 'labelTextView'", MiratiaTextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", MiratiaTextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconImageView = null;
    target.labelTextView = null;
    target.dateTextView = null;
    target.lineView = null;

    this.target = null;
  }
}
