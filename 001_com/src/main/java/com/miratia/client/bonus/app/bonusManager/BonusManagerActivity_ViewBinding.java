/*
 * Wires the views of a BonusManagerActivity layout into the activity's fields and connects its two
 * tab views to the tab click handlers. unbind undoes all of this. The constructor looks up each
 * view under the given source view by id. It keeps the two clickable views so that their listeners
 * can be removed later. unbind must run at most once after construction: it nulls every field it
 * set, removes both listeners and drops the target, so a second call throws.
 */
package com.miratia.client.bonus.app.bonusManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.bonus.app.R;
import com.miratia.client.bonus.app.bonusManager.widget.BonusManagerActionBar;
import com.miratia.client.bonus.app.bonusManager.widget.CoordinatorLayout;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.noticeview.CommonNoticeView;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class BonusManagerActivity_ViewBinding<T extends BonusManagerActivity> implements Unbinder {
  /**
   * Activity that receives the views. The constructor sets it and unbind resets it to null, which
   * unbind also uses as its already-unbound marker.
   */
  protected T target;

  /**
   * Kept only so that unbind can detach the left tab's listener. unbind nulls target.leftTabView,
   * which holds the same view, before it removes the listeners.
   */
  private View leftTabClickView;

  private View rightTabClickView;

  /**
   * Each lookup throws at once if the id is missing under source or its view is not of the named
   * class. A layout change that drops or retypes a view therefore fails here rather than later as
   * a null field. The description strings only feed those error messages.
   */
  @UiThread
  public BonusManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", BonusManagerActionBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", THSRefreshLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", RelativeLayout.class);
    target.headerBGImageView = Utils.findRequiredViewAsType(source, R.id.headerBGImageView, "field 'headerBGImageView'", MiratiaImageView.class);
    target.rewardValueTextView = Utils.findRequiredViewAsType(source, R.id.rewardValueTextView, "field 'rewardValueTextView'", MiratiaTextView.class);
    // The left tab is fetched once as a plain View so that one object serves both as the typed
    // field and as the click target. The message names both uses, so a failure points at either
    // one.
    view = Utils.findRequiredView(source, R.id.leftTabView, "field 'leftTabView' and method 'onClickTabLeft'");
    target.leftTabView = Utils.castView(view, R.id.leftTabView, "field 'leftTabView'", RelativeLayout.class);
    leftTabClickView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so quick double taps reach
    // onClickTabLeft once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabLeft();
      }
    });
    target.leftTabTextView = Utils.findRequiredViewAsType(source, R.id.leftTabTextView, "field 'leftTabTextView'", MiratiaTextView.class);
    target.leftTabRedPointView = Utils.findRequiredViewAsType(source, R.id.leftTabRedPointView, "field 'leftTabRedPointView'", MiratiaTextView.class);
    target.leftTabRedNewImageView = Utils.findRequiredViewAsType(source, R.id.leftTabRedNewImageView, "field 'leftTabRedNewImageView'", ImageView.class);
    // Stored as a plain View, so no class check is made on the tab's line view.
    target.leftTabLineView = Utils.findRequiredView(source, R.id.leftTabLineView, "field 'leftTabLineView'");
    // Same pattern as the left tab: one lookup feeds both the typed field and the click listener
    // that calls onClickTabRight.
    view = Utils.findRequiredView(source, R.id.rightTabView, "field 'rightTabView' and method 'onClickTabRight'");
    target.rightTabView = Utils.castView(view, R.id.rightTabView, "field 'rightTabView'", RelativeLayout.class);
    rightTabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabRight();
      }
    });
    target.rightTabTextView = Utils.findRequiredViewAsType(source, R.id.rightTabTextView, "field 'rightTabTextView'", MiratiaTextView.class);
    target.rightTabRedPointView = Utils.findRequiredViewAsType(source, R.id.rightTabRedPointView, "field 'rightTabRedPointView'", MiratiaTextView.class);
    target.rightTabRedNewImageView = Utils.findRequiredViewAsType(source, R.id.rightTabRedNewImageView, "field 'rightTabRedNewImageView'", ImageView.class);
    target.rightTabLineView = Utils.findRequiredView(source, R.id.rightTabLineView, "field 'rightTabLineView'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mNoticeView = Utils.findRequiredViewAsType(source, R.id.notice_view, "field 'mNoticeView'", CommonNoticeView.class);
  }

  /**
   * Clears the target's fields first and the listeners after, then drops the target itself.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here instead of running into views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionBar = null;
    target.mRefreshLayout = null;
    target.coordinatorLayout = null;
    target.headerLayout = null;
    target.headerBGImageView = null;
    target.rewardValueTextView = null;
    target.leftTabView = null;
    target.leftTabTextView = null;
    target.leftTabRedPointView = null;
    target.leftTabRedNewImageView = null;
    target.leftTabLineView = null;
    target.rightTabView = null;
    target.rightTabTextView = null;
    target.rightTabRedPointView = null;
    target.rightTabRedNewImageView = null;
    target.rightTabLineView = null;
    target.viewPager = null;
    target.mNoticeView = null;

    // Listeners are removed through the saved references because the target's tab fields are
    // already null at this point. Removing them also ends the anonymous listeners' hold on the
    // target.
    leftTabClickView.setOnClickListener(null);
    leftTabClickView = null;
    rightTabClickView.setOnClickListener(null);
    rightTabClickView = null;

    // Done last, so that the null check at the top catches every later call.
    this.target = null;
  }
}
