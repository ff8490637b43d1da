/*
 * Binds the annotated fields of TodayPageFragment. The constructor finds each of seven views by
 * id, checking its type, and reads three colors through the inflated view's resources and theme.
 * unbind clears the seven view references and the target, and a repeated call throws.
 */
package com.belrofen.ui;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.NetErrorView;
import com.miratia.client.thcommonui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thcommonui.api.refreshlayout.SimpleRefreshLayout;
import com.belrofen.template.TopBar;

public class TodayPageFragment_ViewBinding<T extends TodayPageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TodayPageFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mainList = Utils.findRequiredViewAsType(source, R.id.main_list, "field 'mainList'", THHeaderAndFooterRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SimpleRefreshLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.netErrorLayout = Utils.findRequiredViewAsType(source, R.id.netErrorLayout, "field 'netErrorLayout'", LinearLayout.class);
    target.netErrorView = Utils.findRequiredViewAsType(source, R.id.net_error_view, "field 'netErrorView'", NetErrorView.class);
    // Unlike the unlogged-in binding, spaceHolder here must be a Space and is type-checked.
    target.spaceHolder = Utils.findRequiredViewAsType(source, R.id.space_holder, "field 'spaceHolder'", Space.class);
    target.headerBGLayout = Utils.findRequiredViewAsType(source, R.id.headerBGLayout, "field 'headerBGLayout'", FrameLayout.class);
    // Colors are resolved with the source view's context, so theme-dependent values follow that
    // context's theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.blueColor1 = Utils.getColor(res, theme, R.color.blue_color_1);
    target.whiteColor = Utils.getColor(res, theme, R.color.white);
    target.dividerColor = Utils.getColor(res, theme, R.color.default_bg);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes unbind usable exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only view references are cleared; blueColor1, whiteColor and dividerColor keep their int
    // values.
    target.mainList = null;
    target.refreshLayout = null;
    target.topBar = null;
    target.netErrorLayout = null;
    target.netErrorView = null;
    target.spaceHolder = null;
    target.headerBGLayout = null;

    this.target = null;
  }
}
