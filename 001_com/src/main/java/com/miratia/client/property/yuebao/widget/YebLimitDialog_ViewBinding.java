/*
 * Binds the ten annotated views of YebLimitDialog, wires its two buttons to the dialog's click
 * methods, and undoes both on unbind. Each button is looked up once, cast for its field, kept in a
 * private field and given a DebouncingOnClickListener that calls onClickCancle or onClickOk.
 * unbind nulls the view fields, removes those listeners through the kept views and drops the
 * target. A second unbind throws.
 */
package com.miratia.client.property.yuebao.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.imageview.RatioImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class YebLimitDialog_ViewBinding<T extends YebLimitDialog> implements Unbinder {
  protected T target;

  /**
   * Keeps the cancel button so unbind can remove its listener after the target's field has been
   * nulled.
   */
  private View view2131492927;

  /**
   * Keeps the OK button for the same purpose.
   */
  private View view2131492928;

  @UiThread
  public YebLimitDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", MiratiaTextView.class);
    target.textViewMsg = Utils.findRequiredViewAsType(source, R.id.textViewMsg, "field 'textViewMsg'", MiratiaTextView.class);
    target.layoutRecommendFund = Utils.findRequiredViewAsType(source, R.id.layoutRecommendFund, "field 'layoutRecommendFund'", LinearLayout.class);
    target.recommendBanner = Utils.findRequiredViewAsType(source, R.id.recommend_banner, "field 'recommendBanner'", RatioImageView.class);
    target.tvLeftTop = Utils.findRequiredViewAsType(source, R.id.tvLeftTop, "field 'tvLeftTop'", MiratiaTextView.class);
    target.tvRightTop = Utils.findRequiredViewAsType(source, R.id.tvRightTop, "field 'tvRightTop'", MiratiaTextView.class);
    target.tvLeftBottom = Utils.findRequiredViewAsType(source, R.id.tvLeftBottom, "field 'tvLeftBottom'", MiratiaTextView.class);
    target.tvRightBottom = Utils.findRequiredViewAsType(source, R.id.tvRightBottom, "field 'tvRightBottom'", MiratiaTextView.class);
    // One lookup serves both the btnCancle field and the onClickCancle binding. The description
    // names both for the error message.
    View view = Utils.findRequiredView(source, R.id.button_cancel, "field 'btnCancle' and method 'onClickCancle'");
    target.btnCancle = Utils.castView(view, R.id.button_cancel, "field 'btnCancle'", MiratiaButton.class);
    view2131492927 = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap runs onClickCancle only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancle();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'btnOk' and method 'onClickOk'");
    target.btnOk = Utils.castView(view, R.id.button_ok, "field 'btnOk'", MiratiaButton.class);
    view2131492928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewTitle = null;
    target.textViewMsg = null;
    target.layoutRecommendFund = null;
    target.recommendBanner = null;
    target.tvLeftTop = null;
    target.tvRightTop = null;
    target.tvLeftBottom = null;
    target.tvRightBottom = null;
    target.btnCancle = null;
    target.btnOk = null;

    // Listeners are removed through the kept views because the target's button fields are already
    // null at this point.
    view2131492927.setOnClickListener(null);
    view2131492927 = null;
    view2131492928.setOnClickListener(null);
    view2131492928 = null;

    this.target = null;
  }
}
