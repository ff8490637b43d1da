/*
 * Wires an InvestProdsItem to its inflated layout for ButterKnife. The constructor looks up the
 * five child views by id; each lookup fails if the view is missing or has the wrong type. It also
 * resolves the four colors against the source view's resources and theme. unbind drops the view
 * references and may run only once; a second call throws.
 */
package com.belrofen.template;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class InvestProdsItem_ViewBinding<T extends InvestProdsItem> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public InvestProdsItem_ViewBinding(T target, View source) {
    this.target = target;

    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", MiratiaTextView.class);
    target.itemValue = Utils.findRequiredViewAsType(source, R.id.item_value, "field 'itemValue'", MiratiaTextView.class);
    target.itemProfit = Utils.findRequiredViewAsType(source, R.id.item_profit, "field 'itemProfit'", MiratiaTextView.class);
    target.redPoint = Utils.findRequiredView(source, R.id.red_point, "field 'redPoint'");
    // Colors are resolved with the source's theme, not just its resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.deficitColor = Utils.getColor(res, theme, R.color.deficit_property);
    target.gainColor = Utils.getColor(res, theme, R.color.primary_red);
    target.blackColor = Utils.getColor(res, theme, R.color.black_text_22);
    target.grayColor = Utils.getColor(res, theme, R.color.black_text_gray);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only view references are cleared; the color ints stay on the target.
    target.itemIcon = null;
    target.itemName = null;
    target.itemValue = null;
    target.itemProfit = null;
    target.redPoint = null;

    this.target = null;
  }
}
