/*
 * Wires a PercentRulerView to its inflated layout. The constructor finds the two required child
 * views by id and expected type, then resolves the rise, fall and secondary colours through the
 * context's theme into the target's int fields. unbind releases the view references and the
 * target, and it can succeed only once.
 */
package com.miratia.client.thcommonui.api.ruler;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PercentRulerView_ViewBinding<T extends PercentRulerView> implements Unbinder {
  protected T target;

  @UiThread
  public PercentRulerView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the view is absent or has another type,
    // so the layout must contain both ids.
    target.percentValue = Utils.findRequiredViewAsType(source, R.id.percent_value, "field 'percentValue'", MiratiaTextView.class);
    target.percentView = Utils.findRequiredViewAsType(source, R.id.percent_view, "field 'percentView'", BaseRulerView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.riseColor = Utils.getColor(res, theme, R.color.text_rise);
    target.failColor = Utils.getColor(res, theme, R.color.text_fall);
    target.zeroColor = Utils.getColor(res, theme, R.color.text_secondary);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here; the colour ints are left in place, since only the object
    // references are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.percentValue = null;
    target.percentView = null;

    this.target = null;
  }
}
