/*
 * Wires a BubbleTabItemView to its layout and resources. The constructor looks up the five child
 * views by id, failing if any is missing or of the wrong type. It also resolves the four colours
 * and the default amount string through the source view's context and theme. unbind clears the
 * view references and the stored target, so a second call throws IllegalStateException.
 */
package com.miratia.client.property.monetary.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

/**
 * Generic over T, so a subclass of BubbleTabItemView can be bound with the same lookups.
 */
public class BubbleTabItemView_ViewBinding<T extends BubbleTabItemView> implements Unbinder {
  protected T target;

  @UiThread
  public BubbleTabItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", MiratiaImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", MiratiaTextView.class);
    target.mDesTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'mDesTv'", MiratiaTextView.class);
    target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'mArrowIv'", MiratiaImageView.class);

    // Colours are resolved with the theme, so theme-dependent colour resources follow the view's
    // context.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.mSelectedBackgroundColor = Utils.getColor(res, theme, R.color.bubble_tab_selected_background_color);
    target.mUnSelectedBackgroundColor = Utils.getColor(res, theme, R.color.bubble_tab_unselected_background_color);
    target.mSelectedTextColor = Utils.getColor(res, theme, R.color.white);
    target.mUnSelectedTextColor = Utils.getColor(res, theme, R.color.text_secondary);
    target.mAmountDefault = res.getString(R.string.amount_default);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view fields are nulled; the int colours and the string stay on the target.
    target.mTitleLayout = null;
    target.mIconIv = null;
    target.mTitleTv = null;
    target.mDesTv = null;
    target.mArrowIv = null;

    this.target = null;
  }
}
