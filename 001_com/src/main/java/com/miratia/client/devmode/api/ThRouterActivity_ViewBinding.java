/*
 * Connects ThRouterActivity to its layout. The constructor looks up both text views by id and
 * stores them in the activity's fields. It also finds the init and generate buttons and gives each
 * a debounced listener that calls onInitClicked or onGenerateClicked. unbind reverses every step.
 */
package com.miratia.client.devmode.api;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ThRouterActivity_ViewBinding<T extends ThRouterActivity> implements Unbinder
{
  protected T target;

  /**
   * This field keeps the init button and the next one keeps the generate button, so that unbind
   * can detach their listeners.
   */
  private View view2131492904;

  private View view2131492889;

  @UiThread
  public ThRouterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.activityRoutes = Utils.findRequiredViewAsType(source, R.id.activity_routes, "field 'activityRoutes'", MiratiaTextView.class);
    target.formerRoutes = Utils.findRequiredViewAsType(source, R.id.former_routes, "field 'formerRoutes'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.init, "method 'onInitClicked'");
    view2131492904 = view;
    // DebouncingOnClickListener is Butter Knife's click listener that ignores rapid repeated
    // clicks, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onInitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.generate, "method 'onGenerateClicked'");
    view2131492889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onGenerateClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of unbind, so a second call fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityRoutes = null;
    target.formerRoutes = null;

    view2131492904.setOnClickListener(null);
    view2131492904 = null;
    view2131492889.setOnClickListener(null);
    view2131492889 = null;

    this.target = null;
  }
}
