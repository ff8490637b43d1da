/*
 * Binds a DirectedInvestBonusView to its children. The constructor looks up six required views by
 * id, stores them in the view's fields and routes clicks on the rule text to onClickTvRule through
 * a debouncing listener. unbind reverses this once by clearing the fields and the rule text's
 * listener; a second call throws IllegalStateException.
 */
package com.miratia.client.directedinvest.normalfundInvest.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;

public class DirectedInvestBonusView_ViewBinding<T extends DirectedInvestBonusView> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can detach the click listener from the rule text.
   */
  private View tvRuleView;

  @UiThread
  public DirectedInvestBonusView_ViewBinding(final T target, View source) {
    this.target = target;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MiratiaTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", MiratiaTextView.class);
    // Looked up as a plain View so one instance gets the field, the listener and the unbind
    // reference; the lookup fails with the quoted description if the id is missing.
    View view = Utils.findRequiredView(source, R.id.tvRule, "field 'tvRule' and method 'onClickTvRule'");
    target.tvRule = Utils.castView(view, R.id.tvRule, "field 'tvRule'", MiratiaTextView.class);
    tvRuleView = view;
    // The debouncing listener drops rapid repeated taps, so a quick double tap on the rule does
    // not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTvRule(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", THRecyclerView.class);
    target.notificationIconImageView = Utils.findRequiredViewAsType(source, R.id.notificationIconImageView, "field 'notificationIconImageView'", ImageView.class);
    target.notificationTextView = Utils.findRequiredViewAsType(source, R.id.notificationTextView, "field 'notificationTextView'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvDate = null;
    target.tvRule = null;
    target.recyclerView = null;
    target.notificationIconImageView = null;
    target.notificationTextView = null;

    // Detaching the listener drops the anonymous class that captures target, and clearing target
    // last makes a repeated unbind fail at the check above.
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;

    this.target = null;
  }
}
