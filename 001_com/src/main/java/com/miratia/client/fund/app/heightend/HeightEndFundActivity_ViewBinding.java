/*
 * Connects HeightEndFundActivity's annotated fields and click handlers to the views inside a given
 * root. The constructor looks up each required view by id and assigns it to the activity, attaches
 * a debounced click listener for back, search, info and filter that calls the matching activity
 * method, and resolves the gold color against the context's theme. unbind reverses this once: it
 * nulls the fields, detaches the listeners and drops the target, and a second call throws.
 */
package com.miratia.client.fund.app.heightend;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.fund.app.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thlaunchercomui.api.PagerSlidingTabStrip;

public class HeightEndFundActivity_ViewBinding<T extends HeightEndFundActivity> implements Unbinder {
  protected T target;

  /**
   * The four clicked views are kept so unbind can remove their listeners later.
   */
  private View view2131296432;

  private View view2131296434;

  private View view2131296438;

  private View view2131296448;

  @UiThread
  public HeightEndFundActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing view or one of another type fails here with a message
    // naming the field, rather than leaving the field null.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", THDataStateLayout.class);
    target.mTabContainer = Utils.findRequiredViewAsType(source, R.id.tab_container, "field 'mTabContainer'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", PagerSlidingTabStrip.class);
    target.mFilterArrowIv = Utils.findRequiredViewAsType(source, R.id.filter_arrow_iv, "field 'mFilterArrowIv'", MiratiaImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBack'");
    view2131296434 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap runs onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_iv, "method 'onSearch'");
    view2131296448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.info_iv, "method 'onInfo'");
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_layout, "method 'onFilter'");
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilter();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // The color is resolved with the theme, so a themed color resource gives the value for this
    // context.
    target.mRestRiskBtnColor = Utils.getColor(res, theme, R.color.light_gold);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target reference doubles as the flag for live bindings, so unbinding twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mStateLayout = null;
    target.mTabContainer = null;
    target.mTabLayout = null;
    target.mFilterArrowIv = null;
    target.mViewPager = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // handlers that call into the activity.
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;

    this.target = null;
  }
}
