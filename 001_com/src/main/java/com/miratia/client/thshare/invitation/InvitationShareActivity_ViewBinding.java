/*
 * Binds the views of the invitation-share screen into fields of the target activity and wires two
 * click handlers, then releases them again in unbind. The constructor looks up each view by
 * resource id inside the source view and stores it on the target. unbind nulls those fields,
 * detaches both listeners and clears the target. The constructor must run before unbind, and
 * unbind works only once: a second call throws IllegalStateException.
 */
package com.miratia.client.thshare.invitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.imageview.RoundImageView;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thshare.api.R;

public class InvitationShareActivity_ViewBinding<T extends InvitationShareActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener set on the imgBack view.
   */
  private View view2541;

  /**
   * Kept so that unbind can remove the click listener set on the error_action_container view.
   */
  private View view3020;

  @UiThread
  public InvitationShareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.qrCodeImageView = Utils.findRequiredViewAsType(source, R.id.qrCodeImageView, "field 'qrCodeImageView'", ImageView.class);
    target.bgImageView = Utils.findRequiredViewAsType(source, R.id.bgImageView, "field 'bgImageView'", MiratiaImageView.class);
    target.avatarLayout = Utils.findRequiredViewAsType(source, R.id.avatarLayout, "field 'avatarLayout'", FrameLayout.class);
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.avatarImageView, "field 'avatarImageView'", RoundImageView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.contentTextView, "field 'contentTextView'", MiratiaTextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", MiratiaTextView.class);
    target.shareDialogLayout = Utils.findRequiredViewAsType(source, R.id.shareDialogLayout, "field 'shareDialogLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", THRecyclerView.class);
    // dialogPosition and errorView are looked up without a type, so they stay plain View.
    target.dialogPosition = Utils.findRequiredView(source, R.id.dialog_position, "field 'dialogPosition'");
    target.shareContentContainer = Utils.findRequiredViewAsType(source, R.id.share_content_container, "field 'shareContentContainer'", RelativeLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.errorView = Utils.findRequiredView(source, R.id.error_view, "field 'errorView'");
    target.shareInfoBtn = Utils.findRequiredViewAsType(source, R.id.shareInfoBtn, "field 'shareInfoBtn'", MiratiaTextView.class);
    target.dialogLabelTextView = Utils.findRequiredViewAsType(source, R.id.dialogLabelTextView, "field 'dialogLabelTextView'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBack'");
    view2541 = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
    // double tap calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    // Tapping the error action area calls onRefresh on the target, which lets the screen retry
    // after an error.
    view = Utils.findRequiredView(source, R.id.error_action_container, "method 'onRefresh'");
    view3020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefresh(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end of this method, this check turns a second unbind
    // into an exception instead of a null dereference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qrCodeImageView = null;
    target.bgImageView = null;
    target.avatarLayout = null;
    target.avatarImageView = null;
    target.contentTextView = null;
    target.nameTextView = null;
    target.shareDialogLayout = null;
    target.recyclerView = null;
    target.dialogPosition = null;
    target.shareContentContainer = null;
    target.contentLayout = null;
    target.errorView = null;
    target.shareInfoBtn = null;
    target.dialogLabelTextView = null;

    // The listeners are detached before the fields are cleared, so the anonymous listeners, which
    // capture target, no longer run or keep the activity reachable through the views.
    view2541.setOnClickListener(null);
    view2541 = null;
    view3020.setOnClickListener(null);
    view3020 = null;

    // Clearing target marks this binding as released, which is the state the guard at the top of
    // this method tests.
    this.target = null;
  }
}
