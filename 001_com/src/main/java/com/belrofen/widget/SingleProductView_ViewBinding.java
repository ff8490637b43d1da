/*
 * Binds SingleProductView's fields to the views in its inflated layout and releases them again.
 * The constructor looks up all eight child views by id and stores them in the view's fields;
 * unbind nulls the same fields and then forgets the target.
 */
package com.belrofen.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.template.TagsContainerView;
import com.miratia.client.thcommonui.api.textview.AutoSizeTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class SingleProductView_ViewBinding<T extends SingleProductView> implements Unbinder {
  protected T target;

  @UiThread
  public SingleProductView_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required and type-checked: a missing id or a view of another class makes
    // Butter Knife throw while the binding is built.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.leftTextMain = Utils.findRequiredViewAsType(source, R.id.left_text_main, "field 'leftTextMain'", MiratiaTextView.class);
    target.leftTextSub = Utils.findRequiredViewAsType(source, R.id.left_text_sub, "field 'leftTextSub'", MiratiaTextView.class);
    target.rightTextMain = Utils.findRequiredViewAsType(source, R.id.right_text_main, "field 'rightTextMain'", AutoSizeTextView.class);
    target.rightTextSub = Utils.findRequiredViewAsType(source, R.id.right_text_sub, "field 'rightTextSub'", MiratiaTextView.class);
    target.tagImg = Utils.findRequiredViewAsType(source, R.id.tag_img, "field 'tagImg'", ImageView.class);
    target.tagsContainer = Utils.findRequiredViewAsType(source, R.id.tags_container, "field 'tagsContainer'", TagsContainerView.class);
    target.cornerTag = Utils.findRequiredViewAsType(source, R.id.corner_tag, "field 'cornerTag'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target is null a repeated unbind throws, so each binding may be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.leftTextMain = null;
    target.leftTextSub = null;
    target.rightTextMain = null;
    target.rightTextSub = null;
    target.tagImg = null;
    target.tagsContainer = null;
    target.cornerTag = null;

    // Dropping target last is what marks the binding as cleared for the check above.
    this.target = null;
  }
}
