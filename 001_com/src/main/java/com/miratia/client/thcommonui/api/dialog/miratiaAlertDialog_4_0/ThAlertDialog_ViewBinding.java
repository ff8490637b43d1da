/*
 * Binds the dialog's view and color fields for ButterKnife. The constructor finds each required
 * view by id and type in the inflated layout and resolves the two colors against the view's theme.
 * unbind clears the view fields and the target, and can run only once.
 */
package com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ThAlertDialog_ViewBinding<T extends ThAlertDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ThAlertDialog_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup fails with an exception when the id is missing or the view has a different
    // type.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", MiratiaTextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.textViewMsg = Utils.findRequiredViewAsType(source, R.id.textViewMsg, "field 'textViewMsg'", MiratiaTextView.class);
    target.btnLayout = Utils.findRequiredView(source, R.id.button_layout, "field 'btnLayout'");
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'btnCancel'", MiratiaTextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.button_ok, "field 'btnConfirm'", MiratiaTextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Resolved with the context's theme, so themed colors apply.
    target.cancelColor = Utils.getColor(res, theme, R.color.text_secondary);
    target.primaryColor = Utils.getColor(res, theme, R.color.primary);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Color ints are left as they are; only view references are cleared.
    target.textViewTitle = null;
    target.imgIcon = null;
    target.textViewMsg = null;
    target.btnLayout = null;
    target.btnCancel = null;
    target.btnConfirm = null;

    this.target = null;
  }
}
