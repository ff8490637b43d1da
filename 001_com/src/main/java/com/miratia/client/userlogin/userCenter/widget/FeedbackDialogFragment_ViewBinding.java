/*
 * ButterKnife binding for FeedbackDialogFragment. The constructor finds the header, content,
 * appraise, feedback and close views in the source view, stores them in the target's fields and
 * wires each button to the matching target method through a debouncing click listener. The button
 * views are also kept here so that unbind can remove their listeners. unbind clears the target's
 * fields, the listeners and the target reference, and it can run only once.
 */
package com.miratia.client.userlogin.userCenter.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class FeedbackDialogFragment_ViewBinding<T extends FeedbackDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the appraise button's listener; the two fields below do
   * the same for the feedback and close buttons.
   */
  private View view839516343;

  private View view839516344;

  private View view839516341;

  @UiThread
  public FeedbackDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time.
    target.headerImageView = Utils.findRequiredViewAsType(source, R.id.headerImageView, "field 'headerImageView'", MiratiaImageView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.contentTextView, "field 'contentTextView'", MiratiaTextView.class);
    // Looked up once as a plain View and then cast, because the same view serves both the field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.appraiseButton, "field 'appraiseButton' and method 'onClickAppraise'");
    target.appraiseButton = Utils.castView(view, R.id.appraiseButton, "field 'appraiseButton'", MiratiaTextView.class);
    view839516343 = view;
    // DebouncingOnClickListener ignores a click that comes before it re-enables, so a rapid double
    // tap calls onClickAppraise only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View v) {
        target.onClickAppraise(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedbackButton, "field 'feedbackButton' and method 'onClickFeedBack'");
    target.feedbackButton = Utils.castView(view, R.id.feedbackButton, "field 'feedbackButton'", MiratiaTextView.class);
    view839516344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View v) {
        target.onClickFeedBack(v);
      }
    });
    // The close button has no field in the fragment; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onClickClose'");
    view839516341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View v) {
        target.onClickClose(v);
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
    // A null target means unbind has already run, so a second call throws instead of touching
    // views that were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerImageView = null;
    target.contentTextView = null;
    target.appraiseButton = null;
    target.feedbackButton = null;

    // Removing the listeners drops their references to the target, so the old views no longer keep
    // the fragment reachable.
    view839516343.setOnClickListener(null);
    view839516343 = null;
    view839516344.setOnClickListener(null);
    view839516344 = null;
    view839516341.setOnClickListener(null);
    view839516341 = null;

    this.target = null;
  }
}
