/*
 * ButterKnife binding for LikeRecommendationHolder.ItemViewHolder: the constructor looks up the
 * three text views and the three tag views of one sub-card row and stores them on the target, and
 * unbind nulls those fields again. It is created when ItemViewHolder calls ButterKnife.bind, and
 * unbind may run only once per instance.
 */
package com.belrofen.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class LikeRecommendationHolder$ItemViewHolder_ViewBinding<T extends LikeRecommendationHolder.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LikeRecommendationHolder$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.percentTextView = Utils.findRequiredViewAsType(source, R.id.percent_textview, "field 'percentTextView'", MiratiaTextView.class);
    target.percentDesTextView = Utils.findRequiredViewAsType(source, R.id.percent_desc_textview, "field 'percentDesTextView'", MiratiaTextView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", MiratiaTextView.class);
    // The three tag views are gathered into one array in tag1, tag2, tag3 order, and bindSubCard
    // relies on that order when it fills tags from the split text.
    target.tags = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tag1_textview, "field 'tags'", MiratiaTextView.class)
        , Utils.findRequiredViewAsType(source, R.id.tag2_textview, "field 'tags'", MiratiaTextView.class)
        , Utils.findRequiredViewAsType(source, R.id.tag3_textview, "field 'tags'", MiratiaTextView.class)
        );
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.percentTextView = null;
    target.percentDesTextView = null;
    target.titleTextview = null;
    target.tags = null;

    this.target = null;
  }
}
