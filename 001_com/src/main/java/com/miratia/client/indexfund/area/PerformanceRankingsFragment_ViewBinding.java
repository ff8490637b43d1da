/*
 * Binds a PerformanceRankingsFragment's view fields, click handlers and two resource values from
 * an inflated layout, then releases them in unbind. The constructor looks up each required view by
 * id, stores typed views in the target's fields, and wires six views so that clicks reach either
 * onClickMenuSortType or onClickIncMenu. The six clickable views are also kept in this binding's
 * own fields, since unbind needs them to detach listeners. unbind works once per construction; a
 * second call throws.
 */
package com.miratia.client.indexfund.area;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.indexfund.app.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PerformanceRankingsFragment_ViewBinding<T extends PerformanceRankingsFragment> implements Unbinder {
  /**
   * Cleared by unbind, where a null value serves as the marker that bindings are already released.
   */
  protected T target;

  /**
   * Each ...Click field holds a view whose listener the constructor set; labelSortTextView and
   * labelIncTextView reach no target field, so these fields are their only references here.
   */
  private View labelSortImageViewClick;

  private View labelIncImageViewClick;

  private View labelSortSummaryTextViewClick;

  private View labelIncSummaryTextViewClick;

  private View labelSortTextViewClick;

  private View labelIncTextViewClick;

  @UiThread
  public PerformanceRankingsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.dataStateLayout = Utils.findRequiredViewAsType(source, R.id.data_state_layout, "field 'dataStateLayout'", THDataStateLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", THRecyclerView.class);
    // Lookup and cast are split because the untyped view is also needed for the listener and the
    // ...Click field.
    view = Utils.findRequiredView(source, R.id.labelSortImageView, "field 'labelSortImageView' and method 'onClickMenuSortType'");
    target.labelSortImageView = Utils.castView(view, R.id.labelSortImageView, "field 'labelSortImageView'", ImageView.class);
    labelSortImageViewClick = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives before the previous
    // one has finished dispatching, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        // Calls the captured constructor parameter rather than this.target; unbind removes this
        // listener, so no call reaches the fragment after release.
        target.onClickMenuSortType();
      }
    });
    view = Utils.findRequiredView(source, R.id.labelIncImageView, "field 'labelIncImageView' and method 'onClickIncMenu'");
    target.labelIncImageView = Utils.castView(view, R.id.labelIncImageView, "field 'labelIncImageView'", ImageView.class);
    labelIncImageViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onClickIncMenu();
      }
    });
    // The summary text shares the sort image's handler, so tapping either view runs
    // onClickMenuSortType.
    view = Utils.findRequiredView(source, R.id.labelSortSummaryTextView, "field 'labelSortSummaryTextView' and method 'onClickMenuSortType'");
    target.labelSortSummaryTextView = Utils.castView(view, R.id.labelSortSummaryTextView, "field 'labelSortSummaryTextView'", MiratiaTextView.class);
    labelSortSummaryTextViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onClickMenuSortType();
      }
    });
    view = Utils.findRequiredView(source, R.id.labelIncSummaryTextView, "field 'labelIncSummaryTextView' and method 'onClickIncMenu'");
    target.labelIncSummaryTextView = Utils.castView(view, R.id.labelIncSummaryTextView, "field 'labelIncSummaryTextView'", MiratiaTextView.class);
    labelIncSummaryTextViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onClickIncMenu();
      }
    });
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.labelLayout, "field 'labelLayout'", RelativeLayout.class);
    // This view only needs a handler, so no target field is assigned.
    view = Utils.findRequiredView(source, R.id.labelSortTextView, "method 'onClickMenuSortType'");
    labelSortTextViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onClickMenuSortType();
      }
    });
    view = Utils.findRequiredView(source, R.id.labelIncTextView, "method 'onClickIncMenu'");
    labelIncTextViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onClickIncMenu();
      }
    });

    // Resources and theme come from the source view's context, so the color resolves against that
    // view's theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();

    target.selectedColor = Utils.getColor(res, theme, R.color.golden);
    // getDimensionPixelSize converts to whole pixels for the current density, rounding; a computed
    // 10.5px becomes 11.
    target.dividerMarginRight = res.getDimensionPixelSize(R.dimen.margin_16);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the ...Click fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields stops the fragment holding views after its layout is gone.
    target.dataStateLayout = null;
    target.recyclerView = null;
    target.labelSortImageView = null;
    target.labelIncImageView = null;
    target.labelSortSummaryTextView = null;
    target.labelIncSummaryTextView = null;
    target.labelLayout = null;

    // The listener is detached before the reference is dropped; otherwise the view would keep an
    // anonymous listener that still holds the target.
    labelSortImageViewClick.setOnClickListener(null);
    labelSortImageViewClick = null;
    labelIncImageViewClick.setOnClickListener(null);
    labelIncImageViewClick = null;
    labelSortSummaryTextViewClick.setOnClickListener(null);
    labelSortSummaryTextViewClick = null;
    labelIncSummaryTextViewClick.setOnClickListener(null);
    labelIncSummaryTextViewClick = null;
    labelSortTextViewClick.setOnClickListener(null);
    labelSortTextViewClick = null;
    labelIncTextViewClick.setOnClickListener(null);
    labelIncTextViewClick = null;

    // Done last, so the guard above only trips after a complete unbind.
    this.target = null;
  }
}
