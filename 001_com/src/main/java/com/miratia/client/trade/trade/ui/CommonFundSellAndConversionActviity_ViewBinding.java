/*
 * Binds the views of the fund sell-and-conversion screen to the fields of an activity and connects
 * its click handlers, using ButterKnife's binding helpers. The constructor finds each view in the
 * source tree by id, casts it to the field's type and stores it on the target. For the five
 * clickable views it also keeps a private reference so that unbind can remove the listener later.
 * Each listener passes the click to a method on the target that takes no arguments. unbind must
 * run exactly once after the constructor: it nulls every bound field and listener, and a second
 * call throws.
 */
package com.miratia.client.trade.trade.ui;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.app.R;

/**
 * The type parameter lets the same binding serve any subclass of the activity. The target is held
 * from construction until unbind clears it.
 */
public class CommonFundSellAndConversionActviity_ViewBinding<T extends CommonFundSellAndConversionActviity> implements Unbinder {
  /**
   * The activity whose fields are filled. It is null once unbind has run, and unbind uses that
   * null to detect a second call.
   */
  protected T target;

  /**
   * The clickable views are kept here rather than read back from the target, because the back
   * arrow has no target field and unbind needs every one of them to clear its listener.
   */
  private View conversionLayoutView;

  private View reassessmentButtonView;

  private View sellLayoutView;

  private View sellRateButtonView;

  private View actionBarBackView;

