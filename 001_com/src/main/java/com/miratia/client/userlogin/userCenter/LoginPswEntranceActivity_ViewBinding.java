/*
 * Connects LoginPswEntranceActivity to its layout. It fills the title view, wires the back,
 * get-password and modify-password views to onViewClicked, and reads the title string from
 * resources. Each clickable view is kept in a field so that unbind can remove its listener. unbind
 * clears the title field, detaches all three listeners and drops the target, and it throws if
 * called twice.
 */
package com.miratia.client.userlogin.userCenter;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MarqueeTextView;
import com.miratia.client.userlogin.app.R;

public class LoginPswEntranceActivity_ViewBinding<T extends LoginPswEntranceActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  private View view2131492975;

  private View view2131492959;

  private View view2131493020;

  @UiThread
  public LoginPswEntranceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", MarqueeTextView.class);
    // Only the click method is bound here, so the view is looked up but not cast or stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
    view2131492975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Same pattern as the back view. Its description string names only the method, because no
    // field holds this view.
    view = Utils.findRequiredView(source, R.id.getPsdLayout, "method 'onViewClicked'");
    view2131492959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.modifyPsdLayout, "method 'onViewClicked'");
    view2131493020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    // The string is read from the source view's resources once, at bind time.
    Resources res = source.getResources();
    target.modifyLoginPsdString = res.getString(R.string.modify_user_psw);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the listener views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewTitle = null;

    // Removing each listener releases the captured target from the view.
    view2131492975.setOnClickListener(null);
    view2131492975 = null;
    view2131492959.setOnClickListener(null);
    view2131492959 = null;
    view2131493020.setOnClickListener(null);
    view2131493020 = null;

    // modifyLoginPsdString is not reset, because it holds a plain string and not a view.
    this.target = null;
  }
}
