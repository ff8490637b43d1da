/*
 * Connects the seven views of the area screen's layout to the activity's fields and later releases
 * them. The constructor resolves each id against the source view and checks the type for every
 * view except headerView. A missing view makes the lookup throw. unbind must run at most once: it
 * nulls every bound field and then the target, so a repeated call hits the IllegalStateException
 * guard.
 */
package com.miratia.client.indexfund.area;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.indexfund.app.R;
import com.miratia.client.indexfund.common.widget.CoordinatorLayout;
import com.miratia.client.indexfund.common.widget.ScaleTabLayout;
import com.miratia.client.indexfund.common.widget.THTitleBarView;
import com.miratia.client.thcommonui.api.imageview.RatioImageView;

public class IndexFundAreaActivity_ViewBinding<T extends IndexFundAreaActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IndexFundAreaActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar_view, "field 'titleBarView'", THTitleBarView.class);
    // headerView is only needed as a plain View, so it is looked up without a type check.
    target.headerView = Utils.findRequiredView(source, R.id.header_view, "field 'headerView'");
    target.headerTitleBarView = Utils.findRequiredViewAsType(source, R.id.header_title_bar_view, "field 'headerTitleBarView'", THTitleBarView.class);
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'headerIv'", RatioImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", ScaleTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.coordinatorLayout = null;
    target.titleBarView = null;
    target.headerView = null;
    target.headerTitleBarView = null;
    target.headerIv = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Clearing target last is what marks the binding as released, so a later unbind throws at the
    // guard above.
    this.target = null;
  }
}
