/*
 * Connects FundFreezeExplainDialogFragment to its layout by finding submitButton in the source
 * view, storing it into the target's field, and routing its clicks to onViewClick through a
 * debouncing listener. The button is also kept in its own field so unbind can remove the listener
 * after the target's field is cleared.
 */
package com.miratia.client.directedinvest.fundfreeze.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.button.MiratiaButton;

public class FundFreezeExplainDialogFragment_ViewBinding<T extends FundFreezeExplainDialogFragment> implements Unbinder {
  protected T target;

  private View view1091043401;

  @UiThread
  public FundFreezeExplainDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field if submitButton is absent from the layout.
    view = Utils.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'onViewClick'");
    target.submitButton = Utils.castView(view, R.id.submitButton, "field 'submitButton'", MiratiaButton.class);
    view1091043401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) Log.v("hackbyte ", ClassVerifier.class.toString());
      }

      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    if (Boolean.FALSE) Log.v("hackbyte ", ClassVerifier.class.toString());
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.submitButton = null;

    // Removing the listener drops its reference to the dialog fragment.
    view1091043401.setOnClickListener(null);
    view1091043401 = null;

    this.target = null;
  }
}
