/*
 * Binds the holder to its layout. It finds the five views by id in the source view and reads the
 * three colors and the "more" string from the context's resources and theme. unbind later nulls
 * the view fields and drops the target. Calling it a second time throws IllegalStateException.
 */
package com.belrofen.holder;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.widget.CardTitleView;

public class UnloginCommonFundHolder_ViewBinding<T extends UnloginCommonFundHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UnloginCommonFundHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is only used in ButterKnife's error message when the id is missing or
    // the view has a different type.
    target.percent = Utils.findRequiredViewAsType(source, R.id.percent, "field 'percent'", MiratiaTextView.class);
    target.percentDesc = Utils.findRequiredViewAsType(source, R.id.percent_desc, "field 'percentDesc'", MiratiaTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MiratiaTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", MiratiaTextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CardTitleView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The theme is passed with the resources so that each color is resolved against the context's
    // theme.
    Resources.Theme theme = context.getTheme();
    target.deficitColor = Utils.getColor(res, theme, R.color.deficit_property);
    target.gainColor = Utils.getColor(res, theme, R.color.primary_red);
    target.defaultColor = Utils.getColor(res, theme, R.color.black_text_22);
    target.moreStr = res.getString(R.string.more);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // This check allows only one unbind per binding. Colors and moreStr are not cleared, only the
    // view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.percent = null;
    target.percentDesc = null;
    target.title = null;
    target.description = null;
    target.titleView = null;

    this.target = null;
  }
}
