/*
 * Wires the featured fund card to its inflated layout: it finds the ten views by id, resolves
 * three theme colors, and attaches click listeners that call `target.skip()` on four views.
 * `unbind` reverses this by clearing the fields, detaching the four listeners and dropping the
 * target.
 */
package com.teldatro.template;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.imageview.RoundImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.widget.CardTitleView;

public class IndexRecommendView_ViewBinding<T extends IndexRecommendView> implements Unbinder {
  /**
   * Set to null at the end of `unbind`, so a second call is detected and throws.
   */
  protected T target;

  /**
   * The four click views are kept in fields so `unbind` can remove their listeners. The numeric
   * suffixes only tell the fields apart.
   */
  private View view571015346;

  private View view571015425;

  private View view571015428;

  private View view571015431;

  /**
   * `target` is final because the anonymous listeners capture it. `source` must already hold the
   * inflated layout, or the required lookups throw.
   */
  @UiThread
  public IndexRecommendView_ViewBinding(final T target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or the view's class does not match the field,
    // so layout mismatches surface at bind time.
    target.cardTitleView = Utils.findRequiredViewAsType(source, R.id.card_title_view, "field 'cardTitleView'", CardTitleView.class);
    target.fundIncreaseContainer = Utils.findRequiredViewAsType(source, R.id.fund_increase_container, "field 'fundIncreaseContainer'", LinearLayout.class);
    target.fundIncreaseTv = Utils.findRequiredViewAsType(source, R.id.fund_increase_tv, "field 'fundIncreaseTv'", MiratiaTextView.class);
    target.fundDesTv = Utils.findRequiredViewAsType(source, R.id.fund_des_tv, "field 'fundDesTv'", MiratiaTextView.class);
    target.fundNameTv = Utils.findRequiredViewAsType(source, R.id.fund_name_tv, "field 'fundNameTv'", MiratiaTextView.class);
    target.fundLabelContainer = Utils.findRequiredViewAsType(source, R.id.fund_label_container, "field 'fundLabelContainer'", LinearLayout.class);
    target.managerAvatarIv = Utils.findRequiredViewAsType(source, R.id.manager_avatar_iv, "field 'managerAvatarIv'", RoundImageView.class);
    target.managerNameTv = Utils.findRequiredViewAsType(source, R.id.manager_name_tv, "field 'managerNameTv'", MiratiaTextView.class);
    target.managerTitleTv = Utils.findRequiredViewAsType(source, R.id.manager_title_tv, "field 'managerTitleTv'", MiratiaTextView.class);
    target.managerContentTv = Utils.findRequiredViewAsType(source, R.id.manager_content_tv, "field 'managerContentTv'", MiratiaTextView.class);
    // The four click sources are required views, so each id must exist in the layout even though
    // none has a field on the target.
    View view = Utils.findRequiredView(source, R.id.fund_container, "method 'skip'");
    view571015346 = view;
    // `DebouncingOnClickListener` calls `doClick` and drops rapid repeat clicks, so a quick double
    // tap does not start `skip` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
    // The `view` local is reused for each lookup. The field assignment keeps the reference for
    // `unbind` before the local is overwritten.
    view = Utils.findRequiredView(source, R.id.manager_container, "method 'skip'");
    view571015425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
    view = Utils.findRequiredView(source, R.id.investment_container, "method 'skip'");
    view571015428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_btn, "method 'skip'");
    view571015431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
    // Colors are resolved through the source context's resources and theme, so theme-dependent
    // color values follow that context.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.deficitColor = Utils.getColor(res, theme, R.color.deficit_property);
    target.gainColor = Utils.getColor(res, theme, R.color.primary_red);
    target.defaultColor = Utils.getColor(res, theme, R.color.black_text_22);
  }

  /**
   * Throws `IllegalStateException` if called twice. The view fields are cleared first, then each
   * click view's listener is removed so taps no longer reach `target.skip()`.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardTitleView = null;
    target.fundIncreaseContainer = null;
    target.fundIncreaseTv = null;
    target.fundDesTv = null;
    target.fundNameTv = null;
    target.fundLabelContainer = null;
    target.managerAvatarIv = null;
    target.managerNameTv = null;
    target.managerTitleTv = null;
    target.managerContentTv = null;

    // Setting a null listener detaches the captured target from the view before the reference
    // itself is dropped.
    view571015346.setOnClickListener(null);
    view571015346 = null;
    view571015425.setOnClickListener(null);
    view571015425 = null;
    view571015428.setOnClickListener(null);
    view571015428 = null;
    view571015431.setOnClickListener(null);
    view571015431 = null;

    // Clearing the target last marks the binding as spent for any later `unbind` call.
    this.target = null;
  }
}
