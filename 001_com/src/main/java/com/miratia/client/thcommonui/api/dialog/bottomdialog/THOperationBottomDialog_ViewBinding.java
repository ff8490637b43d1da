/*
 * Binds three views from the THOperationBottomDialog layout into the dialog's title, operation
 * list and primary button fields, and nulls those fields again on unbind. The constructor fills
 * the target directly. unbind works only once: it clears target, so a second call throws.
 */
package com.miratia.client.thcommonui.api.dialog.bottomdialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.button.THButton;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class THOperationBottomDialog_ViewBinding<T extends THOperationBottomDialog> implements Unbinder {
  protected T target;

  @UiThread
  public THOperationBottomDialog_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given class; the
    // quoted field name only appears in that error message.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", MiratiaTextView.class);
    target.mOperationListView = Utils.findRequiredViewAsType(source, R.id.operation_list_view, "field 'mOperationListView'", THRecyclerView.class);
    target.mPrimaryBtn = Utils.findRequiredViewAsType(source, R.id.primary_btn, "field 'mPrimaryBtn'", THButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mOperationListView = null;
    target.mPrimaryBtn = null;

    this.target = null;
  }
}
