/*
 * Connects UpdateDialogActivity's view fields and click handlers to the inflated layout: the
 * constructor looks each view up by id, casts it and stores it on the target, and unbind releases
 * them again. The two clickable views are also kept here so unbind can detach their listeners.
 */
package com.miratia.client.thrpcservice.api.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thrpcservice.app.R;

public class UpdateDialogActivity_ViewBinding<T extends UpdateDialogActivity> implements Unbinder {
  protected T target;

  private View updateBtnView;
  private View imgCloseView;

  @UiThread
  public UpdateDialogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.version = Utils.findRequiredViewAsType(source, R.id.version_txt, "field 'version'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.updateContent = Utils.findRequiredViewAsType(source, R.id.textViewUpdateContent, "field 'updateContent'", TextView.class);
    View normalAndUpdate = Utils.findRequiredView(source, R.id.update_btn, "field 'updateBtn' and method 'onUpdateBtnClicked'");
    target.updateBtn = Utils.castView(normalAndUpdate, R.id.update_btn, "field 'updateBtn'", TextView.class);
    updateBtnView = normalAndUpdate;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not call
    // onUpdateBtnClicked twice.
    normalAndUpdate.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateBtnClicked();
      }
    });
    View previousView = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'onImgCloseClicked'");
    target.imgClose = Utils.castView(previousView, R.id.imgClose, "field 'imgClose'", ImageView.class);
    imgCloseView = previousView;
    previousView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgCloseClicked();
      }
    });
  }
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.version = null;
    target.title = null;
    target.updateContent=null;
    target.updateBtn = null;
    target.imgClose =null;
    updateBtnView.setOnClickListener(null);
    updateBtnView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    this.target = null;
  }
}
