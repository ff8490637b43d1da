/*
 * Wires a CPositionSingleView to its child views: the constructor finds nine views in the source
 * view by id and stores each, cast to its declared type, in the target's package-private fields.
 * unbind clears those fields and the stored target, so it may run once per binding. The type
 * parameter lets a subclass of the view reuse the same lookups.
 */
package com.belrofen.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.button.MiratiaRepeatClickProtectButton;
import com.miratia.client.thcommonui.api.template.TagsContainerView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class CPositionSingleView_ViewBinding<T extends CPositionSingleView> implements Unbinder {
  protected T target;

  @UiThread
  public CPositionSingleView_ViewBinding(T target, View source) {
    this.target = target;

    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", MiratiaTextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", MiratiaTextView.class);
    target.mainRate = Utils.findRequiredViewAsType(source, R.id.main_rate, "field 'mainRate'", MiratiaTextView.class);
    target.mainRateDesc = Utils.findRequiredViewAsType(source, R.id.main_rate_desc, "field 'mainRateDesc'", MiratiaTextView.class);
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'mainImage'", ImageView.class);
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'bottomBtn'", MiratiaRepeatClickProtectButton.class);
    target.tagsContainer = Utils.findRequiredViewAsType(source, R.id.tags_container, "field 'tagsContainer'", TagsContainerView.class);
    target.cornerTag = Utils.findRequiredViewAsType(source, R.id.corner_tag, "field 'cornerTag'", MiratiaTextView.class);
    target.tagImg = Utils.findRequiredViewAsType(source, R.id.tag_img, "field 'tagImg'", ImageView.class);
  }

  /**
   * Clearing the target here is what makes a second call hit the IllegalStateException below.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the view's references to its children.
    target.mainTitle = null;
    target.subTitle = null;
    target.mainRate = null;
    target.mainRateDesc = null;
    target.mainImage = null;
    target.bottomBtn = null;
    target.tagsContainer = null;
    target.cornerTag = null;
    target.tagImg = null;

    this.target = null;
  }
}
