/*
 * Connects DirectedAreaActivity's annotated fields and click methods to views in a given source
 * view, and undoes that on unbind. The constructor looks up each required view by id and stores it
 * in the activity. For each of the three buttons it also keeps the view locally and installs a
 * debouncing listener that calls the matching activity method. unbind nulls the activity's fields,
 * detaches those listeners and clears target, so a second unbind throws.
 */
package com.miratia.client.directedinvest.directedinvest.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.directedinvest.directedinvest.widget.DirectAreaTopBar;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thlaunchercomui.api.recyclerview.THHeaderAndFooterRecyclerView;

public class DirectedAreaActivity_ViewBinding<T extends DirectedAreaActivity>
    implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it as the "still bound" flag.
   */
  protected T target;

  /**
   * Kept separately so unbind can detach listeners after the activity's own button fields have
   * been nulled.
   */
  private View viewOpenDirect;
  private View viewDirectManager;
  private View viewDirect;

  @UiThread public DirectedAreaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, quoting the given description, when the id is missing or the
    // view has another type, so a layout change fails at bind time.
    target.mainList = Utils.findRequiredViewAsType(source, R.id.main_list, "field 'mainList'", THHeaderAndFooterRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", THSRefreshLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", DirectAreaTopBar.class);
    View view;
    // One lookup serves both the field and the click method, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.btnOpenDirect, "field 'btnOpenDirect' and method 'btnOpenDirectClick'");
    target.btnOpenDirect = Utils.castView(view, R.id.btnOpenDirect, "field 'btnOpenDirect'", MiratiaButton.class);
    viewOpenDirect = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not run btnOpenDirectClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnOpenDirectClick();
      }
    });
    // Stored as a plain View, so no cast is needed.
    target.layoutDirectManager = Utils.findRequiredView(source, R.id.layoutDirectManager, "field 'layoutDirectManager'");
    view = Utils.findRequiredView(source, R.id.btnDirectManager, "field 'btnDirectManager' and method 'openDirectManager'");
    target.btnDirectManager = Utils.castView(view, R.id.btnDirectManager, "field 'btnDirectManager'", MiratiaButton.class);
    viewDirectManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openDirectManager();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDirect, "field 'btnDirect' and method 'btnDirectClick'");
    target.btnDirect = Utils.castView(view, R.id.btnDirect, "field 'btnDirect'", MiratiaButton.class);
    viewDirect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnDirectClick();
      }
    });
  }

  @CallSuper @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainList = null;
    target.refreshLayout = null;
    target.topBar = null;
    target.btnOpenDirect = null;
    target.layoutDirectManager = null;
    target.btnDirectManager = null;
    target.btnDirect = null;

    // Listeners are removed through the locally kept views, because the activity fields were
    // cleared above.
    viewOpenDirect.setOnClickListener(null);
    viewOpenDirect = null;
    viewDirectManager.setOnClickListener(null);
    viewDirectManager = null;
    viewDirect.setOnClickListener(null);
    viewDirect = null;

    this.target = null;
  }
}
