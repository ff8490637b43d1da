/*
 * Connects the fragment's annotated fields and click handlers to the inflated layout. The
 * constructor looks up each view by id and writes it into the fragment's package-visible fields.
 * It also attaches click listeners that send taps on the captcha image and the refresh icon to
 * refreshCodeImage, and taps on cancel to onClickBack. unbind reverses this by clearing the fields
 * and detaching the listeners.
 */
package com.miratia.client.userlogin.userCenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.password.gridpassword.GridPasswordView;
import com.miratia.client.thcommonui.api.progressview.progresshud.SpinView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class GraphicCaptchaCodeFragment_ViewBinding<T extends GraphicCaptchaCodeFragment> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View graphicImageClickView;

  private View refreshClickView;

  private View cancelClickView;

  @UiThread
  public GraphicCaptchaCodeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when the id is missing from the source layout. The quoted text
    // names the field in that error message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.graphicImageView, "field 'codeImageView' and method 'refreshCodeImage'");
    target.codeImageView = Utils.castView(view, R.id.graphicImageView, "field 'codeImageView'", MiratiaImageView.class);
    graphicImageClickView = view;
    // The debouncing listener suppresses rapid repeat taps, so a double tap does not request two
    // captchas at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshCodeImage();
      }
    });
    target.loadingCaptchaLayout = Utils.findRequiredViewAsType(source, R.id.loadingCaptchaLayout, "field 'loadingCaptchaLayout'", LinearLayout.class);
    target.spinCaptchaView = Utils.findRequiredViewAsType(source, R.id.spinCaptchaView, "field 'spinCaptchaView'", SpinView.class);
    target.loadingSendLayout = Utils.findRequiredViewAsType(source, R.id.loadingSendLayout, "field 'loadingSendLayout'", LinearLayout.class);
    target.spinSendView = Utils.findRequiredViewAsType(source, R.id.spinSendView, "field 'spinSendView'", SpinView.class);
    // A second listener routes the refresh icon to the same refreshCodeImage handler as the image.
    view = Utils.findRequiredView(source, R.id.refreshImageView, "field 'refreshImageView' and method 'refreshCodeImage'");
    target.refreshImageView = Utils.castView(view, R.id.refreshImageView, "field 'refreshImageView'", MiratiaImageView.class);
    refreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshCodeImage();
      }
    });
    target.editGraphicEditText = Utils.findRequiredViewAsType(source, R.id.editGraphicEditText, "field 'editGraphicEditText'", GridPasswordView.class);
    view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'onClickBack'");
    target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", MiratiaTextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextView = null;
    target.codeImageView = null;
    target.loadingCaptchaLayout = null;
    target.spinCaptchaView = null;
    target.loadingSendLayout = null;
    target.spinSendView = null;
    target.refreshImageView = null;
    target.editGraphicEditText = null;
    target.cancelButton = null;

    // Listeners are removed before the references are dropped, so detached views no longer call
    // into the fragment.
    graphicImageClickView.setOnClickListener(null);
    graphicImageClickView = null;
    refreshClickView.setOnClickListener(null);
    refreshClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;

    this.target = null;
  }
}
