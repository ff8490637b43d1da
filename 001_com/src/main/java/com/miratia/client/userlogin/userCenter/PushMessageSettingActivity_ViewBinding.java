/*
 * Connects the PushMessageSettingActivity layout to that activity's view fields and sends taps on
 * the back button and the push-message row to its onClickBack and onClickPushMessage methods,
 * using Butter Knife's lookup helpers. The constructor resolves every view from the inflated
 * source root and fails fast if any is missing or of the wrong type. unbind nulls the fields,
 * detaches both listeners and clears the target, and can succeed only once.
 */
package com.miratia.client.userlogin.userCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.button.switchbutton.SwitchButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class PushMessageSettingActivity_ViewBinding<T extends PushMessageSettingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here because neither clickable view has a field on the activity; unbind needs these
   * references to remove the listeners.
   */
  private View imgBackView;
  private View pushMessageLayoutView;

  /**
   * source must contain every id below; a missing id, or a view of the wrong class for the typed
   * lookups, throws IllegalStateException whose message includes the description string.
   */
  @UiThread public PushMessageSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.actionBarLayout = Utils.findRequiredViewAsType(source, R.id.actionBarLayout, "field 'actionBarLayout'", FrameLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", MiratiaTextView.class);
    target.pushMessageIconImageView = Utils.findRequiredViewAsType(source, R.id.pushMessageIconImageView, "field 'pushMessageIconImageView'", ImageView.class);
    target.pushMessageSummaryTextView = Utils.findRequiredViewAsType(source, R.id.pushMessageSummaryTextView, "field 'pushMessageSummaryTextView'", MiratiaTextView.class);
    target.notificationTextView = Utils.findRequiredViewAsType(source, R.id.notificationTextView, "field 'notificationTextView'", MiratiaTextView.class);
    target.arrowImageView = Utils.findRequiredViewAsType(source, R.id.arrowImageView, "field 'arrowImageView'", ImageView.class);
    target.likeSwitchButton = Utils.findRequiredViewAsType(source, R.id.likeSwitchButton, "field 'likeSwitchButton'", SwitchButton.class);
    target.commentSwitchButton = Utils.findRequiredViewAsType(source, R.id.commentSwitchButton, "field 'commentSwitchButton'", SwitchButton.class);
    target.interactionLabel = Utils.findRequiredViewAsType(source, R.id.interactionLabel, "field 'interactionLabel'", MiratiaTextView.class);
    // line1 and line2 are plain View fields, so they are looked up without a cast.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.likeLayout = Utils.findRequiredViewAsType(source, R.id.likeLayout, "field 'likeLayout'", LinearLayout.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.commentLayout, "field 'commentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClickBack'");
    imgBackView = view;
    // The debouncing listener ignores another click until its re-enable step has run on the main
    // thread, so a fast second tap does not call onClickBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.pushMessageLayout, "method 'onClickPushMessage'");
    pushMessageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPushMessage();
      }
    });
  }

  /**
   * The first call clears everything and sets target to null; any later call throws at the guard
   * instead of touching the nulled listener views.
   */
  @CallSuper @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionBarLayout = null;
    target.titleTextView = null;
    target.pushMessageIconImageView = null;
    target.pushMessageSummaryTextView = null;
    target.notificationTextView = null;
    target.arrowImageView = null;
    target.likeSwitchButton = null;
    target.commentSwitchButton = null;
    target.interactionLabel = null;
    target.line1 = null;
    target.line2 = null;
    target.likeLayout = null;
    target.commentLayout = null;

    // Removing the listeners drops the anonymous classes that capture target, so the view tree no
    // longer refers to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    pushMessageLayoutView.setOnClickListener(null);
    pushMessageLayoutView = null;

    this.target = null;
  }
}
