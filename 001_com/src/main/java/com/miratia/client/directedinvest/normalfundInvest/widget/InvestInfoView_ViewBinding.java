/*
 * Binds each view field of an InvestInfoView to its view in an inflated layout and loads six color
 * values resolved against the current theme, then clears the view fields again in unbind. The
 * constructor runs on the UI thread after the layout exists, and unbind can succeed only once,
 * because it nulls its target reference and a second call throws.
 */
package com.miratia.client.directedinvest.normalfundInvest.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class InvestInfoView_ViewBinding<T extends InvestInfoView> implements Unbinder {
  /**
   * Holds the bound view until unbind; null means the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public InvestInfoView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, using the description string to name the field, so the layout must contain every id
    // bound below.
    target.fundInfoLayout = Utils.findRequiredViewAsType(source, R.id.fundInfoLayout, "field 'fundInfoLayout'", RelativeLayout.class);
    target.detailStatusTextView = Utils.findRequiredViewAsType(source, R.id.detail_status_textView, "field 'detailStatusTextView'", MiratiaTextView.class);
    target.tagTextView = Utils.findRequiredViewAsType(source, R.id.tagTextView, "field 'tagTextView'", MiratiaTextView.class);
    target.planNameTextView = Utils.findRequiredViewAsType(source, R.id.planNameTextView, "field 'planNameTextView'", MiratiaTextView.class);
    target.dataAndMoneyTextView = Utils.findRequiredViewAsType(source, R.id.dataAndMoneyTextView, "field 'dataAndMoneyTextView'", MiratiaTextView.class);
    target.bankNameTextView = Utils.findRequiredViewAsType(source, R.id.bankNameTextView, "field 'bankNameTextView'", MiratiaTextView.class);
    target.fundNameTextView = Utils.findRequiredViewAsType(source, R.id.fundNameTextView, "field 'fundNameTextView'", MiratiaTextView.class);
    target.signTimeTextView = Utils.findRequiredViewAsType(source, R.id.signTimeTextView, "field 'signTimeTextView'", MiratiaTextView.class);
    target.targetProfitTextView = Utils.findRequiredViewAsType(source, R.id.targetProfitTextView, "field 'targetProfitTextView'", MiratiaTextView.class);
    target.holdProfitTextView = Utils.findRequiredViewAsType(source, R.id.holdProfitTextView, "field 'holdProfitTextView'", MiratiaTextView.class);
    target.layoutProfit = Utils.findRequiredViewAsType(source, R.id.layoutProfit, "field 'layoutProfit'", LinearLayout.class);
    target.totalInvestMoneyTextView = Utils.findRequiredViewAsType(source, R.id.totalInvestMoneyTextView, "field 'totalInvestMoneyTextView'", MiratiaTextView.class);
    target.totalInvestDayTextView = Utils.findRequiredViewAsType(source, R.id.totalInvestDayTextView, "field 'totalInvestDayTextView'", MiratiaTextView.class);
    target.totalInvestAmountTextView = Utils.findRequiredViewAsType(source, R.id.totalInvestAmountTextView, "field 'totalInvestAmountTextView'", MiratiaTextView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", MiratiaTextView.class);
    target.investRecordTextView = Utils.findRequiredViewAsType(source, R.id.investRecordTextView, "field 'investRecordTextView'", MiratiaTextView.class);
    target.planTextLayout = Utils.findRequiredViewAsType(source, R.id.planTextLayout, "field 'planTextLayout'", LinearLayout.class);
    target.investPlanTextView = Utils.findRequiredViewAsType(source, R.id.investPlanTextView, "field 'investPlanTextView'", MiratiaTextView.class);

    // Colors are resolved through the source view's own context and theme, so themed values apply,
    // and they are stored as plain ints rather than as views.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.textPrimary = Utils.getColor(res, theme, R.color.text_primary);
    target.textSecondary = Utils.getColor(res, theme, R.color.text_secondary);
    target.textSecondaryLight = Utils.getColor(res, theme, R.color.text_secondary_light);
    target.primary = Utils.getColor(res, theme, R.color.primary);
    target.primaryLight = Utils.getColor(res, theme, R.color.primary_lieght);
    target.textRiseBg = Utils.getColor(res, theme, R.color.text_rise_bg);
  }

  /**
   * Subclasses that override unbind must call this version so these fields are still cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards a second unbind, which would otherwise silently null fields on a view already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only view references are nulled; the color ints set in the constructor keep their values.
    target.fundInfoLayout = null;
    target.detailStatusTextView = null;
    target.tagTextView = null;
    target.planNameTextView = null;
    target.dataAndMoneyTextView = null;
    target.bankNameTextView = null;
    target.fundNameTextView = null;
    target.signTimeTextView = null;
    target.targetProfitTextView = null;
    target.holdProfitTextView = null;
    target.layoutProfit = null;
    target.totalInvestMoneyTextView = null;
    target.totalInvestDayTextView = null;
    target.totalInvestAmountTextView = null;
    target.noDataView = null;
    target.investRecordTextView = null;
    target.planTextLayout = null;
    target.investPlanTextView = null;

    // Dropping the target releases the view and arms the guard above for any later call.
    this.target = null;
  }
}
