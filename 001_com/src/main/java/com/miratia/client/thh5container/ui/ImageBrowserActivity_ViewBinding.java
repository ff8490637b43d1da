/*
 * Binds ImageBrowserActivity. The constructor stores the image view and download button in the
 * activity's fields and gives each a debouncing click listener for its own handler. The content
 * layout gets only a listener that calls onClickBack. unbind nulls the fields, detaches all three
 * listeners and clears the target, and it may succeed only once.
 */
package com.miratia.client.thh5container.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thh5container.app.R;

public class ImageBrowserActivity_ViewBinding<T extends ImageBrowserActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View imageViewClickView;

  private View downButtonClickView;

  private View contentLayoutClickView;

  @UiThread
  public ImageBrowserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each view is looked up once as a plain View, then cast into its field and given its
    // listener; the lookup throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onClickImageView'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", MiratiaImageView.class);
    imageViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickImageView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.downButton, "field 'downButton' and method 'onClickDownButton'");
    target.downButton = Utils.castView(view, R.id.downButton, "field 'downButton'", ImageView.class);
    downButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDownButton(clickedView);
      }
    });
    // contentLayout has a handler but no field, so its view is kept only for unbinding.
    view = Utils.findRequiredView(source, R.id.contentLayout, "method 'onClickBack'");
    contentLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.downButton = null;

    // Detaching the listeners removes the view's references to the target.
    imageViewClickView.setOnClickListener(null);
    imageViewClickView = null;
    downButtonClickView.setOnClickListener(null);
    downButtonClickView = null;
    contentLayoutClickView.setOnClickListener(null);
    contentLayoutClickView = null;

    // Clearing target last makes later unbind calls fail at the check above.
    this.target = null;
  }
}
