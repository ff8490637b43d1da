/*
 * Binds AboutActivity's view fields and click handlers to the views under the given source view,
 * and undoes that binding. The constructor looks up each required id and casts the ones stored as
 * fields. It then attaches a debouncing listener that forwards to the matching activity method and
 * keeps each clicked view. unbind uses those kept views to null the activity's fields and detach
 * every listener. It may run only once.
 */
package com.miratia.client.userlogin.userCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  /**
   * unbind nulls this at its end, and a null value marks the bindings as released.
   */
  protected T target;

  /**
   * Each clicked view is kept here only so unbind can remove its listener later.
   */
  private View versionClickView;

  private View backClickView;

  private View logoClickView;

  private View agreementClickView;

  private View websiteClickView;

  private View phoneClickView;

  private View privacyClickView;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // version_tv is both a field and a click target, so one lookup serves both the cast and the
    // listener. The description string names both for the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.version_tv, "field 'versionTv' and method 'onClickVersion'");
    target.versionTv = Utils.castView(view, R.id.version_tv, "field 'versionTv'", MiratiaTextView.class);
    versionClickView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap reaches onClickVersion once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVersion();
      }
    });
    // Display-only views need no listener, so one call finds each of them and casts it to the
    // field type.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'tvInfo'", TextView.class);
    target.copyRightTv = Utils.findRequiredViewAsType(source, R.id.copy_right_tv, "field 'copyRightTv'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClickBack'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.logo_img, "method 'onClickLogoImg'");
    logoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogoImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_layout, "method 'onClickAgreementLayout'");
    agreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAgreementLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.website_layout, "method 'onClickWebSiteLayout'");
    websiteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWebSiteLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_layout, "method 'onClickPhoneLayout'");
    phoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoneLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_protocol_layout, "method 'onPrivacyProtocolLayout'");
    privacyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyProtocolLayout();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.versionTv = null;
    target.tvInfo = null;
    target.copyRightTv = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, so the
    // views no longer keep it reachable through them.
    versionClickView.setOnClickListener(null);
    versionClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    logoClickView.setOnClickListener(null);
    logoClickView = null;
    agreementClickView.setOnClickListener(null);
    agreementClickView = null;
    websiteClickView.setOnClickListener(null);
    websiteClickView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    privacyClickView.setOnClickListener(null);
    privacyClickView = null;

    // Cleared last, so the check above fails on any later call.
    this.target = null;
  }
}
