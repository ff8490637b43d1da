/*
 * Binds ContractView's fields to the views inflated from view_contract. It finds contract_iv and
 * contract_tv, routes debounced clicks on the checkbox to onContract, and resolves text_primary
 * against the theme into mContractColor. unbind clears the view fields and the click listener, and
 * throws if called a second time.
 */
package com.miratia.client.trade.trade.widget.contract;

import android.content.Context;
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

public class ContractView_ViewBinding<T extends ContractView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view2131492926;

  @UiThread
  public ContractView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks contract_iv.
    view = Utils.findRequiredView(source, R.id.contract_iv, "field 'mContractIv' and method 'onContract'");
    target.mContractIv = Utils.castView(view, R.id.contract_iv, "field 'mContractIv'", MiratiaImageView.class);
    view2131492926 = view;
    // The debounced listener drops rapid repeat taps, so one tap toggles the checkbox once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContract();
      }
    });
    target.mContractTv = Utils.findRequiredViewAsType(source, R.id.contract_tv, "field 'mContractTv'", MiratiaTextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.mContractColor = Utils.getColor(res, theme, R.color.text_primary);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContractIv = null;
    target.mContractTv = null;

    view2131492926.setOnClickListener(null);
    view2131492926 = null;

    this.target = null;
  }
}
