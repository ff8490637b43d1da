/*
 * Binds the twelve views of a holdings-list row holder to views looked up by id in the row layout,
 * and clears them on unbind. Each lookup is required and typed, so a layout that lacks one of
 * these ids, or gives one a different view class, fails when the holder is built rather than later
 * during bind. unbind nulls every field and then its own target, so a second call throws
 * IllegalStateException.
 */
package com.miratia.client.property.property.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.property.property.widget.PropertyNoticeView;
import com.miratia.client.thcommonui.api.contentguidenceview.ContentGuidanceView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PropertyListAdapter$AssetsViewHolder_ViewBinding<T extends PropertyListAdapter.AssetsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PropertyListAdapter$AssetsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.portfoloTextView = Utils.findRequiredViewAsType(source, R.id.portfoloTextView, "field 'portfoloTextView'", MiratiaTextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", MiratiaTextView.class);
    target.profitNewTextView = Utils.findRequiredViewAsType(source, R.id.profitNewTextView, "field 'profitNewTextView'", MiratiaTextView.class);
    target.profitTotalLabelTextView = Utils.findRequiredViewAsType(source, R.id.profitTotalLabelTextView, "field 'profitTotalLabelTextView'", MiratiaTextView.class);
    target.totalAmountTextView = Utils.findRequiredViewAsType(source, R.id.totalAmountTextView, "field 'totalAmountTextView'", MiratiaTextView.class);
    target.profitTotalTextView = Utils.findRequiredViewAsType(source, R.id.profitTotalTextView, "field 'profitTotalTextView'", MiratiaTextView.class);
    target.holdingAmountTextView = Utils.findRequiredViewAsType(source, R.id.holdingAmountTextView, "field 'holdingAmountTextView'", MiratiaTextView.class);
    // The field name and the layout id differ here: statusPropertyNoticeView is bound to
    // R.id.statusNoticeView and must be a PropertyNoticeView.
    target.statusPropertyNoticeView = Utils.findRequiredViewAsType(source, R.id.statusNoticeView, "field 'statusPropertyNoticeView'", PropertyNoticeView.class);
    target.tvSubcribed = Utils.findRequiredViewAsType(source, R.id.tvSubcribed, "field 'tvSubcribed'", MiratiaTextView.class);
    target.tvOtherChannel = Utils.findRequiredViewAsType(source, R.id.tvOtherChannel, "field 'tvOtherChannel'", MiratiaTextView.class);
    target.profitUpdateTag = Utils.findRequiredViewAsType(source, R.id.profitUpdateTag, "field 'profitUpdateTag'", MiratiaTextView.class);
    // contentGuidanceLayout must be a ContentGuidanceView, the type PropertyListAdapter calls
    // setData on.
    target.contentGuidanceLayout = Utils.findRequiredViewAsType(source, R.id.contentGuidanceLayout, "field 'contentGuidanceLayout'", ContentGuidanceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind once target has been cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.portfoloTextView = null;
    target.nameTextView = null;
    target.profitNewTextView = null;
    target.profitTotalLabelTextView = null;
    target.totalAmountTextView = null;
    target.profitTotalTextView = null;
    target.holdingAmountTextView = null;
    target.statusPropertyNoticeView = null;
    target.tvSubcribed = null;
    target.tvOtherChannel = null;
    target.profitUpdateTag = null;
    target.contentGuidanceLayout = null;

    // Releasing target last drops the reference to the holder and its views and arms the check
    // above.
    this.target = null;
  }
}
