/*
 * Binds a TopBar for ButterKnife. It looks up the spacer, title, tool bar, right text, right icon
 * and right button, and attaches debounced listeners that call onBtnRightClicked and
 * onBtnLeftClicked. The left button is used only for its click and is not stored on the target.
 * unbind removes both listeners, clears the view fields, and throws if run twice.
 */
package com.belrofen.template;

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

public class TopBar_ViewBinding<T extends TopBar> implements Unbinder {
  protected T target;

  /**
   * Holds the right button so unbind can detach its listener.
   */
  private View view571015335;

  /**
   * Holds the left button, which the target never stores.
   */
  private View view571015334;

  @UiThread
  public TopBar_ViewBinding(final T target, View source) {
    this.target = target;

    target.spaceView = Utils.findRequiredView(source, R.id.space_view, "field 'spaceView'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MiratiaTextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", MiratiaTextView.class);
    target.iconRight = Utils.findRequiredViewAsType(source, R.id.icon_right, "field 'iconRight'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onBtnRightClicked'");
    // Stored as a plain View, with no cast.
    target.btnRight = view;
    view571015335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRightClicked();
      }
    });
    // Looked up only to attach the click; no target field receives it.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onBtnLeftClicked'");
    view571015334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLeftClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spaceView = null;
    target.titleBar = null;
    target.toolBar = null;
    target.rightText = null;
    target.iconRight = null;
    target.btnRight = null;

    // Detaches both listeners before dropping the references.
    view571015335.setOnClickListener(null);
    view571015335 = null;
    view571015334.setOnClickListener(null);
    view571015334 = null;

    this.target = null;
  }
}
