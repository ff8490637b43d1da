/*
 * Binds a FundConversionActivity to its inflated layout. The constructor fills the activity's view
 * fields by id, attaches debounced click listeners that call onContract, onNext and onBack, and
 * copies two string resources into the activity. Clickable views are kept here so unbind can
 * detach their listeners. unbind clears the view fields and throws if it is called a second time.
 */
package com.miratia.client.trade.trade.ui;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;
import com.miratia.client.trade.trade.widget.ChannelSelectionView;
import com.miratia.client.trade.trade.widget.FundConversionView;
import com.miratia.client.trade.trade.widget.InputView;

public class FundConversionActivity_ViewBinding<T extends FundConversionActivity> implements Unbinder {
  protected T target;

  private View contractIvClickView;

  private View nextBtnClickView;

  private View backClickView;

  /**
   * Every lookup is required, so a missing id or a wrong view class throws with the quoted field
   * name rather than leaving the field null.
   */
  @UiThread
  public FundConversionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.fundConversionView = Utils.findRequiredViewAsType(source, R.id.fund_conversion_view, "field 'fundConversionView'", FundConversionView.class);
    target.channelSelectionView = Utils.findRequiredViewAsType(source, R.id.channel_view, "field 'channelSelectionView'", ChannelSelectionView.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'inputView'", InputView.class);
    target.contractLayout = Utils.findRequiredViewAsType(source, R.id.contract_layout, "field 'contractLayout'", RelativeLayout.class);
    target.contractTv = Utils.findRequiredViewAsType(source, R.id.contract_tv, "field 'contractTv'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.contract_iv, "field 'contractIv' and method 'onContract'");
    target.contractIv = Utils.castView(view, R.id.contract_iv, "field 'contractIv'", MiratiaImageView.class);
    contractIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContract();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onNext'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", MiratiaButton.class);
    nextBtnClickView = view;
    // onNext and onBack receive the tapped view, while onContract takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBack'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    // The agree text and the agreement title are read once here. setContractView later compares a
    // clicked span's text against mHighRiskAgreement.
    Resources res = source.getResources();
    target.mAgreeString = res.getString(R.string.agree);
    target.mHighRiskAgreement = res.getString(R.string.highriskfund_agreenment);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only view fields are cleared, so the two strings stay set on the activity.
    target.scrollView = null;
    target.fundConversionView = null;
    target.channelSelectionView = null;
    target.inputView = null;
    target.contractLayout = null;
    target.contractTv = null;
    target.contractIv = null;
    target.nextBtn = null;

    // Detaching the listeners ends their references to target before this object drops the views
    // and then target.
    contractIvClickView.setOnClickListener(null);
    contractIvClickView = null;
    nextBtnClickView.setOnClickListener(null);
    nextBtnClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;

    this.target = null;
  }
}
