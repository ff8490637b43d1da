/*
 * Binds a PropertyLayout. The constructor finds the three text views, the income layout and the
 * tab view in the source view, and hooks a debounced click on the income layout to onNewestIncome.
 * It then reads three colours and the default amount string from the source view's resources and
 * theme. unbind nulls the view fields, detaches the listener and clears the target, and leaves the
 * colour and string fields unchanged.
 */
package com.miratia.client.property.monetary.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PropertyLayout_ViewBinding<T extends PropertyLayout> implements Unbinder {
  protected T target;

  /**
   * Holds the income layout so that unbind can remove its listener after the field is nulled.
   */
  private View view2131493334;

  @UiThread
  public PropertyLayout_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTotalAssetsTv = Utils.findRequiredViewAsType(source, R.id.total_assets_tv, "field 'mTotalAssetsTv'", MiratiaTextView.class);
    // Fetched untyped once, then used both for the typed field and for the click handler; the
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.total_newest_income_layout, "field 'mTotalNewestIncomeLayout' and method 'onNewestIncome'");
    target.mTotalNewestIncomeLayout = Utils.castView(view, R.id.total_newest_income_layout, "field 'mTotalNewestIncomeLayout'", LinearLayout.class);
    view2131493334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewestIncome();
      }
    });
    target.mTotalNewestIncomeTv = Utils.findRequiredViewAsType(source, R.id.total_newest_income_tv, "field 'mTotalNewestIncomeTv'", MiratiaTextView.class);
    target.mTBCTv = Utils.findRequiredViewAsType(source, R.id.tbc_tv, "field 'mTBCTv'", MiratiaTextView.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.property_tab_view, "field 'mTabView'", PropertyTabView.class);

    // Resources and theme come from the source view's context, so theme-dependent colours resolve
    // against that context.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.mGreaterColor = Utils.getColor(res, theme, R.color.text_rise);
    target.mEqualColor = Utils.getColor(res, theme, R.color.text_secondary_light);
    target.mLowerColor = Utils.getColor(res, theme, R.color.text_fall);
    target.mAmountDefault = res.getString(R.string.amount_default);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTotalAssetsTv = null;
    target.mTotalNewestIncomeLayout = null;
    target.mTotalNewestIncomeTv = null;
    target.mTBCTv = null;
    target.mTabView = null;

    view2131493334.setOnClickListener(null);
    view2131493334 = null;

    this.target = null;
  }
}
