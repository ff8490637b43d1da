/*
 * Binds H5PageActivity's view fields from a root view. The constructor looks up each required view
 * by id, casts it to the field's type and stores it on the target. Five of these views also get a
 * debouncing click listener that calls target.onViewClicked. unbind undoes this by nulling every
 * field, detaching each listener and clearing target, and it may succeed only once.
 */
package com.miratia.client.thh5container.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MarqueeTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thh5container.app.R;
import com.miratia.client.thh5container.ui.widget.fund.FundBuyAndConcernButton;

public class H5PageActivity_ViewBinding<T extends H5PageActivity> implements Unbinder {
  /**
   * This is the activity whose fields are filled; it becomes null after unbind, which marks the
   * binding as cleared.
   */
  protected T target;

  /**
   * The clickable views are also kept here so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View imgBackClickView;

  private View tvShareClickView;

  private View imgSearchFundClickView;

  private View imgHelpInfoClickView;

  private View tvDealHisClickView;

  @UiThread
  public H5PageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the description string names the field in that error.
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layoutParent, "field 'layoutParent'", RelativeLayout.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layoutTitle, "field 'layoutTitle'", RelativeLayout.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", MarqueeTextView.class);
    target.actionBarTitleLayout = Utils.findRequiredViewAsType(source, R.id.actionBarTitleLayout, "field 'actionBarTitleLayout'", LinearLayout.class);
    target.actionBarTitleTextView = Utils.findRequiredViewAsType(source, R.id.actionBarTitleTextView, "field 'actionBarTitleTextView'", MarqueeTextView.class);
    target.actionBarSummaryTextView = Utils.findRequiredViewAsType(source, R.id.actionBarSummaryTextView, "field 'actionBarSummaryTextView'", MarqueeTextView.class);
    View view;
    // Views that need both a field and a handler are looked up once as a plain View, so the same
    // instance is cast into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // The debouncing listener drops rapid repeat clicks. All five views share onViewClicked, so
    // that handler must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", ImageView.class);
    tvShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSearchFund, "field 'imgSearchFund' and method 'onViewClicked'");
    target.imgSearchFund = Utils.castView(view, R.id.imgSearchFund, "field 'imgSearchFund'", ImageView.class);
    imgSearchFundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgHelpInfo, "field 'imgHelpInfo' and method 'onViewClicked'");
    target.imgHelpInfo = Utils.castView(view, R.id.imgHelpInfo, "field 'imgHelpInfo'", ImageView.class);
    imgHelpInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDealHis, "field 'tvDealHis' and method 'onViewClicked'");
    // tvDealHis is cast to MiratiaTextView, unlike the four ImageView buttons before it.
    target.tvDealHis = Utils.castView(view, R.id.tvDealHis, "field 'tvDealHis'", MiratiaTextView.class);
    tvDealHisClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.fundBuyAndConcernButton = Utils.findRequiredViewAsType(source, R.id.fundBuyAndConcernButton, "field 'fundBuyAndConcernButton'", FundBuyAndConcernButton.class);
    // dividerLine is stored as a plain View without a type cast.
    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutParent = null;
    target.layoutTitle = null;
    target.textViewTitle = null;
    target.actionBarTitleLayout = null;
    target.actionBarTitleTextView = null;
    target.actionBarSummaryTextView = null;
    target.imgBack = null;
    target.tvShare = null;
    target.imgSearchFund = null;
    target.imgHelpInfo = null;
    target.tvDealHis = null;
    target.fundBuyAndConcernButton = null;
    target.dividerLine = null;

    // Detaching the listeners drops the anonymous classes that reference the target.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    tvShareClickView.setOnClickListener(null);
    tvShareClickView = null;
    imgSearchFundClickView.setOnClickListener(null);
    imgSearchFundClickView = null;
    imgHelpInfoClickView.setOnClickListener(null);
    imgHelpInfoClickView = null;
    tvDealHisClickView.setOnClickListener(null);
    tvDealHisClickView = null;

    // Clearing target last makes any later unbind fail at the check above.
    this.target = null;
  }
}
