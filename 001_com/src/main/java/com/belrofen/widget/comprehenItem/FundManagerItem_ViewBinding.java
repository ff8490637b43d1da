/*
 * Binds a FundManagerItem's image, title, subtitle and tag container by looking each one up by id
 * in the source view, and sets all four to null on unbind. Any lookup throws if its view is
 * missing or is not of the expected type, so the layout must contain all four ids.
 */
package com.belrofen.widget.comprehenItem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.template.TagsContainerView;
import com.miratia.client.thcommonui.api.textview.AutofitTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class FundManagerItem_ViewBinding<T extends FundManagerItem> implements Unbinder {
  protected T target;

  @UiThread
  public FundManagerItem_ViewBinding(T target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AutofitTextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", MiratiaTextView.class);
    target.tagsContainer = Utils.findRequiredViewAsType(source, R.id.tagsContainer, "field 'tagsContainer'", TagsContainerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding a second time throws IllegalStateException, because the first call leaves target
    // null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tagsContainer = null;

    this.target = null;
  }
}
