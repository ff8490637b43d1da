/*
 * Binds HuobiIncomeUnitFragment's three annotated views from a source view and routes the
 * look-more button's clicks to the fragment's onViewClick. The constructor writes straight into
 * the fragment's package-visible fields. unbind sets them back to null and detaches the click
 * listener. One instance can be unbound only once.
 */
package com.miratia.client.thcommonui.api.fundview.incomeunit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.listview.NoScrollListView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class HuobiIncomeUnitFragment_ViewBinding<T extends HuobiIncomeUnitFragment> implements Unbinder {
  protected T target;

  private View lookMoreBtnView;

  @UiThread
  public HuobiIncomeUnitFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Butter Knife's required lookups throw if the id is missing from the source view, naming the
    // field in the message.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", NoScrollListView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.imgNoData, "field 'imgNoData'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lookMoreBtn, "field 'lookMoreBtn' and method 'onViewClick'");
    target.lookMoreBtn = Utils.castView(view, R.id.lookMoreBtn, "field 'lookMoreBtn'", MiratiaTextView.class);
    // The button view is kept so unbind can remove its listener even after the fragment's field is
    // cleared.
    lookMoreBtnView = view;
    // Butter Knife's debouncing listener ignores clicks that follow one another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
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
    // A null target marks a binding already released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.imgNoData = null;
    target.lookMoreBtn = null;

    // Dropping the listener stops the button from keeping a reference to the fragment through the
    // anonymous class.
    lookMoreBtnView.setOnClickListener(null);
    lookMoreBtnView = null;

    this.target = null;
  }
}
