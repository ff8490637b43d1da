/*
 * Connects a FreezePropertyItemView to the views in its inflated row. The constructor looks up
 * each required child of source by id and stores it in the matching field of target. unbind clears
 * those fields and then the target. The constructor must run before any field is read, and each
 * binding can be unbound only once.
 */
package com.miratia.client.directedinvest.fundfreeze.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class FundFreezeHistoryListAdapter$FreezePropertyItemView_ViewBinding<T extends FundFreezeHistoryListAdapter.FreezePropertyItemView> implements Unbinder {
  protected T target;

  @UiThread
  public FundFreezeHistoryListAdapter$FreezePropertyItemView_ViewBinding(T target,
      View source) {
    // Keeping target lets unbind reach the same holder later, and a non-null value marks the
    // binding as still live.
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and puts
    // the quoted field name in the message. The layout and the field types must therefore agree.
    target.freezeStatusTextView = Utils.findRequiredViewAsType(source, R.id.freezeStatusTextView, "field 'freezeStatusTextView'", MiratiaTextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", MiratiaTextView.class);
    target.subTitleTextView1 = Utils.findRequiredViewAsType(source, R.id.subTitleTextView1, "field 'subTitleTextView1'", MiratiaTextView.class);
    target.subTitleTextView2 = Utils.findRequiredViewAsType(source, R.id.subTitleTextView2, "field 'subTitleTextView2'", MiratiaTextView.class);
    target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds null here and throws, so each binding is cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.freezeStatusTextView = null;
    target.titleTextView = null;
    target.subTitleTextView1 = null;
    target.subTitleTextView2 = null;
    target.dividerLine = null;

    this.target = null;
  }
}
