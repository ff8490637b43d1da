/*
 * Binds a record row's holder to its item layout with ButterKnife. The constructor finds thirteen
 * required views, failing with a message that names the field when one is absent. It then resolves
 * three colours against the context theme and a margin in whole pixels. unbind clears only the
 * view fields; the colours and the margin are plain ints and stay set. The holder builds this
 * binding only for normal rows, since state rows inflate a different layout.
 */
package com.miratia.client.directedinvest.directedinvest.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.ShadowContainer;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class DirectInvestRecordItemAdapter$RecordViewHolder_ViewBinding<T extends DirectInvestRecordItemAdapter.RecordViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DirectInvestRecordItemAdapter$RecordViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.shadowContainer = Utils.findRequiredViewAsType(source, R.id.shadowContainer, "field 'shadowContainer'", ShadowContainer.class);
    target.statusTextView1 = Utils.findRequiredViewAsType(source, R.id.statusTextView1, "field 'statusTextView1'", MiratiaTextView.class);
    target.statusTextView2 = Utils.findRequiredViewAsType(source, R.id.statusTextView2, "field 'statusTextView2'", MiratiaTextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", MiratiaTextView.class);
    // dividerView is used only as a plain View, so no type check is requested for it.
    target.dividerView = Utils.findRequiredView(source, R.id.dividerView, "field 'dividerView'");
    target.fundNameTextView = Utils.findRequiredViewAsType(source, R.id.fundNameTextView, "field 'fundNameTextView'", MiratiaTextView.class);
    target.tagTextView = Utils.findRequiredViewAsType(source, R.id.tagTextView, "field 'tagTextView'", MiratiaTextView.class);
    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.labelTextView, "field 'labelTextView'", MiratiaTextView.class);
    target.totalLabelTextView = Utils.findRequiredViewAsType(source, R.id.totalLabelTextView, "field 'totalLabelTextView'", MiratiaTextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", MiratiaTextView.class);
    target.frequencyLabelTextView = Utils.findRequiredViewAsType(source, R.id.frequencyLabelTextView, "field 'frequencyLabelTextView'", MiratiaTextView.class);
    target.frequencyTextView = Utils.findRequiredViewAsType(source, R.id.frequencyTextView, "field 'frequencyTextView'", MiratiaTextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.contentTextView, "field 'contentTextView'", MiratiaTextView.class);

    // Colours are resolved through the theme so that theme-dependent colour resources resolve for
    // this view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.textSecondaryLight = Utils.getColor(res, theme, R.color.text_secondary_light);
    target.textSecondary = Utils.getColor(res, theme, R.color.text_secondary);
    target.textPrimary = Utils.getColor(res, theme, R.color.text_primary);
    // getDimensionPixelSize rounds the dimension to a whole pixel count, at least one pixel for a
    // non-zero size.
    target.margin12 = res.getDimensionPixelSize(R.dimen.margin_12);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shadowContainer = null;
    target.statusTextView1 = null;
    target.statusTextView2 = null;
    target.titleTextView = null;
    target.dividerView = null;
    target.fundNameTextView = null;
    target.tagTextView = null;
    target.labelTextView = null;
    target.totalLabelTextView = null;
    target.totalTextView = null;
    target.frequencyLabelTextView = null;
    target.frequencyTextView = null;
    target.contentTextView = null;

    this.target = null;
  }
}
