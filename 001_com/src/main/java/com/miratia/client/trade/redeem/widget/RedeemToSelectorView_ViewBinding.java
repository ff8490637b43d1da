/*
 * Binds a RedeemToSelectorView to its inflated layout with Butterknife. The constructor looks up
 * seven text and image views and two clickable layouts by id, stores them in the target's fields,
 * and attaches debounced click listeners that call onWalletChannelClick and onChannelClick. It
 * also reads a default bank name string. unbind reverses this by nulling the bound fields,
 * removing both listeners and clearing target, so a second unbind throws.
 */
package com.miratia.client.trade.redeem.widget;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class RedeemToSelectorView_ViewBinding<T extends RedeemToSelectorView> implements Unbinder {
  protected T target;

  /**
   * Holds the wallet channel layout only so that unbind can detach its click listener.
   */
  private View view7f0900b0;

  private View view7f0900ac;

  @UiThread
  public RedeemToSelectorView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another
    // class; the quoted text names the field in that error.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", MiratiaTextView.class);
    target.mWalletChannelDesTv = Utils.findRequiredViewAsType(source, R.id.wallet_channel_des_tv, "field 'mWalletChannelDesTv'", MiratiaTextView.class);
    target.mWalletChannelRecommendTv = Utils.findRequiredViewAsType(source, R.id.wallet_channel_recommend_tv, "field 'mWalletChannelRecommendTv'", MiratiaTextView.class);
    target.mWalletChannelLabelTv = Utils.findRequiredViewAsType(source, R.id.wallet_channel_label_tv, "field 'mWalletChannelLabelTv'", MiratiaTextView.class);
    target.mChannelIconIv = Utils.findRequiredViewAsType(source, R.id.channel_icon_iv, "field 'mChannelIconIv'", MiratiaImageView.class);
    target.mChannelNameTv = Utils.findRequiredViewAsType(source, R.id.channel_name_tv, "field 'mChannelNameTv'", MiratiaTextView.class);
    target.mChannelDesTv = Utils.findRequiredViewAsType(source, R.id.channel_des_tv, "field 'mChannelDesTv'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.wallet_channel_layout, "field 'mWalletChannelLayout' and method 'onWalletChannelClick'");
    target.mWalletChannelLayout = view;
    view7f0900b0 = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // rapid double tap calls onWalletChannelClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWalletChannelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.channel_layout, "field 'mChannelLayout' and method 'onChannelClick'");
    target.mChannelLayout = view;
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChannelClick();
      }
    });

    // The string is resolved once at bind time from the source view's resources.
    Resources res = source.getResources();
    target.mChannelDefaultName = res.getString(R.string.bankname_default);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mWalletChannelDesTv = null;
    target.mWalletChannelRecommendTv = null;
    target.mWalletChannelLabelTv = null;
    target.mChannelIconIv = null;
    target.mChannelNameTv = null;
    target.mChannelDesTv = null;
    target.mWalletChannelLayout = null;
    target.mChannelLayout = null;

    // Listeners are removed before the references are dropped, so the layouts no longer hold
    // anonymous listeners that capture target.
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;

    this.target = null;
  }
}
