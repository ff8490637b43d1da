/*
 * Binds HomeTopBar's annotated fields and click methods by hand. The constructor looks up each
 * required view by id in the source view and casts it to its field type. It attaches debounced
 * click listeners that call the target's handlers and resolves two colours against the source
 * context's theme. unbind undoes all of this, and it may be called only once.
 */
package com.belrofen.widget;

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

import com.airbnb.lottie.LottieAnimationView;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

/**
 * T is bounded by HomeTopBar so the bound fields and click methods can be reached on target.
 */
public class HomeTopBar_ViewBinding<T extends HomeTopBar> implements Unbinder {
  protected T target;

  /**
   * Views that carry listeners are kept here so unbind can detach them after the target's fields
   * are nulled.
   */
  private View iconLeftView;

  private View iconRight1View;

  private View iconRight2View;

  private View tvContentView;

  @UiThread
  public HomeTopBar_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the source. The quoted text names the
    // field in that error.
    target.spaceView = Utils.findRequiredView(source, R.id.space_view, "field 'spaceView'");
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.icon_left, "field 'iconLeft' and method 'onMsgClicked'");
    target.iconLeft = Utils.castView(view, R.id.icon_left, "field 'iconLeft'", LottieAnimationView.class);
    iconLeftView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a handler is not run twice by one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMsgClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_right_1, "field 'iconRight1' and method 'onBtnRight1Clicked'");
    target.iconRight1 = Utils.castView(view, R.id.icon_right_1, "field 'iconRight1'", LottieAnimationView.class);
    iconRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRight1Clicked();
      }
    });
    target.iconRightBottom1 = Utils.findRequiredViewAsType(source, R.id.icon_right_bottom_1, "field 'iconRightBottom1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.icon_right_2, "field 'iconRight2' and method 'onBtnRight2Clicked'");
    target.iconRight2 = Utils.castView(view, R.id.icon_right_2, "field 'iconRight2'", ImageView.class);
    iconRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRight2Clicked();
      }
    });
    target.layoutSmartRemind = Utils.findRequiredViewAsType(source, R.id.layoutSmartRemind, "field 'layoutSmartRemind'", RelativeLayout.class);
    target.imgSmartRemindIcon = Utils.findRequiredViewAsType(source, R.id.imgSmartRemindIcon, "field 'imgSmartRemindIcon'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.tvContent, "field 'tvContent' and method 'onClickSmartRemind'");
    target.tvContent = Utils.castView(view, R.id.tvContent, "field 'tvContent'", MiratiaTextView.class);
    tvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSmartRemind();
      }
    });
    // Colours are resolved with the source's theme, so themed colour resources resolve against
    // that view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.primaryColor = Utils.getColor(res, theme, R.color.primary);
    target.whiteColor = Utils.getColor(res, theme, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails fast instead of dereferencing the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spaceView = null;
    target.toolBar = null;
    target.iconLeft = null;
    target.iconRight1 = null;
    target.iconRightBottom1 = null;
    target.iconRight2 = null;
    target.layoutSmartRemind = null;
    target.imgSmartRemindIcon = null;
    target.tvContent = null;

    // Detaching listeners drops the anonymous classes' reference to target, so the views no longer
    // keep the bar alive.
    iconLeftView.setOnClickListener(null);
    iconLeftView = null;
    iconRight1View.setOnClickListener(null);
    iconRight1View = null;
    iconRight2View.setOnClickListener(null);
    iconRight2View = null;
    tvContentView.setOnClickListener(null);
    tvContentView = null;

    this.target = null;
  }
}
