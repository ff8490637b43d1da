/*
 * Wires the two-slot page view of the hot recommendation carousel to its inflated layout. The
 * constructor looks up each slot's container, the divider and the eight text views by id, and
 * resolves three theme colors. `unbind` later clears the view references so the page no longer
 * holds its views.
 */
package com.teldatro.template;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class HotRecommendView$PageItemView_ViewBinding<T extends HotRecommendView.PageItemView> implements Unbinder {
  /**
   * The page whose package-private fields are filled; it is set to null by `unbind`, which is how
   * a second `unbind` call is detected.
   */
  protected T target;

  /**
   * `source` must already contain the page's inflated layout. The page constructor meets this by
   * inflating before it binds.
   */
  @UiThread
  public HotRecommendView$PageItemView_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent from `source`, so a layout missing any of
    // these views fails here rather than later in `setData`.
    target.itemView1 = Utils.findRequiredView(source, R.id.item_view1, "field 'itemView1'");
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
    target.itemView2 = Utils.findRequiredView(source, R.id.item_view2, "field 'itemView2'");
    // The typed lookups also check the view's class, so the layout must declare these ids as the
    // same text view type as the fields.
    target.increaseTv1 = Utils.findRequiredViewAsType(source, R.id.increase_tv1, "field 'increaseTv1'", MiratiaTextView.class);
    target.increaseDesTv1 = Utils.findRequiredViewAsType(source, R.id.increase_des_tv1, "field 'increaseDesTv1'", MiratiaTextView.class);
    target.nameTv1 = Utils.findRequiredViewAsType(source, R.id.name_tv1, "field 'nameTv1'", MiratiaTextView.class);
    target.desTv1 = Utils.findRequiredViewAsType(source, R.id.des_tv1, "field 'desTv1'", MiratiaTextView.class);
    target.increaseTv2 = Utils.findRequiredViewAsType(source, R.id.increase_tv2, "field 'increaseTv2'", MiratiaTextView.class);
    target.increaseDesTv2 = Utils.findRequiredViewAsType(source, R.id.increase_des_tv2, "field 'increaseDesTv2'", MiratiaTextView.class);
    target.nameTv2 = Utils.findRequiredViewAsType(source, R.id.name_tv2, "field 'nameTv2'", MiratiaTextView.class);
    target.desTv2 = Utils.findRequiredViewAsType(source, R.id.des_tv2, "field 'desTv2'", MiratiaTextView.class);
    // Colors are resolved against the source context's theme, so themed color resources give the
    // values for that page's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.deficitColor = Utils.getColor(res, theme, R.color.deficit_property);
    target.gainColor = Utils.getColor(res, theme, R.color.primary_red);
    target.defaultColor = Utils.getColor(res, theme, R.color.black_text_22);
  }

  /**
   * Throws `IllegalStateException` on a second call. The three color ints stay set, since only
   * object references are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemView1 = null;
    target.dividerView = null;
    target.itemView2 = null;
    target.increaseTv1 = null;
    target.increaseDesTv1 = null;
    target.nameTv1 = null;
    target.desTv1 = null;
    target.increaseTv2 = null;
    target.increaseDesTv2 = null;
    target.nameTv2 = null;
    target.desTv2 = null;

    this.target = null;
  }
}