  /**
   * Must run on the UI thread after source has been inflated. If any id is missing from source,
   * the required-view lookups throw, and the quoted description string names the field or method
   * in that error.
   */
  @UiThread
  public CommonFundSellAndConversionActviity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.thDataStateLayout = Utils.findRequiredViewAsType(source, R.id.thDataStateLayout, "field 'thDataStateLayout'", THDataStateLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    // A view that is both a field and a click target is fetched once without a type and then cast.
    // That way the same instance is stored on the target and receives the listener.
    view = Utils.findRequiredView(source, R.id.conversionLayout, "field 'conversionLayout' and method 'onClickConvert'");
    target.conversionLayout = Utils.castView(view, R.id.conversionLayout, "field 'conversionLayout'", RelativeLayout.class);
    conversionLayoutView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a
    // double tap on the conversion row calls onClickConvert only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onClickConvert();
      }
    });
    target.conversionSelectView = Utils.findRequiredViewAsType(source, R.id.conversionSelectView, "field 'conversionSelectView'", ImageView.class);
    target.conversionTextView = Utils.findRequiredViewAsType(source, R.id.conversionTextView, "field 'conversionTextView'", MiratiaTextView.class);
    target.conversionSummaryTextView = Utils.findRequiredViewAsType(source, R.id.conversionSummaryTextView, "field 'conversionSummaryTextView'", MiratiaTextView.class);
    // Divider views are bound as plain View with no cast, so any view class at that id is
    // accepted.
    target.conversionDividerView = Utils.findRequiredView(source, R.id.conversionDividerView, "field 'conversionDividerView'");
    target.conversionreferencedTextView = Utils.findRequiredViewAsType(source, R.id.conversionreferencedTextView, "field 'conversionreferencedTextView'", MiratiaTextView.class);
    target.conversionTag1Layout = Utils.findRequiredViewAsType(source, R.id.conversionTag1Layout, "field 'conversionTag1Layout'", LinearLayout.class);
    target.conversionTag1View = Utils.findRequiredViewAsType(source, R.id.conversionTag1View, "field 'conversionTag1View'", MiratiaTextView.class);
    target.conversionTag1LabelView = Utils.findRequiredViewAsType(source, R.id.conversionTag1LabelView, "field 'conversionTag1LabelView'", MiratiaTextView.class);
    target.conversionTag2Layout = Utils.findRequiredViewAsType(source, R.id.conversionTag2Layout, "field 'conversionTag2Layout'", LinearLayout.class);
    target.conversionTag2View = Utils.findRequiredViewAsType(source, R.id.conversionTag2View, "field 'conversionTag2View'", MiratiaTextView.class);
    target.conversionTag2LabelView = Utils.findRequiredViewAsType(source, R.id.conversionTag2LabelView, "field 'conversionTag2LabelView'", MiratiaTextView.class);
    target.reassessmentLayout = Utils.findRequiredViewAsType(source, R.id.reassessmentLayout, "field 'reassessmentLayout'", LinearLayout.class);
    target.reassessmentTextView = Utils.findRequiredViewAsType(source, R.id.reassessmentTextView, "field 'reassessmentTextView'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.reassessmentButton, "field 'reassessmentButton' and method 'onClickReassessment'");
    target.reassessmentButton = Utils.castView(view, R.id.reassessmentButton, "field 'reassessmentButton'", MiratiaTextView.class);
    reassessmentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onClickReassessment();
      }
    });
    target.recommendationLayout = Utils.findRequiredViewAsType(source, R.id.recommendationLayout, "field 'recommendationLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sellLayout, "field 'sellLayout' and method 'onClickRedeem'");
    target.sellLayout = Utils.castView(view, R.id.sellLayout, "field 'sellLayout'", RelativeLayout.class);
    sellLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onClickRedeem();
      }
    });
    target.sellSelectView = Utils.findRequiredViewAsType(source, R.id.sellSelectView, "field 'sellSelectView'", ImageView.class);
    target.sellTextView = Utils.findRequiredViewAsType(source, R.id.sellTextView, "field 'sellTextView'", MiratiaTextView.class);
    target.sellSummaryTextView = Utils.findRequiredViewAsType(source, R.id.sellSummaryTextView, "field 'sellSummaryTextView'", MiratiaTextView.class);
    target.sellDividerView = Utils.findRequiredView(source, R.id.sellDividerView, "field 'sellDividerView'");
    target.sellProfitLayout = Utils.findRequiredViewAsType(source, R.id.sellProfitLayout, "field 'sellProfitLayout'", LinearLayout.class);
    target.holdProfitValueTextView = Utils.findRequiredViewAsType(source, R.id.holdProfitValueTextView, "field 'holdProfitValueTextView'", MiratiaTextView.class);
    target.holdProfitPercentTextView = Utils.findRequiredViewAsType(source, R.id.holdProfitPercentTextView, "field 'holdProfitPercentTextView'", MiratiaTextView.class);
    target.sellRateTextView = Utils.findRequiredViewAsType(source, R.id.sellRateTextView, "field 'sellRateTextView'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.sellRateButton, "field 'sellRateButton' and method 'onClickSellRate'");
    target.sellRateButton = Utils.castView(view, R.id.sellRateButton, "field 'sellRateButton'", ImageView.class);
    sellRateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onClickSellRate();
      }
    });
    target.sellRateSummaryTextView = Utils.findRequiredViewAsType(source, R.id.sellRateSummaryTextView, "field 'sellRateSummaryTextView'", MiratiaTextView.class);
    target.holdProfitPercentLabelTextView = Utils.findRequiredViewAsType(source, R.id.holdProfitPercentLabelTextView, "field 'holdProfitPercentLabelTextView'", MiratiaTextView.class);
    target.holdProfitLabelTextView = Utils.findRequiredViewAsType(source, R.id.holdProfitLabelTextView, "field 'holdProfitLabelTextView'", MiratiaTextView.class);
    // The back arrow is only a click target. No target field receives it, so only the private
    // reference and the listener are kept.
    view = Utils.findRequiredView(source, R.id.action_bar_back_iv, "method 'onClickBack'");
    actionBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // Colors are resolved through the source view's context and theme, the same context the bound
    // views were inflated with.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // uninvalidColor is read once at bind time. A later theme or configuration change does not
    // update it until a new binding is made.
    target.uninvalidColor = Utils.getColor(res, theme, R.color.gray_input_hint);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice, or after the target was already cleared, fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the view tree, so the views can be
    // collected after the screen is destroyed.
    target.thDataStateLayout = null;
    target.contentLayout = null;
    target.conversionLayout = null;
    target.conversionSelectView = null;
    target.conversionTextView = null;
    target.conversionSummaryTextView = null;
    target.conversionDividerView = null;
    target.conversionreferencedTextView = null;
    target.conversionTag1Layout = null;
    target.conversionTag1View = null;
    target.conversionTag1LabelView = null;
    target.conversionTag2Layout = null;
    target.conversionTag2View = null;
    target.conversionTag2LabelView = null;
    target.reassessmentLayout = null;
    target.reassessmentTextView = null;
    target.reassessmentButton = null;
    target.recommendationLayout = null;
    target.sellLayout = null;
    target.sellSelectView = null;
    target.sellTextView = null;
    target.sellSummaryTextView = null;
    target.sellDividerView = null;
    target.sellProfitLayout = null;
    target.holdProfitValueTextView = null;
    target.holdProfitPercentTextView = null;
    target.sellRateTextView = null;
    target.sellRateButton = null;
    target.sellRateSummaryTextView = null;
    target.holdProfitPercentLabelTextView = null;
    target.holdProfitLabelTextView = null;

    // The listeners are removed from the views as well. Each anonymous listener captures target,
    // so a view that outlives the screen would otherwise keep the activity reachable.
    conversionLayoutView.setOnClickListener(null);
    conversionLayoutView = null;
    reassessmentButtonView.setOnClickListener(null);
    reassessmentButtonView = null;
    sellLayoutView.setOnClickListener(null);
    sellLayoutView = null;
    sellRateButtonView.setOnClickListener(null);
    sellRateButtonView = null;
    actionBarBackView.setOnClickListener(null);
    actionBarBackView = null;

    // This is cleared last, and it is what makes a later unbind call throw.
    this.target = null;
  }
}
