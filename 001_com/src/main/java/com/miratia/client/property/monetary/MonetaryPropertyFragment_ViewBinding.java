/*
 * Fills the fragment's bound fields at creation: it finds each required view by id, casts it to
 * the field's type, hooks the buy and sell buttons to onSave and onRedeem through debounced
 * listeners, and reads the drawable and colours through the source view's context and theme.
 * unbind nulls the view fields, detaches the two click listeners and drops the target, and can
 * succeed only once.
 */
package com.miratia.client.property.monetary;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.noticeview.CommonNoticeView;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THHeaderAndFooterRecyclerView;

public class MonetaryPropertyFragment_ViewBinding<T extends MonetaryPropertyFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener even after the fragment's field is nulled.
   */
  private View redeemView;

  private View saveView;

  @UiThread
  public MonetaryPropertyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", THDataStateLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", THSRefreshLayout.class);
    target.mNoticeView = Utils.findRequiredViewAsType(source, R.id.notice_view, "field 'mNoticeView'", CommonNoticeView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", THHeaderAndFooterRecyclerView.class);
    View view;
    // findRequiredView throws if the id is missing; the message string names the field and method
    // for that error.
    view = Utils.findRequiredView(source, R.id.redeem_tv, "field 'mRedeemTv' and method 'onRedeem'");
    target.mRedeemTv = Utils.castView(view, R.id.redeem_tv, "field 'mRedeemTv'", MiratiaTextView.class);
    redeemView = view;
    // A debouncing listener ignores repeated clicks in quick succession, so a double tap starts
    // one status query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedeem();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'mSaveTv' and method 'onSave'");
    target.mSaveTv = Utils.castView(view, R.id.save_tv, "field 'mSaveTv'", MiratiaTextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    // Resources come from the source view's context, so colours and the drawable resolve against
    // its current theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.mRedeemEnableBackgroundDrawable = Utils.getDrawable(res, theme, R.drawable.bg_monetary_out_btn);
    target.mSaveEnableTextColor = Utils.getColor(res, theme, R.color.white);
    target.mSaveEnableBackgroundColor = Utils.getColor(res, theme, R.color.primary);
    target.mRedeemEnableTextColor = Utils.getColor(res, theme, R.color.text_primary);
    target.mSaveRedeemDisableTextColor = Utils.getColor(res, theme, R.color.text_secondary);
    target.mSaveRedeemDisableBackgroundColor = Utils.getColor(res, theme, R.color.divider);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of failing on already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only view fields are cleared; the resource fields keep their values.
    target.mStateLayout = null;
    target.mRefreshLayout = null;
    target.mNoticeView = null;
    target.mListView = null;
    target.mRedeemTv = null;
    target.mSaveTv = null;

    redeemView.setOnClickListener(null);
    redeemView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    // Clearing target is what makes a later unbind call throw.
    this.target = null;
  }
}
