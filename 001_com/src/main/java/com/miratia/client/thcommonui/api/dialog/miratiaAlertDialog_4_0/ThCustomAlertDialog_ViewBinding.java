/*
 * Binds ThCustomAlertDialog's annotated fields to its layout for ButterKnife. The constructor
 * finds the body container, the title and the button views by id, and resolves the primary and
 * secondary text colours against the layout's theme. unbind sets the view references back to null.
 * initViews binds before it touches mContentContainer, because that field is only set here.
 */
package com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ThCustomAlertDialog_ViewBinding<T extends ThCustomAlertDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ThCustomAlertDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when its id is missing or the view has another
    // type.
    target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'mContentContainer'", FrameLayout.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", MiratiaTextView.class);
    target.btnLayout = Utils.findRequiredView(source, R.id.button_layout, "field 'btnLayout'");
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'btnCancel'", MiratiaTextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.button_ok, "field 'btnConfirm'", MiratiaTextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.primaryColor = Utils.getColor(res, theme, R.color.primary);
    target.cancelColor = Utils.getColor(res, theme, R.color.text_secondary);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing the bindings twice throws; the colour ints are left as they are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentContainer = null;
    target.textViewTitle = null;
    target.btnLayout = null;
    target.btnCancel = null;
    target.btnConfirm = null;

    this.target = null;
  }
}
