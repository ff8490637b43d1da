/*
 * Wires the views of a ProtectionActivity layout into the activity's fields and routes taps on its
 * setting rows and back buttons to the activity's handlers, using Butter Knife's lookup helpers.
 * The constructor resolves every view under the given source root at once and fails fast if one is
 * absent or of the wrong type; unbind later undoes that work. Besides the target, the binding
 * keeps its own reference to each clickable view so unbind can detach their listeners.
 * Construction must happen on the UI thread after the layout is inflated, and unbind can succeed
 * only once.
 */
package com.miratia.client.userlogin.userCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.button.switchbutton.MiratiaSwitchButton;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.scrollview.ObservableScrollView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userCenter.widget.SettingStatusView;

public class ProtectionActivity_ViewBinding<T extends ProtectionActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Clickable views are held here as well as on the target so unbind can clear their listeners
   * after the target's fields are nulled; imgBack, imgBackWhite and alipaySettingLayout have no
   * target field at all, so these are the only references to them.
   */
  private View authSettingLayoutView;
  private View phoneSettingLayoutView;
  private View loginPswSettingLayoutView;
  private View dealPswSettingLayoutView;
  private View gestureSettingLayoutView;
  private View alipaySettingLayoutView;
  private View imgBackView;
  private View imgBackWhiteView;

  /**
   * source must be the inflated root containing every id below. findRequiredView and
   * findRequiredViewAsType throw IllegalStateException, naming the field or method from the
   * description string, when an id is missing, and the typed variants also throw if the view is of
   * another class. A layout change that drops or retypes one of these views therefore fails here
   * at bind time rather than later as a null pointer.
   */
  @UiThread public ProtectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.actionBarWhite = Utils.findRequiredViewAsType(source, R.id.actionBarWhite, "field 'actionBarWhite'", LinearLayout.class);
    target.actionBarLayoutWhite = Utils.findRequiredViewAsType(source, R.id.actionBarLayoutWhite, "field 'actionBarLayoutWhite'", RelativeLayout.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", LinearLayout.class);
    target.actionBarLayout = Utils.findRequiredViewAsType(source, R.id.actionBarLayout, "field 'actionBarLayout'", RelativeLayout.class);
    target.actionBarTitleTextView = Utils.findRequiredViewAsType(source, R.id.actionBar_title, "field 'actionBarTitleTextView'", MiratiaTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", RelativeLayout.class);
    target.headerBGImageView = Utils.findRequiredViewAsType(source, R.id.headerBGImageView, "field 'headerBGImageView'", MiratiaImageView.class);
    // The field named statusTextView is filled from the statusImageView id and cast to ImageView,
    // so the activity's field must keep a type that accepts an ImageView for this cast to pass.
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.statusImageView, "field 'statusTextView'", ImageView.class);
    target.statusSummaryTextView = Utils.findRequiredViewAsType(source, R.id.statusSummaryTextView, "field 'statusSummaryTextView'", MiratiaTextView.class);
    target.statusTitleTextView = Utils.findRequiredViewAsType(source, R.id.statusTitleTextView, "field 'statusTitleTextView'", MiratiaTextView.class);
    // Views that need both a field and a handler are looked up once untyped and then cast, so the
    // same instance gets both the field and the listener; the description names the method too, so
    // a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.authSettingLayout, "field 'authSettingLayout' and method 'skipToAuth'");
    target.authSettingLayout = Utils.castView(view, R.id.authSettingLayout, "field 'authSettingLayout'", RelativeLayout.class);
    authSettingLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
    // main thread, so a second tap arriving before that does not call skipToAuth again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.skipToAuth();
      }
    });
    target.setAuthStatusLayout = Utils.findRequiredViewAsType(source, R.id.setAuthStatusLayout, "field 'setAuthStatusLayout'", SettingStatusView.class);
    view = Utils.findRequiredView(source, R.id.phoneSettingLayout, "field 'phoneSettingLayout' and method 'skipToBind'");
    target.phoneSettingLayout = Utils.castView(view, R.id.phoneSettingLayout, "field 'phoneSettingLayout'", RelativeLayout.class);
    phoneSettingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.skipToBind();
      }
    });
    target.setPhoneStatusLayout = Utils.findRequiredViewAsType(source, R.id.setPhoneStatusLayout, "field 'setPhoneStatusLayout'", SettingStatusView.class);
    target.setAlipayStatusLayout = Utils.findRequiredViewAsType(source, R.id.setAlipayStatusLayout, "field 'setAlipayStatusLayout'", SettingStatusView.class);
    view = Utils.findRequiredView(source, R.id.loginPswSettingLayout, "field 'loginPswSettingLayout' and method 'skipToLogPsw'");
    target.loginPswSettingLayout = Utils.castView(view, R.id.loginPswSettingLayout, "field 'loginPswSettingLayout'", RelativeLayout.class);
    loginPswSettingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.skipToLogPsw();
      }
    });
    target.setLoginPswStatusLayout = Utils.findRequiredViewAsType(source, R.id.setLoginPswStatusLayout, "field 'setLoginPswStatusLayout'", SettingStatusView.class);
    view = Utils.findRequiredView(source, R.id.dealPswSettingLayout, "field 'dealPswSettingLayout' and method 'skipToPayPsw'");
    target.dealPswSettingLayout = Utils.castView(view, R.id.dealPswSettingLayout, "field 'dealPswSettingLayout'", RelativeLayout.class);
    dealPswSettingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.skipToPayPsw();
      }
    });
    target.setDealPswStatusLayout = Utils.findRequiredViewAsType(source, R.id.setDealPswStatusLayout, "field 'setDealPswStatusLayout'", SettingStatusView.class);
    view = Utils.findRequiredView(source, R.id.gestureSettingLayout, "field 'gestureSettingLayout' and method 'skipToGesutre'");
    target.gestureSettingLayout = Utils.castView(view, R.id.gestureSettingLayout, "field 'gestureSettingLayout'", RelativeLayout.class);
    gestureSettingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.skipToGesutre();
      }
    });
    target.setGestureStatusLayout = Utils.findRequiredViewAsType(source, R.id.setGestureStatusLayout, "field 'setGestureStatusLayout'", SettingStatusView.class);
    // The fingerprint row and switch get fields but no click listener here, so any reaction to
    // them has to be set up by the activity itself.
    target.fingerprintSettingLayout = Utils.findRequiredViewAsType(source, R.id.fingerprintSettingLayout, "field 'fingerprintSettingLayout'", RelativeLayout.class);
    target.fingerprintSwitchButton = Utils.findRequiredViewAsType(source, R.id.fingerprintSwitchButton, "field 'fingerprintSwitchButton'", MiratiaSwitchButton.class);
    // Method-only binding: the view is stored just in this class for unbind, and no field on the
    // target receives it.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClickImgBack'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickImgBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBackWhite, "method 'onClickImgBackWhite'");
    imgBackWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickImgBackWhite();
      }
    });
    // Like the two back buttons, this row reaches the activity only through its handler,
    // onClickAlipayBind; setAlipayStatusLayout above is its separate field-only status view.
    view = Utils.findRequiredView(source, R.id.alipaySettingLayout, "method 'onClickAlipayBind'");
    alipaySettingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAlipayBind();
      }
    });
  }

  /**
   * Clears in a fixed order: target fields first, then the listeners through this binding's own
   * references, then the target itself. A second call hits the null check and throws before it can
   * dereference the already-nulled views.
   */
  @CallSuper @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these drops the activity's references to the views; any later use of these fields in
    // the activity sees null.
    target.actionBarWhite = null;
    target.actionBarLayoutWhite = null;
    target.actionBar = null;
    target.actionBarLayout = null;
    target.actionBarTitleTextView = null;
    target.scrollView = null;
    target.headerLayout = null;
    target.headerBGImageView = null;
    target.statusTextView = null;
    target.statusSummaryTextView = null;
    target.statusTitleTextView = null;
    target.authSettingLayout = null;
    target.setAuthStatusLayout = null;
    target.phoneSettingLayout = null;
    target.setPhoneStatusLayout = null;
    target.setAlipayStatusLayout = null;
    target.loginPswSettingLayout = null;
    target.setLoginPswStatusLayout = null;
    target.dealPswSettingLayout = null;
    target.setDealPswStatusLayout = null;
    target.gestureSettingLayout = null;
    target.setGestureStatusLayout = null;
    target.fingerprintSettingLayout = null;
    target.fingerprintSwitchButton = null;

    // Removing each listener breaks the chain from view to anonymous listener to target, so the
    // view tree no longer refers to the activity.
    authSettingLayoutView.setOnClickListener(null);
    authSettingLayoutView = null;
    phoneSettingLayoutView.setOnClickListener(null);
    phoneSettingLayoutView = null;
    loginPswSettingLayoutView.setOnClickListener(null);
    loginPswSettingLayoutView = null;
    dealPswSettingLayoutView.setOnClickListener(null);
    dealPswSettingLayoutView = null;
    gestureSettingLayoutView.setOnClickListener(null);
    gestureSettingLayoutView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgBackWhiteView.setOnClickListener(null);
    imgBackWhiteView = null;
    alipaySettingLayoutView.setOnClickListener(null);
    alipaySettingLayoutView = null;

    // Marks the binding as cleared; this is the state the guard at the top checks.
    this.target = null;
  }
}
