/*
 * Wires a FixLabelEditTextNum to its inflated layout: it looks up the label, edit, delete, camera
 * and bottom-line views, sets the four colour fields from resources with the current theme, and
 * sends debounced clicks on the delete view to onDeleteClick. unbind clears those view references
 * and the click listener.
 */
package com.miratia.client.thcommonui.api.edittext.FloatLabelEditText;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;

public class FixLabelEditTextNum_ViewBinding<T extends FixLabelEditTextNum> implements Unbinder {
  /**
   * Held so unbind can null the target's fields; it becomes null after unbind.
   */
  protected T target;

  /**
   * Kept separately so unbind can remove the click listener it set.
   */
  private View deleteView;

  @UiThread
  public FixLabelEditTextNum_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing view makes the findRequired* calls throw; the fields are assigned directly, so
    // they must not be private in the target.
    target.mFixLabel = Utils.findRequiredViewAsType(source, R.id.fix_label, "field 'mFixLabel'", TextView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", EditText.class);

    View view = Utils.findRequiredView(source, R.id.delete, "field 'mDetBtn' and method 'onDeleteClick'");
    target.mDetBtn = view;
    deleteView = view;
    // Debounced, so a burst of taps on the delete view calls onDeleteClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteClick();
      }
    });
    target.mCamera = Utils.findRequiredView(source, R.id.camera, "field 'mCamera'");
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.blueColor = Utils.getColor(res, theme, R.color.primary_blue);
    target.redColor = Utils.getColor(res, theme, R.color.alert_red_291);
    target.darkGrayColor = Utils.getColor(res, theme, R.color.black_text_dark_gray);
    target.grayColor = Utils.getColor(res, theme, R.color.divider_line_gray);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one nulls target.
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
