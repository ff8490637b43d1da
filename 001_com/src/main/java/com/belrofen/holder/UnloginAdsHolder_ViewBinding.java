/*
 * Assigns UnloginAdsHolder's four parallel view arrays from twelve required ids, three per array
 * in slot order 1, 2, 3. unbind sets the arrays to null. No resources are read, so no context or
 * theme is fetched.
 */
package com.belrofen.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class UnloginAdsHolder_ViewBinding<T extends UnloginAdsHolder>
  implements Unbinder
{
  protected T target;

  @UiThread
  public UnloginAdsHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    // Each element is looked up and type-checked on its own; if any id is missing, the constructor
    // throws and the holder is not bound.
    target.icons = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icons'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icons'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.icon3, "field 'icons'", ImageView.class));
    target.titles = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.title1, "field 'titles'", MiratiaTextView.class), Utils.findRequiredViewAsType(source, R.id.title2, "field 'titles'", MiratiaTextView.class), Utils.findRequiredViewAsType(source, R.id.title3, "field 'titles'", MiratiaTextView.class));
    target.descs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.desc1, "field 'descs'", MiratiaTextView.class), Utils.findRequiredViewAsType(source, R.id.desc2, "field 'descs'", MiratiaTextView.class), Utils.findRequiredViewAsType(source, R.id.desc3, "field 'descs'", MiratiaTextView.class));
    // The slot containers are plain Views, since only click listeners are set on them.
    target.layoutItems = Utils.arrayOf(Utils.findRequiredView(source, R.id.layout_item1, "field 'layoutItems'"), Utils.findRequiredView(source, R.id.layout_item2, "field 'layoutItems'"), Utils.findRequiredView(source, R.id.layout_item3, "field 'layoutItems'"));
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.icons = null;
    target.titles = null;
    target.descs = null;
    target.layoutItems = null;
    this.target = null;
  }
}
