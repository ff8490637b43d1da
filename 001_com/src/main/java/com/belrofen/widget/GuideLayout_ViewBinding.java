/*
 * Wires a GuideLayout to its three child views by id and reads the notice height dimension into
 * the target's fields; unbind clears the view fields and the target, and may run once per binding.
 */
package com.belrofen.widget;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class GuideLayout_ViewBinding<T extends GuideLayout> implements Unbinder {
  protected T target;

  @UiThread
  public GuideLayout_ViewBinding(T target, View source) {
    this.target = target;

    // holeView is found as a plain View, so no type check applies to it.
    target.holeView = Utils.findRequiredView(source, R.id.iv_hole, "field 'holeView'");
    target.noticeView = Utils.findRequiredViewAsType(source, R.id.notice_view, "field 'noticeView'", ImageView.class);
    target.knowButton = Utils.findRequiredViewAsType(source, R.id.know_button, "field 'knowButton'", MiratiaTextView.class);

    Resources res = source.getResources();
    // getDimensionPixelSize converts the dimension to whole pixels for the current display.
    target.noticeHeight = res.getDimensionPixelSize(R.dimen.guide_notice_height);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.holeView = null;
    target.noticeView = null;
    target.knowButton = null;

    this.target = null;
  }
}
