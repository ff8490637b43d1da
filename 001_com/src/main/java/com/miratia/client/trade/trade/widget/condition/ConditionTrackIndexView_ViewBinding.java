/*
 * Binds ConditionTrackIndexView's four text fields and its primary colour when ButterKnife.bind
 * runs in that view's init. No click handlers are set, so unbind only nulls the view fields.
 */
package com.miratia.client.trade.trade.widget.condition;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class ConditionTrackIndexView_ViewBinding<T extends ConditionTrackIndexView> implements Unbinder {
  protected T target;

  @UiThread
  public ConditionTrackIndexView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id, and the message names the field.
    target.traceIndexLabel = Utils.findRequiredViewAsType(source, R.id.trace_index_label, "field 'traceIndexLabel'", MiratiaTextView.class);
    target.indexName = Utils.findRequiredViewAsType(source, R.id.index_name, "field 'indexName'", MiratiaTextView.class);
    target.indexDate = Utils.findRequiredViewAsType(source, R.id.index_date, "field 'indexDate'", MiratiaTextView.class);
    target.indexValue = Utils.findRequiredViewAsType(source, R.id.index_value, "field 'indexValue'", MiratiaTextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Resolved once through the context's resources and theme; unbind leaves this int set.
    target.colorPrimary = Utils.getColor(res, theme, R.color.primary);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.traceIndexLabel = null;

    target.indexName = null;

    target.indexDate = null;

    target.indexValue = null;

    this.target = null;
  }
}
