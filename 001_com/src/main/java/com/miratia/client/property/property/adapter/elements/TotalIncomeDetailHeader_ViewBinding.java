/*
 * Connects a TotalIncomeDetailHeader to a view tree. The constructor finds each view by id,
 * assigns it into the header's fields, hooks the filter button to onFilterClicked, and loads two
 * strings from resources. unbind undoes this by nulling the view fields and removing the click
 * listener, and it can succeed only once per binding.
 */
package com.miratia.client.property.property.adapter.elements;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thh5container.ui.widget.webview.ChartWebview;

public class TotalIncomeDetailHeader_ViewBinding<T extends TotalIncomeDetailHeader> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener from the filter button.
   */
  private View view2131493040;

  @UiThread
  public TotalIncomeDetailHeader_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has the wrong type, and
    // names the field in the message.
    target.filterType = Utils.findRequiredViewAsType(source, R.id.filter_type, "field 'filterType'", MiratiaTextView.class);
    target.listTitleLayout = Utils.findRequiredView(source, R.id.list_title_layout, "field 'listTitleLayout'");
    target.dropDown = Utils.findRequiredViewAsType(source, R.id.drop_down, "field 'dropDown'", MiratiaTextView.class);
    target.chartTitle = Utils.findRequiredViewAsType(source, R.id.chart_title, "field 'chartTitle'", MiratiaTextView.class);
    target.mainIncome = Utils.findRequiredViewAsType(source, R.id.main_income, "field 'mainIncome'", MiratiaTextView.class);
    target.incomeDesc = Utils.findRequiredViewAsType(source, R.id.income_desc, "field 'incomeDesc'", MiratiaTextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.labelText = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelText'", MiratiaTextView.class);
    target.chartWebview = Utils.findRequiredViewAsType(source, R.id.chartWebview, "field 'chartWebview'", ChartWebview.class);
    view = Utils.findRequiredView(source, R.id.filter_btn, "method 'onFilterClicked'");
    view2131493040 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onFilterClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClicked();
      }
    });

    // The strings come from the source view's resources, so they follow that view's configuration.
    Resources res = source.getResources();
    target.pullChooseStr = res.getString(R.string.pull_choose_time);
    target.clickFoldStr = res.getString(R.string.click_fold);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only view fields are cleared; pullChooseStr and clickFoldStr keep their values.
    target.filterType = null;
    target.listTitleLayout = null;
    target.dropDown = null;
    target.chartTitle = null;
    target.mainIncome = null;
    target.incomeDesc = null;
    target.arrow = null;
    target.labelText = null;
    target.chartWebview = null;

    // Removing the listener stops the button holding a listener that references the header.
    view2131493040.setOnClickListener(null);
    view2131493040 = null;

    this.target = null;
  }
}
