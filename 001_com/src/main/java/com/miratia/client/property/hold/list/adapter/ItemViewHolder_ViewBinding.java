/*
 * Fills the ItemViewHolder's annotated fields. The constructor looks up five views in the source
 * view by id, each typed to its field, and loads the primary fund type array from the source
 * view's resources; unbind clears those view fields.
 */
package com.miratia.client.property.hold.list.adapter;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ItemViewHolder_ViewBinding<T extends ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from source or the view found has
    // another type.
    target.mTitleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'mTitleContainer'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", MiratiaTextView.class);
    target.mLabelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'mLabelTv'", MiratiaTextView.class);
    target.mFilterIv = Utils.findRequiredViewAsType(source, R.id.filter_iv, "field 'mFilterIv'", MiratiaImageView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", THRecyclerView.class);

    Resources res = source.getResources();
    target.mPrimaryFundTypes = res.getStringArray(R.array.primary_fund_type);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run only once per binding; a second call throws IllegalStateException because
    // target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the five view fields are nulled, and mPrimaryFundTypes keeps its strings.
    target.mTitleContainer = null;
    target.mTitleTv = null;
    target.mLabelTv = null;
    target.mFilterIv = null;
    target.mListView = null;

    this.target = null;
  }
}
