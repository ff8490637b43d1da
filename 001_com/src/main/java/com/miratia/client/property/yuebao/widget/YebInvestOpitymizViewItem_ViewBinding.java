/*
 * Looks up each of the six annotated views of YebInvestOpitymizViewItem in the inflated source
 * view and assigns them to the target's fields. unbind later clears those fields again.
 * ButterKnife's findRequiredViewAsType throws if an id is missing or the view has another type.
 */
package com.miratia.client.property.yuebao.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.imageview.RatioImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class YebInvestOpitymizViewItem_ViewBinding<T extends YebInvestOpitymizViewItem> implements Unbinder {
  /**
   * The view whose fields are bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public YebInvestOpitymizViewItem_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description only feeds the error message raised when this view is absent or
    // of the wrong type.
    target.tvLeftTop = Utils.findRequiredViewAsType(source, R.id.tvLeftTop, "field 'tvLeftTop'", MiratiaTextView.class);
    target.tvRightTop = Utils.findRequiredViewAsType(source, R.id.tvRightTop, "field 'tvRightTop'", MiratiaTextView.class);
    target.tvLeftBottom = Utils.findRequiredViewAsType(source, R.id.tvLeftBottom, "field 'tvLeftBottom'", MiratiaTextView.class);
    target.tvRightBottom = Utils.findRequiredViewAsType(source, R.id.tvRightBottom, "field 'tvRightBottom'", MiratiaTextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RatioImageView.class);
    target.fundContainer = Utils.findRequiredViewAsType(source, R.id.fund_container, "field 'fundContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLeftTop = null;
    target.tvRightTop = null;
    target.tvLeftBottom = null;
    target.tvRightBottom = null;
    target.banner = null;
    target.fundContainer = null;

    this.target = null;
  }
}
