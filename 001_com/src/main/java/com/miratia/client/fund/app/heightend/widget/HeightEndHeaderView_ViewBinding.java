/*
 * Connects a HeightEndHeaderView to its inflated children. The constructor looks up three required
 * views, attaches click handlers to the two entry layouts and reads one color. Any missing id or
 * wrong view type throws during construction, so the layout must contain every id used here. The
 * two view fields exist so that unbind can remove the listeners it attached.
 */
package com.miratia.client.fund.app.heightend.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.fund.app.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.banner.ThBanner;

public class HeightEndHeaderView_ViewBinding<T extends HeightEndHeaderView> implements Unbinder {
  protected T target;

  private View view1326121184;

  private View view1326121185;

  @UiThread
  public HeightEndHeaderView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType checks both that the view exists and that it has the expected type.
    // The quoted text names the field in the error message.
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", ThBanner.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", MiratiaTextView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", THDataStateLayout.class);
    view = Utils.findRequiredView(source, R.id.all_fund_layout, "method 'onAllFundClick'");
    view1326121184 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous handled click has
    // been let through, so a quick double tap opens the list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllFundClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_layout, "method 'onActivityClick'");
    view1326121185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivityClick(p0);
      }
    });

    // The color is resolved against the source view's context and theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.mRestRiskBtnColor = Utils.getColor(res, theme, R.color.fund_private_reset_risk_btn);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBannerView = null;
    target.mTitleTv = null;
    target.mStateLayout = null;

    // Listeners are detached before the references are dropped, so the layouts no longer call into
    // the header.
    view1326121184.setOnClickListener(null);
    view1326121184 = null;
    view1326121185.setOnClickListener(null);
    view1326121185 = null;

    this.target = null;
  }
}
