/*
 * Fills a filter row holder's text and check-mark fields from its item view and reads the normal
 * and selected text colors from the theme; unbind nulls the two view fields once and throws if
 * called again.
 */
package com.miratia.client.fund.app.heightend;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.fund.app.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class HeightEndFundFilterPopupWindow$HeightEndFundFilterAdapter$HeightEndFundFilterViewHolder_ViewBinding<T extends HeightEndFundFilterPopupWindow.HeightEndFundFilterAdapter.HeightEndFundFilterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HeightEndFundFilterPopupWindow$HeightEndFundFilterAdapter$HeightEndFundFilterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required; a missing id fails here instead of at first use.
    target.mTextTv = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'mTextTv'", MiratiaTextView.class);
    target.mSelectedIv = Utils.findRequiredViewAsType(source, R.id.selected_iv, "field 'mSelectedIv'", MiratiaImageView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // The colors are plain ints, so unbind leaves them untouched.
    target.mNormalTextColor = Utils.getColor(res, theme, R.color.black_text_22);
    target.mSelectedTextColor = Utils.getColor(res, theme, R.color.light_gold);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTextTv = null;
    target.mSelectedIv = null;

    this.target = null;
  }
}
