/*
 * Binds an OverviewAssetAllocationView's expandable container and arrow image from a source view,
 * and routes arrow clicks to target.onArrow() through a debouncing listener. It also resolves
 * three profit colours against the source context's theme. The constructor does all binding;
 * unbind() then clears the view fields and the click listener, and a second unbind() throws
 * IllegalStateException because target is already null.
 */
package com.miratia.client.property.overview.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.ExpandableView;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;

public class OverviewAssetAllocationView_ViewBinding<T extends OverviewAssetAllocationView> implements Unbinder {
  protected T target;

  /**
   * Holds the arrow view itself so unbind() can remove its click listener after the target's
   * mArrowIv field has been nulled.
   */
  private View arrowIvView;

  @UiThread
  public OverviewAssetAllocationView_ViewBinding(final T target, View source) {
    this.target = target;

    target.mExpandableView = Utils.findRequiredViewAsType(source, R.id.expandable_view, "field 'mExpandableView'", ExpandableView.class);
    View view;
    // The view is fetched once and used both for the mArrowIv field and for the onArrow click, so
    // both must exist under R.id.arrow_iv.
    view = Utils.findRequiredView(source, R.id.arrow_iv, "field 'mArrowIv' and method 'onArrow'");
    target.mArrowIv = Utils.castView(view, R.id.arrow_iv, "field 'mArrowIv'", MiratiaImageView.class);
    arrowIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArrow();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Colours are resolved through the source view's context and theme, so themed colour resources
    // follow that context.
    target.profitColorNormal = Utils.getColor(res, theme, R.color.text_primary);
    target.profitColorNegative = Utils.getColor(res, theme, R.color.text_fall);
    target.profitColorPositive = Utils.getColor(res, theme, R.color.text_rise);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mExpandableView = null;
    target.mArrowIv = null;

    // The listener is removed so the detached view stops calling onArrow() on a target that has
    // been released.
    arrowIvView.setOnClickListener(null);
    arrowIvView = null;

    this.target = null;
  }
}
