/*
 * Shows a line of rate or error text (tv1), a line of trade info (tv2) and an underlined link to
 * the large remittance page. Error text and mark rate share tv1: an error is drawn in red and
 * takes priority, and a rate is drawn in gray only while no error is stored. errorMsg and markRate
 * are both kept so showMarlRate can redraw tv1 later. The whole view hides once both text lines
 * are gone.
 */
package com.miratia.client.trade.trade.widget;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.trade.R;
import com.miratia.client.trade.R2;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.SpanBuilder;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;

/**
 * 交易中费率相关view
 */
public class TradeRatioInfoView extends LinearLayout {

  @BindView(R2.id.tv1) MiratiaTextView tv1;
  @BindView(R2.id.tv2) MiratiaTextView tv2;
  /**
   * Red is used for error text and gray for the mark rate; both share tv1.
   */
  @ColorInt @BindColor(R2.color.primary) int redColor;
  @ColorInt @BindColor(R2.color.text_secondary) int grayColor;
  @BindView(R2.id.bigMoneyEntry)
  MiratiaTextView bigMoneyEntry;
  @BindString(R2.string.try_big_money_recharge_alert)
  String bigMoneyEntryAlert;
  /**
   * Stays false until setLargeRemittanceFlag receives "1".
   */
  private boolean openBigMoney;

  private String errorMsg;
  private CharSequence markRate;

  public TradeRatioInfoView(Context context) {
    this(context, null, 0);
  }

  public TradeRatioInfoView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TradeRatioInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    LayoutInflater.from(getContext()).inflate(R.layout.view_trade_rate_info, this, true);
    ButterKnife.bind(this, this);

    // The whole alert text is underlined so it reads as a link.
    SpannableString bigMoneyEntryText = new SpanBuilder(bigMoneyEntryAlert).setUnderline(bigMoneyEntryAlert).build();
    bigMoneyEntry.setText(bigMoneyEntryText);
  }

  @OnClick(R2.id.bigMoneyEntry)
  public void onBigMoneyEntryClicked() {
    String url = SLBUrl.LARGE_REMITTANCE_ENTRANCE;
    H5AndNativeSkipManager.getInstance().openNormalH5Page(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication(), url, "", true);
  }

  public void showBigMoneyEntry(boolean visibility) {
    // The entry shows only when both the caller and the flag allow it. For example,
    // showBigMoneyEntry(true) after setLargeRemittanceFlag("0") gives GONE. A later change to the
    // flag has no effect until this method is called again.
    bigMoneyEntry.setVisibility(visibility && openBigMoney ? VISIBLE : GONE);
  }


  /**
   * 显示错误信息
   */
  public void showError(String errorMsg) {
    // The error is stored even when it is empty, which clears it, so later setMarkRate calls know
    // whether tv1 is free.
    this.errorMsg = errorMsg;
    if(StringUtils.isEmpty(errorMsg)) {
      tv1.setVisibility(View.GONE);
      // The whole view is hidden only when the trade info line is also gone.
      if(View.GONE == tv2.getVisibility()) {
        this.setVisibility(View.GONE);
      }
    } else {
      this.setVisibility(View.VISIBLE);
      tv1.setVisibility(View.VISIBLE);
      tv1.setText(errorMsg);
      tv1.setTextColor(redColor);
    }
  }

  /**
   * 设置交易信息
   */
  public void setTradeInfo(String tradeInfo) {
    if(StringUtils.isEmpty(tradeInfo)) {
      tv2.setVisibility(GONE);
      if(View.GONE == tv1.getVisibility()) {
        this.setVisibility(GONE);
      }
    } else {
      this.setVisibility(View.VISIBLE);
      tv2.setVisibility(View.VISIBLE);
      tv2.setText(tradeInfo);
    }
  }

  /**
   * 设置费率
   */
  public void setMarkRate(CharSequence markRate) {
    this.markRate = markRate;
    // While an error is stored, the rate is only remembered, not shown, so the red error stays on
    // screen.
    if(StringUtils.isEmpty(errorMsg)) {
      if(StringUtils.isEmpty(markRate)) {
        tv1.setVisibility(View.GONE);
        if(View.GONE == tv2.getVisibility()) {
          this.setVisibility(View.GONE);
        }
      } else {
        this.setVisibility(View.VISIBLE);
        tv1.setVisibility(View.VISIBLE);
        tv1.setTextColor(grayColor);
        tv1.setText(markRate);
      }
    }
  }

  /**
   * With an error stored, the whole view is hidden, including tv2. Otherwise tv1 returns to gray
   * and shows the stored rate, or is hidden and emptied when there is no rate.
   */
  public void showMarlRate() {
    if(!StringUtils.isEmpty(errorMsg)) {
      this.setVisibility(GONE);
    } else {
      this.setVisibility(View.VISIBLE);
      tv1.setTextColor(grayColor);
      if(!StringUtils.isEmpty(markRate)) {
        this.setVisibility(View.VISIBLE);
        tv1.setVisibility(View.VISIBLE);
        tv1.setText(markRate);
      } else {
        tv1.setVisibility(View.GONE);
        tv1.setText("");
        if (View.GONE == tv2.getVisibility()) {
          this.setVisibility(View.GONE);
        }
      }
    }
  }

  public void clearErrorMsg() {
    // Only the field is reset; nothing on screen changes until setMarkRate or showMarlRate runs.
    this.errorMsg = "";
  }


  public void setLargeRemittanceFlag(String flag){
    // Only the exact string "1" turns the entry on; any other value, null included, turns it off.
    openBigMoney = "1".equals(flag);
  }
}
