/*
 * Connects ThAssetsAlertDialog's annotated fields to its inflated layout for ButterKnife. The
 * constructor looks up each view by id and resolves the two text colours against the layout's
 * theme. unbind clears the view references again. The type parameter accepts subclasses of the
 * dialog as the target.
 */
package com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ThAssetsAlertDialog_ViewBinding<T extends ThAssetsAlertDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ThAssetsAlertDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each findRequiredView call throws IllegalStateException when its id is missing from the
    // layout or the view has a different type, so the layout must contain all eight views.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", MiratiaTextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", MiratiaTextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", MiratiaTextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.infoTv, "field 'infoTv'", MiratiaTextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.btnLayout = Utils.findRequiredView(source, R.id.button_layout, "field 'btnLayout'");
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'btnCancel'", MiratiaTextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.button_ok, "field 'btnConfirm'", MiratiaTextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Colours are resolved through the source view's context theme, so themed colour resources
    // follow the dialog's theme.
    target.cancelColor = Utils.getColor(res, theme, R.color.text_secondary);
    target.primaryColor = Utils.getColor(res, theme, R.color.primary);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently. Only the view fields are cleared; the
    // colour ints keep their values.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.dateTv = null;
    target.numberTv = null;
    target.infoTv = null;
    target.contentLayout = null;
    target.btnLayout = null;
    target.btnCancel = null;
    target.btnConfirm = null;

    this.target = null;
  }
}
