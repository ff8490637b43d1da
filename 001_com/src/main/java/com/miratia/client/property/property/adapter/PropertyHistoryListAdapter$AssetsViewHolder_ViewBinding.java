/*
 * Binds the seven views of a history-list row holder to views found by id in the row layout, and
 * clears them again on unbind. The constructor fills the holder's fields at once. unbind nulls the
 * same fields and then drops its own reference to the holder, so it can be called once only.
 */
package com.miratia.client.property.property.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PropertyHistoryListAdapter$AssetsViewHolder_ViewBinding<T extends PropertyHistoryListAdapter.AssetsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PropertyHistoryListAdapter$AssetsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a
    // MiratiaTextView.
    target.portfoloTextView = Utils.findRequiredViewAsType(source, R.id.portfoloTextView, "field 'portfoloTextView'", MiratiaTextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", MiratiaTextView.class);
    target.infoTextViewTag1 = Utils.findRequiredViewAsType(source, R.id.infoTextViewTag1, "field 'infoTextViewTag1'", MiratiaTextView.class);
    target.infoTextView1 = Utils.findRequiredViewAsType(source, R.id.infoTextView1, "field 'infoTextView1'", MiratiaTextView.class);
    target.tvOtherChannel = Utils.findRequiredViewAsType(source, R.id.tvOtherChannel, "field 'tvOtherChannel'", MiratiaTextView.class);
    // dividerLine is fetched as a plain View, so its layout element needs no particular type,
    // unlike the other six.
    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
    target.privateInfoTextView = Utils.findRequiredViewAsType(source, R.id.privateInfoTextView, "field 'privateInfoTextView'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.portfoloTextView = null;
    target.nameTextView = null;
    target.infoTextViewTag1 = null;
    target.infoTextView1 = null;
    target.tvOtherChannel = null;
    target.dividerLine = null;
    target.privateInfoTextView = null;

    // Cleared last, which is what lets the null check above catch repeat calls.
    this.target = null;
  }
}
