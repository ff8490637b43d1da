/*
 * Fills a TargetRateFundScrollAdapter.ItemViewHolder with the five views of a target-rate fund row
 * and the two colors used to mark selection. The constructor looks up each view by id from the row
 * view and resolves the colors with the row view's theme. unbind() nulls the view fields and the
 * stored target, so it may be called once.
 */
package com.miratia.client.trade.periodinvest.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class TargetRateFundScrollAdapter$ItemViewHolder_ViewBinding<T extends TargetRateFundScrollAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TargetRateFundScrollAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, and the message names the
    // field.
    target.labelImageView = Utils.findRequiredViewAsType(source, R.id.labelImageView, "field 'labelImageView'", ImageView.class);
    target.arrowRightView = Utils.findRequiredViewAsType(source, R.id.arrowRightView, "field 'arrowRightView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", MiratiaTextView.class);
    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.labelTextView, "field 'labelTextView'", MiratiaTextView.class);
    target.percentTextView = Utils.findRequiredViewAsType(source, R.id.percentTextView, "field 'percentTextView'", MiratiaTextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Blue marks the selected row and gray the others; see setSelected in the holder.
    target.blueColor = Utils.getColor(res, theme, R.color.target_rate_blue);
    target.grayColor = Utils.getColor(res, theme, R.color.black_text_gray);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first unbind() target is null, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.labelImageView = null;
    target.arrowRightView = null;
    target.nameTextView = null;
    target.labelTextView = null;
    target.percentTextView = null;

    // The two color ints are plain values and are not reset.
    this.target = null;
  }
}
