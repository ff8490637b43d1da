/*
 * Fills the icon, tag-image and title fields of a FixPortalAdapter.ViewHolder from the item view
 * it is given, and clears them on unbind. A second unbind throws because target is already null.
 */
package com.belrofen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.belrofen.widget.HomeLottieView;

public class FixPortalAdapter$ViewHolder_ViewBinding<T extends FixPortalAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FixPortalAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the item layout or the view has
    // another type, so a bound holder never starts with one of these fields null.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.portal_icon_1, "field 'imgIcon'", HomeLottieView.class);
    target.imgtag = Utils.findRequiredViewAsType(source, R.id.tag_img_1, "field 'imgtag'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.portal_text_1, "field 'textView'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIcon = null;
    target.imgtag = null;
    target.textView = null;

    this.target = null;
  }
}
