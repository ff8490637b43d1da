/*
 * Binds a PropertyItemSelfHolder's six views and two colours, then clears the views on unbind.
 * Views are found by id in the source view. The colours are resolved once, at binding time, from
 * the source view's context resources and theme.
 */
package com.pelrolio.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.imageview.RoundImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PropertyItemSelfHolder_ViewBinding<T extends PropertyItemSelfHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PropertyItemSelfHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.avatarImageView, "field 'avatarImageView'", RoundImageView.class);
    target.loginTextView = Utils.findRequiredViewAsType(source, R.id.loginTextView, "field 'loginTextView'", MiratiaTextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", MiratiaTextView.class);
    target.summaryBGLayout = Utils.findRequiredViewAsType(source, R.id.summaryBGLayout, "field 'summaryBGLayout'", LinearLayout.class);
    target.nameSummaryImageView = Utils.findRequiredViewAsType(source, R.id.nameSummaryImageView, "field 'nameSummaryImageView'", ImageView.class);
    target.nameSummaryTextView = Utils.findRequiredViewAsType(source, R.id.nameSummaryTextView, "field 'nameSummaryTextView'", MiratiaTextView.class);
    // Colours come from the source view's own context, so a themed context yields the themed
    // values.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.blueColor = Utils.getColor(res, theme, R.color.primary_blue);
    target.whiteColor = Utils.getColor(res, theme, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Repeat calls throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view fields are cleared; the two colour ints stay set because primitives cannot be
    // nulled.
    target.avatarImageView = null;
    target.loginTextView = null;
    target.nameTextView = null;
    target.summaryBGLayout = null;
    target.nameSummaryImageView = null;
    target.nameSummaryTextView = null;

    this.target = null;
  }
}
