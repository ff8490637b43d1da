/*
 * Connects a ThAlertDialog to its inflated layout by looking up each view by id and assigning it
 * to the dialog's fields, then resolving two color resources against the context's theme. Butter
 * Knife's Utils methods fail when a required view is absent or has the wrong type, naming the
 * field in the message. unbind nulls every view field and the target, and a second call throws.
 */
package com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ThAlertDialog_ViewBinding<T extends ThAlertDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ThAlertDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup passes a field description that Butter Knife uses in its error message when the
    // view is missing or of another type.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", MiratiaTextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.textViewMsg = Utils.findRequiredViewAsType(source, R.id.textViewMsg, "field 'textViewMsg'", MiratiaTextView.class);
    target.btnLayout = Utils.findRequiredView(source, R.id.button_layout, "field 'btnLayout'");
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'btnCancel'", MiratiaButton.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.button_ok, "field 'btnConfirm'", MiratiaButton.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();

    // Colors are resolved with the theme and are left set by unbind, which nulls only the view
    // fields.
    target.darkGrayColor = Utils.getColor(res, theme, R.color.black_text);
    target.blueColor = Utils.getColor(res, theme, R.color.primary_blue);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewTitle = null;
    target.imgIcon = null;
    target.textViewMsg = null;
    target.btnLayout = null;
    target.btnCancel = null;
    target.btnConfirm = null;

    // Dropping the target makes this binding unusable and lets the dialog be released.
    this.target = null;
  }
}
