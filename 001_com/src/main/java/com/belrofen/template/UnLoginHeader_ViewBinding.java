/*
 * Connects an UnLoginHeader to the views of its inflated layout for ButterKnife: the constructor
 * looks up every required view in source and stores it in the target's fields, and wires the login
 * button to onLoginBtnClicked. The three arrays are built in id order 1, 2, 3, so index i of
 * icons, titles, descs and layoutItems always refers to the same feature item. unbind reverses
 * this, nulling the fields and detaching the listener, and may run only once.
 */
package com.belrofen.template;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class UnLoginHeader_ViewBinding<T extends UnLoginHeader> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener, which holds a reference to the target.
   */
  private View loginBtnView;

  @UiThread
  public UnLoginHeader_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup throws when the id is absent or of the wrong type, naming the field in the
    // message.
    target.featureItemContainer = Utils.findRequiredViewAsType(source, R.id.feature_item_container, "field 'featureItemContainer'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onLoginBtnClicked'");
    loginBtnView = view;
    // The debouncing listener ignores clicks arriving right after a handled click, so a double tap
    // opens login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginBtnClicked();
      }
    });
    target.icons = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icons'", ImageView.class),
      Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icons'", ImageView.class),
      Utils.findRequiredViewAsType(source, R.id.icon3, "field 'icons'", ImageView.class)
    );
    target.titles = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.title1, "field 'titles'", MiratiaTextView.class),
      Utils.findRequiredViewAsType(source, R.id.title2, "field 'titles'", MiratiaTextView.class),
      Utils.findRequiredViewAsType(source, R.id.title3, "field 'titles'", MiratiaTextView.class)
    );
    target.descs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.desc1, "field 'descs'", MiratiaTextView.class),
      Utils.findRequiredViewAsType(source, R.id.desc2, "field 'descs'", MiratiaTextView.class),
      Utils.findRequiredViewAsType(source, R.id.desc3, "field 'descs'", MiratiaTextView.class)
    );
    target.layoutItems = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.layout_item1, "field 'layoutItems'"),
      Utils.findRequiredView(source, R.id.layout_item2, "field 'layoutItems'"),
      Utils.findRequiredView(source, R.id.layout_item3, "field 'layoutItems'")
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call fails here instead of touching
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.featureItemContainer = null;
    target.icons = null;
    target.titles = null;
    target.descs = null;
    target.layoutItems = null;

    // Removing the listener drops the anonymous class's hold on the target after unbinding.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;

    this.target = null;
  }
}
