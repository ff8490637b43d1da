/*
 * Binds BonusDetailExpandView's expandableView, layoutBottom and imgArrow fields to views in the
 * given source and sends layoutBottom clicks to onClickArror through a debouncing listener. Only
 * these three fields are handled here. The views inside the stable and expand sections are looked
 * up separately by the view itself, so they are not part of this binding. unbind clears the three
 * fields and the listener, and only once.
 */
package com.miratia.client.bonus.app.bonusManager.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.bonus.app.R;
import com.miratia.client.thcommonui.api.ExpandableView;

public class BonusDetailExpandView_ViewBinding<T extends BonusDetailExpandView> implements Unbinder {
  protected T target;

  private View clickView;

  @UiThread
  public BonusDetailExpandView_ViewBinding(final T target, View source) {
    this.target = target;

    target.expandableView = Utils.findRequiredViewAsType(source, R.id.expandableView, "field 'expandableView'", ExpandableView.class);
    // layoutBottom serves as both a field and the click target; the lookup throws with this
    // message if the id is missing from the layout.
    View view = Utils.findRequiredView(source, R.id.layoutBottom, "field 'layoutBottom' and method 'onClickArror'");
    target.layoutBottom = Utils.castView(view, R.id.layoutBottom, "field 'layoutBottom'", RelativeLayout.class);
    // Stored so unbind can remove the listener even after the target's fields are nulled.
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArror(p0);
      }
    });
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Repeated unbinding throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.expandableView = null;
    target.layoutBottom = null;
    target.imgArrow = null;

    // After this a tap on the arrow bar no longer calls onClickArror.
    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
