/*
 * Connects a UserPersonalInfoActivity to its layout. The constructor looks up the pager, scroll
 * view and net error view by id and stores them in the target's fields. It also sends clicks on
 * the back image to target.onViewClicked through a debouncing listener. unbind undoes each of
 * these steps and then drops the target, so it can run only once for each binding; a second call
 * throws.
 */
package com.miratia.client.userlogin.userAuth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.NetErrorView;
import com.miratia.client.thcommonui.api.scrollview.MiratiaVerticalScrollView;
import com.miratia.client.thcommonui.api.viewpager.wrappingviewpager.WrappingViewPager;
import com.miratia.client.userlogin.app.R;

public class UserPersonalInfoActivity_ViewBinding<T extends UserPersonalInfoActivity> implements Unbinder {
  protected T target;

  private View imgBackView;

  @UiThread
  public UserPersonalInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not under source or the view is not of the given
    // class, and the quoted text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", WrappingViewPager.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MiratiaVerticalScrollView.class);
    target.netErrorView = Utils.findRequiredViewAsType(source, R.id.net_error_view, "field 'netErrorView'", NetErrorView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
    // Kept so that unbind can remove the click listener it sets here.
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onViewClicked();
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
    // The target is nulled at the end of unbind, so this check turns a repeated unbind into an
    // IllegalStateException instead of a silent second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.scrollView = null;
    target.netErrorView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;

    this.target = null;
  }
}
