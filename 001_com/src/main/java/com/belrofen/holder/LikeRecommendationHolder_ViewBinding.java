/*
 * ButterKnife binding for LikeRecommendationHolder: the constructor finds the title view, content
 * container, both bottom prompt layouts and their title and button text views, and resolves three
 * theme-aware colours into the holder's int fields. It is created by ButterKnife.bind in the
 * holder's constructor, which then attaches click listeners to the two buttons it found. unbind
 * nulls the view fields and may be called only once.
 */
package com.belrofen.holder;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.widget.CardTitleView;

public class LikeRecommendationHolder_ViewBinding<T extends LikeRecommendationHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LikeRecommendationHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the inflated layout, so the card
    // layout must contain every one of these ids.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.card_title_view, "field 'titleView'", CardTitleView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentLayout'", LinearLayout.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.bottom_btn_layout, "field 'loginLayout'", LinearLayout.class);
    target.loginTitleTextView = Utils.findRequiredViewAsType(source, R.id.bottom_btn_title_textview, "field 'loginTitleTextView'", MiratiaTextView.class);
    target.loginBtnTextView = Utils.findRequiredViewAsType(source, R.id.bottom_btn_login_btn, "field 'loginBtnTextView'", MiratiaTextView.class);
    target.bottomPurchaseLayout = Utils.findRequiredViewAsType(source, R.id.bottom_purchase_layout, "field 'bottomPurchaseLayout'", LinearLayout.class);
    target.purchaseTitleTextView = Utils.findRequiredViewAsType(source, R.id.bottom_purchase_title_textview, "field 'purchaseTitleTextView'", MiratiaTextView.class);
    target.purchaseBtnTextView = Utils.findRequiredViewAsType(source, R.id.bottom_purchase_login_btn, "field 'purchaseBtnTextView'", MiratiaTextView.class);
    // Colours are resolved with the context's theme, so themed colour resources resolve to the
    // values of the current theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.deficitColor = Utils.getColor(res, theme, R.color.deficit_property);
    target.gainColor = Utils.getColor(res, theme, R.color.primary_red);
    target.defaultColor = Utils.getColor(res, theme, R.color.black_text_22);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The colour fields are ints and stay set; only view references are released.
    target.titleView = null;
    target.contentLayout = null;
    target.loginLayout = null;
    target.loginTitleTextView = null;
    target.loginBtnTextView = null;
    target.bottomPurchaseLayout = null;
    target.purchaseTitleTextView = null;
    target.purchaseBtnTextView = null;

    this.target = null;
  }
}
