/*
 * Binds the holder to its layout. It finds the title view and image container by id and reads the
 * "more" string from the source view's resources. unbind nulls both view fields and the target,
 * and a second call throws IllegalStateException.
 */
package com.belrofen.holder;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.R;
import com.widget.CardTitleView;

public class UnloginWelfareActivityHolder_ViewBinding<T extends UnloginWelfareActivityHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UnloginWelfareActivityHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CardTitleView.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'imageContainer'", LinearLayout.class);

    // No colors are bound here, so the resources are taken straight from the view without a theme.
    Resources res = source.getResources();
    target.moreStr = res.getString(R.string.more);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.imageContainer = null;

    this.target = null;
  }
}
