/*
 * Wires the five views of one quotation row into a QuotationsViewHolder. The constructor looks up
 * each view by id in the inflated row and stores it in the holder's field. unbind clears those
 * fields so the holder no longer keeps the row's views, and it may run once per binding.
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
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class MartQuotationReceyclerAdapter$QuotationsViewHolder_ViewBinding<T extends MartQuotationReceyclerAdapter.QuotationsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MartQuotationReceyclerAdapter$QuotationsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", MiratiaTextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTv'", MiratiaTextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", THRecyclerView.class);
    // btnMore is looked up without a type check because the holder field is a plain View.
    target.btnMore = Utils.findRequiredView(source, R.id.more_btn, "field 'btnMore'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", MiratiaTextView.class);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.subTitleTv = null;
    target.listView = null;
    target.btnMore = null;
    target.tvTime = null;

    // Clearing target makes a repeated unbind fail at the null check above instead of nulling
    // fields twice.
    this.target = null;
  }
}
