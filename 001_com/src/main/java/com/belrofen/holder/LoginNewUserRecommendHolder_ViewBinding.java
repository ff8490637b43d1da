/*
 * Connects a LoginNewUserRecommendHolder to its item view. The constructor looks up six required
 * views by id and checks their types, then resolves four colours and one string. unbind drops the
 * view references. The holder's ButterKnife.bind call builds this object, so every field is set
 * before bindData reads it.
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

public class LoginNewUserRecommendHolder_ViewBinding<T extends LoginNewUserRecommendHolder>
  implements Unbinder
{
  protected T target;

  @UiThread
  public LoginNewUserRecommendHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    // Each lookup throws IllegalStateException naming the field if the id is missing from the
    // layout or points at a view of another type.
    target.percent = Utils.findRequiredViewAsType(source, R.id.percent, "field 'percent'", MiratiaTextView.class);
    target.percentDesc = Utils.findRequiredViewAsType(source, R.id.percent_desc, "field 'percentDesc'", MiratiaTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MiratiaTextView.class);
    target.descriptionMain = Utils.findRequiredViewAsType(source, R.id.description_main, "field 'descriptionMain'", MiratiaTextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CardTitleView.class);
    target.descriptionSmall = Utils.findRequiredViewAsType(source, R.id.description_small, "field 'descriptionSmall'", MiratiaTextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The theme lets colour resources that refer to theme attributes resolve against the item's
    // context.
    Resources.Theme theme = context.getTheme();
    target.blueTextColor = Utils.getColor(res, theme, R.color.blue_text);
    target.deficitColor = Utils.getColor(res, theme, R.color.deficit_property);
    target.gainColor = Utils.getColor(res, theme, R.color.primary_red);
    target.defaultColor = Utils.getColor(res, theme, R.color.black_text_22);
    target.moreStr = res.getString(R.string.more);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // A second unbind is rejected with an exception rather than ignored.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.percent = null;
    target.percentDesc = null;
    target.title = null;
    target.descriptionMain = null;
    target.titleView = null;
    target.descriptionSmall = null;
    // The colour ints and the string stay on the target; only the view references are cleared.
    this.target = null;
  }
}
