/*
 * Binds the unlogged-in home fragment's annotated fields. The constructor looks up each view by id
 * in the inflated layout and resolves three colors against that layout's context theme. unbind
 * nulls the view fields and drops the target, so it works only once.
 */
package com.belrofen.ui;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.NetErrorView;
import com.miratia.client.thcommonui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thcommonui.api.refreshlayout.SimpleRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class TodayPageFragmentUnLogin_ViewBinding<T extends TodayPageFragmentUnLogin> implements Unbinder {
  protected T target;

  @UiThread
  public TodayPageFragmentUnLogin_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has a
    // different type.
    target.mainList = Utils.findRequiredViewAsType(source, R.id.main_list, "field 'mainList'", THHeaderAndFooterRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SimpleRefreshLayout.class);
    target.preLoadRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pre_load_refresh_layout, "field 'preLoadRefreshLayout'", SimpleRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MiratiaTextView.class);
    target.netErrorView = Utils.findRequiredViewAsType(source, R.id.net_error_view, "field 'netErrorView'", NetErrorView.class);
    // spaceHolder is declared as a plain View, so it is looked up without a type check.
    target.spaceHolder = Utils.findRequiredView(source, R.id.space_holder, "field 'spaceHolder'");
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.whiteColor = Utils.getColor(res, theme, R.color.white);
    target.dividerColor = Utils.getColor(res, theme, R.color.default_bg);
    target.refreshTextColor = Utils.getColor(res, theme, R.color.black_text_gray_light);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The color fields are primitive ints and keep their values after unbinding.
    target.mainList = null;
    target.refreshLayout = null;
    target.preLoadRefreshLayout = null;
    target.titleBar = null;
    target.netErrorView = null;
    target.spaceHolder = null;

    this.target = null;
  }
}
