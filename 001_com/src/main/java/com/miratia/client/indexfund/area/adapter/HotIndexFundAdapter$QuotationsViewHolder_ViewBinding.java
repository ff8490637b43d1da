/*
 * Attaches a QuotationsViewHolder to its inflated row for ButterKnife and wires the more_btn tap
 * to the holder's onMore. Besides the four view fields it keeps moreBtnView, the clicked view
 * itself, so unbind can detach the listener after nulling the holder's fields.
 */
package com.miratia.client.indexfund.area.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.indexfund.app.R;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class HotIndexFundAdapter$QuotationsViewHolder_ViewBinding<T extends HotIndexFundAdapter.QuotationsViewHolder> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.moreBtn so unbind can still reach the view after target is cleared.
   */
  private View moreBtnView;

  @UiThread
  public HotIndexFundAdapter$QuotationsViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", MiratiaTextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTv'", MiratiaTextView.class);
    // Looked up as a plain View first so the same reference serves both the typed moreBtn field
    // and the click listener.
    View view = Utils.findRequiredView(source, R.id.more_btn, "field 'moreBtn' and method 'onMore'");
    target.moreBtn = Utils.castView(view, R.id.more_btn, "field 'moreBtn'", LinearLayout.class);
    moreBtnView = view;
    // DebouncingOnClickListener drops taps that arrive before the re-enable runnable it posts to
    // the main thread has run, so a fast double tap calls onMore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onMore(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", THRecyclerView.class);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.subTitleTv = null;
    target.moreBtn = null;
    target.listView = null;

    // Detaching the listener releases its captured reference to the holder.
    moreBtnView.setOnClickListener(null);
    moreBtnView = null;
  }
}
