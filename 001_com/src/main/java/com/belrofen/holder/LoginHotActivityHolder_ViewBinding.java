/*
 * ButterKnife binding for LoginHotActivityHolder: the constructor finds the banner, icon, title
 * text, title bar and bottom entry in the item view and reads the "more" string resource.
 * ButterKnife.bind in the holder's constructor creates it before the banner's image loader is set.
 */
package com.belrofen.holder;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.banner.ThBanner;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.widget.CardTitleView;

public class LoginHotActivityHolder_ViewBinding<T extends LoginHotActivityHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LoginHotActivityHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.hotActivityBanner = Utils.findRequiredViewAsType(source, R.id.hot_activity_banner, "field 'hotActivityBanner'", ThBanner.class);
    target.activityIcon = Utils.findRequiredViewAsType(source, R.id.activity_icon, "field 'activityIcon'", ImageView.class);
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", MiratiaTextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CardTitleView.class);
    // bottomBtn is bound as a plain View, so any view type with this id is accepted.
    target.bottomBtn = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn'");
    Resources res = source.getResources();
    // moreStr is read from resources, not the theme, and unbind leaves it set.
    target.moreStr = res.getString(R.string.more);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hotActivityBanner = null;
    target.activityIcon = null;
    target.activityTitle = null;
    target.titleView = null;
    target.bottomBtn = null;

    this.target = null;
  }
}
