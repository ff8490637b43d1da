/*
 * Binds PrivateFundContractListActviity's back image, state layout, list and next button from
 * source. Clicks on the back image and the next button go through debounced listeners to onBack
 * and onNext. Those two views are kept here so unbind can remove their listeners; unbind then
 * clears the target's fields and the target itself, and throws if it is called again.
 */
package com.miratia.client.trade.trade.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.button.THButton;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.trade.R;

public class PrivateFundContractListActviity_ViewBinding<T extends PrivateFundContractListActviity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view only so unbind can detach its listener; view2131493025 does the same for
   * the next button.
   */
  private View view2131492991;

  private View view2131493025;

  /**
   * Runs on the UI thread, and a missing id throws with the quoted field or method in its message.
   */
  @UiThread
  public PrivateFundContractListActviity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back image is both a field and a click target, so a single lookup is cast for the field
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onBack'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view2131492991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.dataStateLayout = Utils.findRequiredViewAsType(source, R.id.data_state_layout, "field 'dataStateLayout'", THDataStateLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", THRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'onNext'");
    target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", THButton.class);
    view2131493025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.dataStateLayout = null;
    target.recyclerView = null;
    target.nextButton = null;

    // Listeners are removed first because each captures target, and leaving them would keep the
    // activity reachable from its views.
    view2131492991.setOnClickListener(null);
    view2131492991 = null;
    view2131493025.setOnClickListener(null);
    view2131493025 = null;

    this.target = null;
  }
}
