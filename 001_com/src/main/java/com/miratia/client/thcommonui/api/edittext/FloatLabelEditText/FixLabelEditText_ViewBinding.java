/*
 * Does the same wiring for FixLabelEditText: it binds the label, edit, delete, camera and
 * bottom-line views, routes debounced delete clicks to onDeleteClick, and sets only mAlertColor
 * from resources. unbind nulls the view fields and removes the delete listener.
 */
package com.miratia.client.thcommonui.api.edittext.FloatLabelEditText;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;

public class FixLabelEditText_ViewBinding<T extends FixLabelEditText> implements Unbinder {

  /**
   * Cleared by unbind, which makes any later unbind call throw.
   */
  protected T target;

  /**
   * Kept so unbind can detach the delete listener.
   */
  private View deleteView;

  @UiThread
  public FixLabelEditText_ViewBinding(final T target, View source) {
    this.target = target;

    target.mFixLabel = Utils.findRequiredViewAsType(source, R.id.fix_label, "field 'mFixLabel'", TextView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", EditText.class);

    View view = Utils.findRequiredView(source, R.id.delete, "field 'mDetBtn' and method 'onDeleteClick'");
    target.mDetBtn = view;
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteClick();
      }
    });
    // The camera view must be an ImageView here; any other type makes the lookup throw.
    target.mCamera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCamera'", ImageView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Only the alert colour is bound for this class, and it comes from R.color.primary with the
    // current theme.
    target.mAlertColor = Utils.getColor(res, theme, R.color.primary);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFixLabel = null;
    target.mEdit = null;
    target.mDetBtn = null;
    target.mCamera = null;
    target.bottomLine = null;

    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
