/*
 * Copies a CardViewHolder's view fields from required child views of the source view found by id,
 * and its color and string fields from the source context's resources under that context's theme.
 * The constructor does all binding at once, and unbind later clears only the view fields and the
 * held target. Calls must go in that order: unbind needs a bound target and throws if bindings
 * were already cleared. Color ints and strings are never cleared, so they keep their values after
 * unbind.
 */
package com.miratia.client.bonus.app.bonusManager.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.bonus.app.R;
import com.miratia.client.thcommonui.api.DashLineView;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class BonusCardAdapter$CardViewHolder_ViewBinding<T extends BonusCardAdapter.CardViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind; null here is the marker that bindings were cleared.
   */
  protected T target;

  @UiThread
  public BonusCardAdapter$CardViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required-view helper, which fails when the id is absent from
    // the source view or has another type; the quoted text names the field in that error.
    target.tagImageView = Utils.findRequiredViewAsType(source, R.id.tagImageView, "field 'tagImageView'", MiratiaImageView.class);
    target.experienceValueImageView = Utils.findRequiredViewAsType(source, R.id.experienceValueImageView, "field 'experienceValueImageView'", ImageView.class);
    target.valueTextView = Utils.findRequiredViewAsType(source, R.id.valueTextView, "field 'valueTextView'", MiratiaTextView.class);
    target.valueTotalLabelTextView = Utils.findRequiredViewAsType(source, R.id.valueTotalLabelTextView, "field 'valueTotalLabelTextView'", MiratiaTextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", MiratiaTextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.subTitleTextView, "field 'subTitleTextView'", MiratiaTextView.class);
    target.expandDesc1TextView = Utils.findRequiredViewAsType(source, R.id.expandDesc1TextView, "field 'expandDesc1TextView'", MiratiaTextView.class);
    target.expandDesc2TextView = Utils.findRequiredViewAsType(source, R.id.expandDesc2TextView, "field 'expandDesc2TextView'", MiratiaTextView.class);
    // This field is a plain View, so it is looked up without a type check.
    target.redBackgroundView = Utils.findRequiredView(source, R.id.redBackgroundView, "field 'redBackgroundView'");
    target.btnState = Utils.findRequiredViewAsType(source, R.id.btnState, "field 'btnState'", Button.class);
    target.guideImageView = Utils.findRequiredViewAsType(source, R.id.guideImageView, "field 'guideImageView'", ImageView.class);
    target.guideLayout = Utils.findRequiredViewAsType(source, R.id.guideLayout, "field 'guideLayout'", FrameLayout.class);
    target.dashLine = Utils.findRequiredViewAsType(source, R.id.dashLine, "field 'dashLine'", DashLineView.class);

    // Colors are resolved with the context's theme so that theme-aware color resources resolve the
    // same way the layout would.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.primary = Utils.getColor(res, theme, R.color.primary);
    target.whiteColor = Utils.getColor(res, theme, R.color.white);
    target.textPrimary = Utils.getColor(res, theme, R.color.text_primary);
    target.labelColor = Utils.getColor(res, theme, R.color.text_label);
    target.textSecondary = Utils.getColor(res, theme, R.color.text_secondary);
    target.textSecondaryLight = Utils.getColor(res, theme, R.color.text_secondary_light);
    target.goldColor = Utils.getColor(res, theme, R.color.gold_color);
    target.experience = res.getString(R.string.experience_cash);
    target.renminbi = res.getString(R.string.renminbi);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy so the null check and the clearing below refer to the same holder.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only view references are dropped; the color and string fields set in the constructor stay as
    // they were.
    target.tagImageView = null;
    target.experienceValueImageView = null;
    target.valueTextView = null;
    target.valueTotalLabelTextView = null;
    target.titleTextView = null;
    target.subTitleTextView = null;
    target.expandDesc1TextView = null;
    target.expandDesc2TextView = null;
    target.redBackgroundView = null;
    target.btnState = null;
    target.guideImageView = null;
    target.guideLayout = null;
    target.dashLine = null;

    // Clearing the field makes any second unbind call throw instead of silently running again.
    this.target = null;
  }
}
