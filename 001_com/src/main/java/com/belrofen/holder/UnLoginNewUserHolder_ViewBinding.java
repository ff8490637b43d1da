/*
 * Binds UnLoginNewUserHolder's title view and image by id, each required and type-checked, and
 * loads the "more" label from resources. unbind clears the two view references and throws on a
 * second call.
 */
package com.belrofen.holder;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.imageview.RatioImageView;
import com.widget.CardTitleView;

public class UnLoginNewUserHolder_ViewBinding<T extends UnLoginNewUserHolder>
  implements Unbinder
{
  protected T target;

  @UiThread
  public UnLoginNewUserHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CardTitleView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RatioImageView.class);
    // Only a string is needed, so resources come straight from the view and no theme is fetched.
    Resources res = source.getResources();
    target.moreStr = res.getString(R.string.more);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.titleView = null;
    target.image = null;
    this.target = null;
  }
}
