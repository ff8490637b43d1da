/*
 * Connects LocationSideBarActivity's annotated view fields and its click handler to the inflated
 * layout, and undoes that wiring on unbind. The constructor looks up each view by id in source,
 * casts it to the field's type, and routes clicks on the cancel and confirm views to
 * target.onClickView. Those two views are also kept in the numbered fields so that unbind can
 * clear their listeners.
 */
package com.miratia.client.userlogin.locationSelect.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.locationSelect.widget.SideBarView;

public class LocationSideBarActivity_ViewBinding<T extends LocationSideBarActivity> implements Unbinder {
  protected T target;

  private View view2131492911;

  private View view2131492917;

  @UiThread
  public LocationSideBarActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a layout without one of
    // these views fails at bind time instead of later through a null field.
    view = Utils.findRequiredView(source, R.id.cancelTextView, "field 'cancelTextView' and method 'onClickView'");
    target.cancelTextView = Utils.castView(view, R.id.cancelTextView, "field 'cancelTextView'", MiratiaTextView.class);
    view2131492911 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
    // onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.confirmTextView, "field 'confirmTextView' and method 'onClickView'");
    target.confirmTextView = Utils.castView(view, R.id.confirmTextView, "field 'confirmTextView'", MiratiaTextView.class);
    view2131492917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", THRecyclerView.class);
    target.sideBarView = Utils.findRequiredViewAsType(source, R.id.sideBarView, "field 'sideBarView'", SideBarView.class);
    target.dialogTextView = Utils.findRequiredViewAsType(source, R.id.dialogTextView, "field 'dialogTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cancelTextView = null;
    target.titleTextView = null;
    target.confirmTextView = null;
    target.mRecyclerView = null;
    target.sideBarView = null;
    target.dialogTextView = null;

    // Removing the listeners stops the views from holding the activity through their click
    // handlers.
    view2131492911.setOnClickListener(null);
    view2131492911 = null;
    view2131492917.setOnClickListener(null);
    view2131492917 = null;

    this.target = null;
  }
}
