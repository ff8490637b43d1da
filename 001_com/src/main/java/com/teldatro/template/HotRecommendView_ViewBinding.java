/*
 * Wires the carousel card's title view, pager and page indicator to the inflated card layout, and
 * clears them again in `unbind`.
 */
package com.teldatro.template;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.widget.LinePageIndicator;
import com.teldatro.widget.WrapContentHeightViewPager;
import com.miratia.client.launcher.R;
import com.widget.CardTitleView;

public class HotRecommendView_ViewBinding<T extends HotRecommendView> implements Unbinder {
  /**
   * Set to null by `unbind`, so a second `unbind` call throws.
   */
  protected T target;

  /**
   * Each lookup throws if the id is missing or the view has a different class than the field, so
   * `HotRecommendView` must inflate its layout before binding.
   */
  @UiThread
  public HotRecommendView_ViewBinding(T target, View source) {
    this.target = target;

    target.cardTitleView = Utils.findRequiredViewAsType(source, R.id.card_title_view, "field 'cardTitleView'", CardTitleView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", WrapContentHeightViewPager.class);
    target.linePageIndicator = Utils.findRequiredViewAsType(source, R.id.line_page_indicator, "field 'linePageIndicator'", LinePageIndicator.class);
  }

  /**
   * Throws `IllegalStateException` if called twice. It clears only the three view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardTitleView = null;
    target.viewPager = null;
    target.linePageIndicator = null;

    this.target = null;
  }
}
