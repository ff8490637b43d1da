/*
 * Binds the annotated fields of the sell activity. The constructor looks up the divider, channel
 * item and tax and time views under the given root and fails if any is missing or of the wrong
 * type, then reads three colors with the context's theme; unbind clears the three view fields.
 */
package com.miratia.client.trade.trade.ui;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.trade.app.R;
import com.miratia.client.trade.trade.widget.SellChannelItemView;
import com.miratia.client.trade.trade.widget.SellTaxAndTimeView;

public class PrivateFundSellActivity_ViewBinding<T extends PrivateFundSellActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PrivateFundSellActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The description string in each lookup names the field in the error raised when the view
    // cannot be found.
    target.alertDivider = Utils.findRequiredView(source, R.id.alert_divider, "field 'alertDivider'");
    target.sellChannel = Utils.findRequiredViewAsType(source, R.id.sellChannel, "field 'sellChannel'", SellChannelItemView.class);
    target.sellTaxAndTimeView = Utils.findRequiredViewAsType(source, R.id.sellTaxAndTiemView, "field 'sellTaxAndTimeView'", SellTaxAndTimeView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.grayColor = Utils.getColor(res, theme, R.color.gray_text_light);
    target.blackColor = Utils.getColor(res, theme, R.color.black_text);
    target.blackGrayColor = Utils.getColor(res, theme, R.color.black_text_gray);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at the end; the color ints
    // stay on the activity, as they are primitives and are not cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.alertDivider = null;
    target.sellChannel = null;
    target.sellTaxAndTimeView = null;

    this.target = null;
  }
}
