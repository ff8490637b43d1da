/*
 * Binds the popup's RecyclerView field and its background color from the inflated content view;
 * unbind nulls the list field once and throws if called again.
 */
package com.miratia.client.fund.app.heightend;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.fund.app.R;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;

public class HeightEndFundFilterPopupWindow_ViewBinding<T extends HeightEndFundFilterPopupWindow> implements Unbinder {
  protected T target;

  @UiThread
  public HeightEndFundFilterPopupWindow_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", THRecyclerView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // bgColor is read with the theme of the view's context.
    target.bgColor = Utils.getColor(res, theme, R.color.black_alpha);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRecyclerView = null;

    this.target = null;
  }
}
