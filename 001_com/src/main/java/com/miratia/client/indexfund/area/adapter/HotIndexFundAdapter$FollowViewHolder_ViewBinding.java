/*
 * Attaches a FollowViewHolder to its inflated row for ButterKnife: the constructor fills seven
 * view fields from the item layout by id, and unbind nulls them so the holder drops its view
 * references. ButterKnife.bind, called in the holder's constructor, finds this class by the
 * holder's runtime class name plus the _ViewBinding suffix, so renaming either class breaks that
 * lookup at run time.
 */
package com.miratia.client.indexfund.area.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.indexfund.app.R;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.flowlayout.FlowLayout;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class HotIndexFundAdapter$FollowViewHolder_ViewBinding<T extends HotIndexFundAdapter.FollowViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HotIndexFundAdapter$FollowViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", MiratiaTextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTv'", MiratiaTextView.class);
    target.updateTimeTv = Utils.findRequiredViewAsType(source, R.id.update_time_tv, "field 'updateTimeTv'", MiratiaTextView.class);
    // hotPointListView and unscrambleListView are typed as FlowLayout and THRecyclerView, so the
    // layout must use those classes for these ids or the type check throws.
    target.hotPointListView = Utils.findRequiredViewAsType(source, R.id.hot_point_list_view, "field 'hotPointListView'", FlowLayout.class);
    target.checkBtn = Utils.findRequiredViewAsType(source, R.id.check_btn, "field 'checkBtn'", MiratiaButton.class);
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTv'", MiratiaTextView.class);
    target.unscrambleListView = Utils.findRequiredViewAsType(source, R.id.unscramble_list_view, "field 'unscrambleListView'", THRecyclerView.class);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.subTitleTv = null;
    target.updateTimeTv = null;
    target.hotPointListView = null;
    target.checkBtn = null;
    target.labelTv = null;
    target.unscrambleListView = null;
  }
}
