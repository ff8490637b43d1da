/*
 * Binds a GestureSettingActivity's layout views into its fields and sends clicks on the back image
 * and the reset layout to its onViewClicked method. The constructor looks up each view by id under
 * the source view and throws if any view is missing or has the wrong type. It keeps the two
 * clickable views so that unbind can detach their listeners. unbind clears the activity's fields,
 * removes both listeners and drops the target, and a second call throws.
 */
package com.miratia.client.userlogin.userCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.button.switchbutton.MiratiaSwitchButton;
import com.miratia.client.userlogin.app.R;

public class GestureSettingActivity_ViewBinding<T extends GestureSettingActivity> implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * The back-image view, kept only so that unbind can remove its click listener.
   */
  private View view2131492975;

  /**
   * The reset-layout view, kept for the same reason as the back view.
   */
  private View view2131493041;

  @UiThread
  public GestureSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a lookup failure says which binding
    // needed the view.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view2131492975 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.gestureSwitchButton = Utils.findRequiredViewAsType(source, R.id.gestureSwitchButton, "field 'gestureSwitchButton'", MiratiaSwitchButton.class);
    target.trackGestureSwitchButton = Utils.findRequiredViewAsType(source, R.id.trackGestureSwitchButton, "field 'trackGestureSwitchButton'", MiratiaSwitchButton.class);
    target.gestureLayout = Utils.findRequiredViewAsType(source, R.id.gestureLayout, "field 'gestureLayout'", RelativeLayout.class);
    target.trackLayout = Utils.findRequiredViewAsType(source, R.id.trackLayout, "field 'trackLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.reSetLayout, "field 'reSetLayout' and method 'onViewClicked'");
    target.reSetLayout = Utils.castView(view, R.id.reSetLayout, "field 'reSetLayout'", RelativeLayout.class);
    view2131493041 = view;
    // Both clickable views call the same target method, so the activity has to tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which the target fields and listener views are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.gestureSwitchButton = null;
    target.trackGestureSwitchButton = null;
    target.gestureLayout = null;
    target.trackLayout = null;
    target.reSetLayout = null;

    // The anonymous listeners capture target, so they are removed here to stop the views keeping
    // the activity reachable.
    view2131492975.setOnClickListener(null);
    view2131492975 = null;
    view2131493041.setOnClickListener(null);
    view2131493041 = null;

    this.target = null;
  }
}
