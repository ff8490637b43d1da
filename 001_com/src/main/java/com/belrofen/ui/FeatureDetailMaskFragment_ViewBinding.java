/*
 * Fills FeatureDetailMaskFragment's root, icon, title, content, button and close fields from the
 * source view. Taps on btn and close call the fragment's onButtonClicked and onCloseClicked, and
 * yellowColor is resolved against the context's theme. unbind sets the view fields to null and
 * removes both click listeners.
 */
package com.belrofen.ui;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

/**
 * Binds FeatureDetailMaskFragment's views and colour, and wires the login and close buttons.
 */
public class FeatureDetailMaskFragment_ViewBinding<T extends FeatureDetailMaskFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind removes the listener from the same view the constructor set it on.
   */
  private View btnView;

  private View closeView;

  @UiThread
  public FeatureDetailMaskFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", MiratiaTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content'", MiratiaTextView.class);
    // One lookup serves both the field and the listener; castView then checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.btn, "field 'button' and method 'onButtonClicked'");
    target.button = Utils.castView(view, R.id.btn, "field 'button'", ImageView.class);
    btnView = view;
    // DebouncingOnClickListener ignores clicks that follow another one in quick succession, so a
    // double tap calls onButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onCloseClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Resolved with the theme, so a theme-dependent colour resource matches the fragment's
    // context.
    target.yellowColor = Utils.getColor(res, theme, R.color.yellow);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.root = null;
    target.icon = null;
    target.title = null;
    target.content = null;
    target.button = null;
    target.close = null;

    // Removing the listeners before dropping the views means the views no longer call into the
    // fragment after unbind.
    btnView.setOnClickListener(null);
    btnView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
