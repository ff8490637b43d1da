/*
 * Fills an InteractMsgViewHolder's eight view fields from its item view by id, and clears them
 * again on unbind. Every lookup is required and typed, except badgeView, which is taken as a plain
 * View. unbind must follow the constructor exactly once; a repeat call throws because target is
 * already null.
 */
package com.miratia.client.userlogin.msgcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.imageview.RoundImageView;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class InteractMsgListAdapter$InteractMsgViewHolder_ViewBinding<T extends InteractMsgListAdapter.InteractMsgViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public InteractMsgListAdapter$InteractMsgViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.avatarImageView, "field 'avatarImageView'", RoundImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", MiratiaTextView.class);
    target.summaryTextView = Utils.findRequiredViewAsType(source, R.id.summaryTextView, "field 'summaryTextView'", MiratiaTextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", MiratiaTextView.class);
    // badgeView needs no cast, so the untyped lookup is used; the holder later binds a badge to
    // it.
    target.badgeView = Utils.findRequiredView(source, R.id.badgeView, "field 'badgeView'");
    target.autoTypeImageView = Utils.findRequiredViewAsType(source, R.id.autoTypeImageView, "field 'autoTypeImageView'", ImageView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", MiratiaTextView.class);
    target.descriptionImageView = Utils.findRequiredViewAsType(source, R.id.descriptionImageView, "field 'descriptionImageView'", MiratiaImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarImageView = null;
    target.titleTextView = null;
    target.summaryTextView = null;
    target.dateTextView = null;
    target.badgeView = null;
    target.autoTypeImageView = null;
    target.descriptionTextView = null;
    target.descriptionImageView = null;

    this.target = null;
  }
}
