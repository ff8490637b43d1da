/*
 * ButterKnife binding for SettingActivity. The constructor finds each required view in the source
 * view, writes it into the activity's fields, and attaches debounced click listeners that forward
 * to the activity's @OnClick methods. It keeps a reference to every view that got a listener so
 * unbind can detach it. unbind nulls the activity's fields, removes all seven listeners and drops
 * the target; a second call throws IllegalStateException.
 */
package com.miratia.client.userlogin.userCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Set to null by unbind; the null check there uses it to detect a repeated unbind.
   */
  protected T target;

  /**
   * This field and the six below keep the clickable views only so unbind can remove their
   * listeners.
   */
  private View imgBackView;

  private View loginOutView;

  private View accountProtectionView;

  private View pushMessageView;

  private View evaluateView;

  private View updateIntroductionView;

  private View aboutView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and the method for that error.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClickBack'");
    // castView checks that the found view really is an ImageView before assigning it.
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Debounced, so several quick taps result in a single onClickBack call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // These views are bound only as fields, so they get no listener and no saved reference.
    target.actionBarLayout = Utils.findRequiredViewAsType(source, R.id.actionBarLayout, "field 'actionBarLayout'", FrameLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", MiratiaTextView.class);
    target.pushMessageIconImageView = Utils.findRequiredViewAsType(source, R.id.pushMessageIconImageView, "field 'pushMessageIconImageView'", ImageView.class);
    target.pushMessageSummaryTextView = Utils.findRequiredViewAsType(source, R.id.pushMessageSummaryTextView, "field 'pushMessageSummaryTextView'", MiratiaTextView.class);
    target.updateIntroductionSummaryTextView = Utils.findRequiredViewAsType(source, R.id.updateIntroductionSummaryTextView, "field 'updateIntroductionSummaryTextView'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.loginOutButton, "field 'loginOutButton' and method 'onClickLoginOut'");
    target.loginOutButton = Utils.castView(view, R.id.loginOutButton, "field 'loginOutButton'", MiratiaTextView.class);
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoginOut();
      }
    });
    // Bound only for its click method, so no field on the activity is set for this id.
    view = Utils.findRequiredView(source, R.id.accountPortectionLayout, "method 'onClickProtection'");
    accountProtectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProtection();
      }
    });
    view = Utils.findRequiredView(source, R.id.pushMessageLayout, "method 'onClickPushMessage'");
    pushMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPushMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluateLayout, "method 'onClickEvaluate'");
    evaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvaluate();
      }
    });
    view = Utils.findRequiredView(source, R.id.updateIntroductionLayout, "method 'onClickUpdateIntroduction'");
    updateIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdateIntroduction();
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutLayout, "method 'onClickAboutUs'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAboutUs();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already nulled view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the activity drop its view references after unbinding.
    target.imgBack = null;
    target.actionBarLayout = null;
    target.titleTextView = null;
    target.pushMessageIconImageView = null;
    target.pushMessageSummaryTextView = null;
    target.updateIntroductionSummaryTextView = null;
    target.loginOutButton = null;

    // Listeners are removed before the references are dropped, since each anonymous listener holds
    // the target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    accountProtectionView.setOnClickListener(null);
    accountProtectionView = null;
    pushMessageView.setOnClickListener(null);
    pushMessageView = null;
    evaluateView.setOnClickListener(null);
    evaluateView = null;
    updateIntroductionView.setOnClickListener(null);
    updateIntroductionView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;

    // Marks the bindings as cleared for the guard above.
    this.target = null;
  }
}
