/*
 * Copies the views, colors and drawable that the choose-item layout needs into a
 * DirectedInvestTypeChooseViewHolder, and clears them again on unbind. The constructor looks up
 * four required views by id from the item view and reads two colors and one background drawable
 * through the item view's context. unbind() may run only once, because it nulls the stored target
 * and a second call throws.
 */
package com.miratia.client.trade.periodinvest.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.button.THButton;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class DirectedInvestTypeChooseAdapter$DirectedInvestTypeChooseViewHolder_ViewBinding<T extends DirectedInvestTypeChooseAdapter.DirectedInvestTypeChooseViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DirectedInvestTypeChooseAdapter$DirectedInvestTypeChooseViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has a different type.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", MiratiaTextView.class);
    target.mDesTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'mDesTv'", MiratiaTextView.class);
    target.mDirectBtn = Utils.findRequiredViewAsType(source, R.id.direct_btn, "field 'mDirectBtn'", THButton.class);
    target.mExplainIv = Utils.findRequiredViewAsType(source, R.id.explain_iv, "field 'mExplainIv'", MiratiaImageView.class);

    // The colors and drawable are resolved against the item view's own theme, so themed attributes
    // match the screen that inflated the row.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.mDirectButtonEnableBackground = Utils.getDrawable(res, theme, R.drawable.bg_directed_invest_type_choose_direct_button_enable);
    target.mDirectButtonEnableTextColor = Utils.getColor(res, theme, R.color.text_primary);
    target.mDirectButtonDisableTextColor = Utils.getColor(res, theme, R.color.text_secondary);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call reaches this check after the first call has nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the four view fields are cleared; the colors and the drawable stay on the holder.
    target.mTitleTv = null;
    target.mDesTv = null;
    target.mDirectBtn = null;
    target.mExplainIv = null;

    this.target = null;
  }
}
