/*
 * Binds the views of a bonus detail screen to fields of the given activity and wires two click
 * handlers, then undoes both on unbind. The constructor finds each required view by id under
 * source and casts it to the field's type. It also keeps the two clickable views so unbind can
 * detach their listeners. After construction, unbind may run once; a second call throws because
 * target is cleared at its end.
 */
package com.miratia.client.bonus.app.bonusManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.bonus.app.R;
import com.miratia.client.bonus.app.bonusManager.widget.BonusDetailButton;
import com.miratia.client.bonus.app.bonusManager.widget.BonusDetailDirectInvestView;
import com.miratia.client.bonus.app.bonusManager.widget.BonusDetailExpandView;
import com.miratia.client.bonus.app.bonusManager.widget.BonusDetailTimelineView;
import com.miratia.client.bonus.app.bonusManager.widget.ExperiCashProfitView;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class BonusDetailActivity_ViewBinding<T extends BonusDetailActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept so unbind can still reach this view's listener after the activity field is nulled.
   */
  private View tvFundNameView;

  /**
   * imgBack has no field on the activity, so this reference is the only way unbind can reach it.
   */
  private View imgBackView;

  @UiThread
  public BonusDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MiratiaTextView.class);
    target.thDataStateLayout = Utils.findRequiredViewAsType(source, R.id.thDataStateLayout, "field 'thDataStateLayout'", THDataStateLayout.class);
    target.imgCardType = Utils.findRequiredViewAsType(source, R.id.imgCardType, "field 'imgCardType'", ImageView.class);
    // tvFundName is both a field and a click target, so it is found once as a plain View, then
    // cast, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tvFundName, "field 'tvFundName' and method 'onClickFundName'");
    target.tvFundName = Utils.castView(view, R.id.tvFundName, "field 'tvFundName'", MiratiaTextView.class);
    tvFundNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed through unchanged to the activity's handler.
        target.onClickFundName(p0);
      }
    });
    target.tvBonusTitle = Utils.findRequiredViewAsType(source, R.id.tvBonusTitle, "field 'tvBonusTitle'", MiratiaTextView.class);
    target.tvBonusSubTitle = Utils.findRequiredViewAsType(source, R.id.tvBonusSubTitle, "field 'tvBonusSubTitle'", MiratiaTextView.class);
    target.tvBonusValueTitle = Utils.findRequiredViewAsType(source, R.id.tvBonusValueTitle, "field 'tvBonusValueTitle'", MiratiaTextView.class);
    target.tvBonusValue = Utils.findRequiredViewAsType(source, R.id.tvBonusValue, "field 'tvBonusValue'", MiratiaTextView.class);
    target.experiCashProfitView = Utils.findRequiredViewAsType(source, R.id.experiCashProfitView, "field 'experiCashProfitView'", ExperiCashProfitView.class);
    target.bonusDetailButton = Utils.findRequiredViewAsType(source, R.id.bonusDetailButton, "field 'bonusDetailButton'", BonusDetailButton.class);
    target.bonusDetailDirectInvestView = Utils.findRequiredViewAsType(source, R.id.bonusDetailDirectInvestView, "field 'bonusDetailDirectInvestView'", BonusDetailDirectInvestView.class);
    target.bonusDetailExpandView = Utils.findRequiredViewAsType(source, R.id.bonusDetailExpandView, "field 'bonusDetailExpandView'", BonusDetailExpandView.class);
    target.bonusDetailTimelineView = Utils.findRequiredViewAsType(source, R.id.bonusDetailTimelineView, "field 'bonusDetailTimelineView'", BonusDetailTimelineView.class);
    // The description names only the method because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClickImgBack'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImgBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind instead of silently repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the bound views.
    target.tvTitle = null;
    target.thDataStateLayout = null;
    target.imgCardType = null;
    target.tvFundName = null;
    target.tvBonusTitle = null;
    target.tvBonusSubTitle = null;
    target.tvBonusValueTitle = null;
    target.tvBonusValue = null;
    target.experiCashProfitView = null;
    target.bonusDetailButton = null;
    target.bonusDetailDirectInvestView = null;
    target.bonusDetailExpandView = null;
    target.bonusDetailTimelineView = null;

    // Each anonymous listener captures target, so removing it drops the view's link back to the
    // activity.
    tvFundNameView.setOnClickListener(null);
    tvFundNameView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    // Cleared last so any later unbind call reaches the guard above.
    this.target = null;
  }
}
