/*
 * Binds a NormalFundInvestActivity to its inflated layout. The constructor looks up each required
 * child by id, casts it to the declared type and stores it in the activity's fields. It also wires
 * five clickable views to the activity's handler methods and resolves four colors against the
 * context's theme. The five clickable views are also kept in private fields so that unbind can
 * detach their listeners later. unbind reverses the constructor and may run only once per binding:
 * it nulls the activity's view fields and this binding's own references.
 */
package com.miratia.client.directedinvest.normalfundInvest.ui;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MarqueeTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class NormalFundInvestActivity_ViewBinding<T extends NormalFundInvestActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here marks the binding as already released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the back image's click listener; the other private View fields
   * below serve the same purpose for their views.
   */
  private View imgBackView;

  private View imgInfoView;

  private View modifyTextViewClick;

  private View pauseTextViewClick;

  private View stopTextViewClick;

  /**
   * Must run on the UI thread once the layout is inside source. Each findRequired call fails with
   * the quoted description when the id is absent, and castView fails when the view has another
   * type. A layout mismatch therefore surfaces here rather than as a later null field.
   */
  @UiThread
  public NormalFundInvestActivity_ViewBinding(final T target, View source) {
    this.target = target;
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", MarqueeTextView.class);
    // A clickable view is found once as a plain View and then cast for the field, so one instance
    // gets the field, the listener and the unbind reference.
    View view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClickImgBack'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a fast double tap
    // does not call onClickImgBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImgBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgInfo, "field 'imgInfo' and method 'onClickInfo'");
    target.imgInfo = Utils.castView(view, R.id.imgInfo, "field 'imgInfo'", ImageView.class);
    imgInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInfo(p0);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layoutTitle, "field 'layoutTitle'", RelativeLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.miratiaDataStateView = Utils.findRequiredViewAsType(source, R.id.miratiaDataStateView, "field 'miratiaDataStateView'", THDataStateLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", THSRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.modifyTextView, "field 'modifyTextView' and method 'onClickModify'");
    target.modifyTextView = Utils.castView(view, R.id.modifyTextView, "field 'modifyTextView'", MiratiaTextView.class);
    modifyTextViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickModify(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pauseTextView, "field 'pauseTextView' and method 'onClickPause'");
    target.pauseTextView = Utils.castView(view, R.id.pauseTextView, "field 'pauseTextView'", MiratiaTextView.class);
    pauseTextViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPause(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stopTextView, "field 'stopTextView' and method 'onClickStop'");
    target.stopTextView = Utils.castView(view, R.id.stopTextView, "field 'stopTextView'", MiratiaTextView.class);
    stopTextViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStop(p0);
      }
    });
    // Both dividers are bound as plain Views with no cast, so any view type in the layout is
    // accepted.
    target.dividerModifyAndPause = Utils.findRequiredView(source, R.id.dividerModifyAndPause, "field 'dividerModifyAndPause'");
    target.dividerStopAndPause = Utils.findRequiredView(source, R.id.dividerStopAndPause, "field 'dividerStopAndPause'");
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layoutParent, "field 'layoutParent'", RelativeLayout.class);
    // Colors are resolved through the theme of source's context, so theme-dependent color
    // resources match the theme the layout was inflated with.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.blackColor = Utils.getColor(res, theme, R.color.black_text);
    target.dashLineColor = Utils.getColor(res, theme, R.color.gray_divider_line);
    target.orangeColor = Utils.getColor(res, theme, R.color.primary_orange_270);
    target.whiteColor = Utils.getColor(res, theme, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, any later access to these fields in the activity sees null.
    target.textViewTitle = null;
    target.imgBack = null;
    target.imgInfo = null;
    target.layoutTitle = null;
    target.listview = null;
    target.miratiaDataStateView = null;
    target.swipeRefreshLayout = null;
    target.modifyTextView = null;
    target.pauseTextView = null;
    target.stopTextView = null;
    target.dividerModifyAndPause = null;
    target.dividerStopAndPause = null;
    target.bottomLayout = null;
    target.layoutParent = null;

    // Removing each listener drops the anonymous class that captures target, and the reference to
    // the view is then cleared too.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgInfoView.setOnClickListener(null);
    imgInfoView = null;
    modifyTextViewClick.setOnClickListener(null);
    modifyTextViewClick = null;
    pauseTextViewClick.setOnClickListener(null);
    pauseTextViewClick = null;
    stopTextViewClick.setOnClickListener(null);
    stopTextViewClick = null;

    // Cleared last, so a repeated call fails at the IllegalStateException check above.
    this.target = null;
  }
}
