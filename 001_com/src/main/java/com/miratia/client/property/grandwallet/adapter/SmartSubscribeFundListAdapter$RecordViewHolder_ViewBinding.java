/*
 * Binds a RecordViewHolder's fields to the views of its item layout and to color and string
 * resources, and clears the view fields again in unbind. The constructor runs once per holder: it
 * fills nine views by id, then reads three colors and six strings through the source view's
 * context and theme. unbind works only once, because it drops the target reference at the end.
 */
package com.miratia.client.property.grandwallet.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class SmartSubscribeFundListAdapter$RecordViewHolder_ViewBinding<T extends SmartSubscribeFundListAdapter.RecordViewHolder> implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which also marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public SmartSubscribeFundListAdapter$RecordViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a MiratiaTextView.
    target.labelImageView = Utils.findRequiredViewAsType(source, R.id.labelImageView, "field 'labelImageView'", MiratiaTextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", MiratiaTextView.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.amountTextView, "field 'amountTextView'", MiratiaTextView.class);
    target.channelTextView = Utils.findRequiredViewAsType(source, R.id.channelTextView, "field 'channelTextView'", MiratiaTextView.class);
    target.applyTitleTextView = Utils.findRequiredViewAsType(source, R.id.applyTitleTextView, "field 'applyTitleTextView'", MiratiaTextView.class);
    target.applyInfoTextView = Utils.findRequiredViewAsType(source, R.id.applyInfoTextView, "field 'applyInfoTextView'", MiratiaTextView.class);
    target.applyDateTextView = Utils.findRequiredViewAsType(source, R.id.applyDateTextView, "field 'applyDateTextView'", MiratiaTextView.class);
    target.targetTextView = Utils.findRequiredViewAsType(source, R.id.targetTextView, "field 'targetTextView'", MiratiaTextView.class);
    target.targetDateTextView = Utils.findRequiredViewAsType(source, R.id.targetDateTextView, "field 'targetDateTextView'", MiratiaTextView.class);

    // Colors are resolved with the current theme; the strings come from the same resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.redColor = Utils.getColor(res, theme, R.color.red);
    target.negativeColor = Utils.getColor(res, theme, R.color.deficit_property);
    target.blackColor = Utils.getColor(res, theme, R.color.black_text_10);
    target.noData = res.getString(R.string.text_nodata);
    target.payChannelString = res.getString(R.string.pay_channel);
    target.subscribeFundString = res.getString(R.string.subscribe_fund);
    target.subscribeFundNameString = res.getString(R.string.subscribe_fund_name);
    target.unitYuanString = res.getString(R.string.unit_yuan);
    target.subscribeFundDateString = res.getString(R.string.subscribe_fund_date);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view fields are cleared; the colors and strings stay in the holder.
    target.labelImageView = null;
    target.titleTextView = null;
    target.amountTextView = null;
    target.channelTextView = null;
    target.applyTitleTextView = null;
    target.applyInfoTextView = null;
    target.applyDateTextView = null;
    target.targetTextView = null;
    target.targetDateTextView = null;

    // Clearing the reference lets the check above reject any repeat call.
    this.target = null;
  }
}
