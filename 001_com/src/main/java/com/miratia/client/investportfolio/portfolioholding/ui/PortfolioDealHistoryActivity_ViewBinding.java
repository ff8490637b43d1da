/*
 * Connects PortfolioDealHistoryActivity's title, refresh layout, state layout and list view to
 * their ids in the source view, and routes back-button clicks to onBack; unbind reverses this. The
 * views must exist when the constructor runs, and unbind can run only once.
 */
package com.miratia.client.investportfolio.portfolioholding.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.investportfolio.app.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PortfolioDealHistoryActivity_ViewBinding<T extends PortfolioDealHistoryActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public PortfolioDealHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup is cast to the field type; the quoted text names the field in the error
    // raised if the id is missing.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_middle, "field 'titleTv'", MiratiaTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", THRefreshLayout.class);
    target.dataStateLayout = Utils.findRequiredViewAsType(source, R.id.data_state_layout, "field 'dataStateLayout'", THDataStateLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    View view = Utils.findRequiredView(source, R.id.action_bar_back, "method 'onBack'");
    backView = view;
    // Debounced clicks call onBack; the view is kept in backView so unbind can clear the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind has already run, so a repeat call throws before it reaches the
    // nulled backView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.refreshLayout = null;
    target.dataStateLayout = null;
    target.listView = null;

    // Removing the listener releases the target reference it captured.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
