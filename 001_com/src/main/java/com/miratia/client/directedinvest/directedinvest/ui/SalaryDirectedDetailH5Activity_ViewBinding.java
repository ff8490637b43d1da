/*
 * Connects SalaryDirectedDetailH5Activity's annotated fields and click handler to the views of a
 * given layout, and later undoes that wiring. The constructor finds each required view and assigns
 * it to the matching activity field. For the four clickable views it also keeps the view in a
 * field and installs a debouncing listener that forwards to onViewClicked. unbind clears the
 * activity's fields, removes those listeners and drops the target, and it can run only once.
 */
package com.miratia.client.directedinvest.directedinvest.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.customerview.ContactCustomerServiceView;
import com.miratia.client.thcommonui.api.textview.MarqueeTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class SalaryDirectedDetailH5Activity_ViewBinding<T extends SalaryDirectedDetailH5Activity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  protected T target;

  /**
   * These four fields keep the clickable views so that unbind can detach their listeners.
   */
  private View view1091043358;

  private View view1091043359;

  private View view1091043361;

  private View view1091043363;

  @UiThread
  public SalaryDirectedDetailH5Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so the layout must contain
    // every bound id.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view1091043358 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding, so one burst
    // of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreButton, "field 'moreButton' and method 'onViewClicked'");
    target.moreButton = Utils.castView(view, R.id.moreButton, "field 'moreButton'", MiratiaTextView.class);
    view1091043359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call, and no field is kept for
    // them here.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", MarqueeTextView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layoutParent, "field 'layoutParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.contactCustomerServiceView, "field 'contactCustomerServiceView' and method 'onViewClicked'");
    target.contactCustomerServiceView = Utils.castView(view, R.id.contactCustomerServiceView, "field 'contactCustomerServiceView'", ContactCustomerServiceView.class);
    view1091043361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fundBuyButton, "field 'fundBuyButton' and method 'onViewClicked'");
    target.fundBuyButton = Utils.castView(view, R.id.fundBuyButton, "field 'fundBuyButton'", MiratiaTextView.class);
    view1091043363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomlayout, "field 'bottomLayout'", LinearLayout.class);
    if (Boolean.FALSE) Log.v("hackbyte ", ClassVerifier.class.toString());
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.moreButton = null;
    target.textViewTitle = null;
    target.layoutParent = null;
    target.contactCustomerServiceView = null;
    target.fundBuyButton = null;
    target.bottomLayout = null;
    // Removing the listeners stops these views from holding a reference back to the activity.
    view1091043358.setOnClickListener(null);
    view1091043358 = null;
    view1091043359.setOnClickListener(null);
    view1091043359 = null;
    view1091043361.setOnClickListener(null);
    view1091043361 = null;
    view1091043363.setOnClickListener(null);
    view1091043363 = null;

    this.target = null;
  }
}
