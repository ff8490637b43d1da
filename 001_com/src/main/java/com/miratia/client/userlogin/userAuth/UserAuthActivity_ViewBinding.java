/*
 * Connects UserAuthActivity's annotated members to its layout. The constructor fetches the step
 * indicator and pager with type checks, and Utils fails at once if either is missing or has the
 * wrong type. It also wires imgBack to onClickBack through a debouncing listener and copies the
 * step-label string array. unbind must be called only once: it clears the two views and the click
 * listener and releases the target.
 */
package com.miratia.client.userlogin.userAuth;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thlaunchercomui.api.viewpager.THViewPager;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userAuth.widget.UserAuthStepIndicator;

public class UserAuthActivity_ViewBinding<T extends UserAuthActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener that the constructor attached.
   */
  private View view2131492975;

  @UiThread
  public UserAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.stepIndicator = Utils.findRequiredViewAsType(source, R.id.stepIndicator, "field 'stepIndicator'", UserAuthStepIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", THViewPager.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClickBack'");
    view2131492975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack();
      }
    });
    Resources res = source.getResources();
    // The label array is copied once at bind time, and unbind leaves it set.
    target.stepIndicatorRes = res.getStringArray(R.array.user_auth_4_step_label);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stepIndicator = null;
    target.viewPager = null;

    view2131492975.setOnClickListener(null);
    view2131492975 = null;

    this.target = null;
  }
}
