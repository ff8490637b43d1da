/*
 * Wires a NewBoutiqueHolder to its layout. The constructor resolves eight single views, a
 * three-element tag array, one colour and one format string. unbind sets the view fields and the
 * tag array to null. The holder's ButterKnife.bind call constructs this object, so the fields are
 * set before bindData reads them.
 */
package com.belrofen.holder;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.widget.CardTitleView;

public class NewBoutiqueHolder_ViewBinding<T extends NewBoutiqueHolder>
  implements Unbinder
{
  protected T target;

  @UiThread
  public NewBoutiqueHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    // Each typed lookup throws IllegalStateException naming the field if the id is missing or the
    // view has another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CardTitleView.class);
    target.boutiqueIcon = Utils.findRequiredViewAsType(source, R.id.boutique_icon, "field 'boutiqueIcon'", ImageView.class);
    target.boutiqueTitle = Utils.findRequiredViewAsType(source, R.id.boutique_title, "field 'boutiqueTitle'", MiratiaTextView.class);
    target.boutiqueDesc = Utils.findRequiredViewAsType(source, R.id.boutique_desc, "field 'boutiqueDesc'", MiratiaTextView.class);
    target.boutiqueState = Utils.findRequiredViewAsType(source, R.id.boutique_state, "field 'boutiqueState'", MiratiaTextView.class);
    target.boutiqueRemainDays = Utils.findRequiredViewAsType(source, R.id.boutique_remain_days, "field 'boutiqueRemainDays'", MiratiaTextView.class);
    // The two progress views are looked up as plain View, so no type check is made for them.
    target.boutiqueProgress = Utils.findRequiredView(source, R.id.boutique_progress, "field 'boutiqueProgress'");
    target.boutiqueProgressLayout = Utils.findRequiredView(source, R.id.boutique_progress_layout, "field 'boutiqueProgressLayout'");
    // The array follows the ids tag1, tag2, tag3, which is the order bindData fills the tags in;
    // if any of the three ids is missing, the whole bind fails.
    target.tags = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tags'", MiratiaTextView.class), Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tags'", MiratiaTextView.class), Utils.findRequiredViewAsType(source, R.id.tag3, "field 'tags'", MiratiaTextView.class));
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.redColor = Utils.getColor(res, theme, R.color.primary_red);
    // Held as a raw format string; bindData fills it with String.format.
    target.remainDays = res.getString(R.string.remain_days);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // Rejects a second unbind; after the first call target is null.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.titleView = null;
    target.boutiqueIcon = null;
    target.boutiqueTitle = null;
    target.boutiqueDesc = null;
    target.boutiqueState = null;
    target.boutiqueRemainDays = null;
    target.boutiqueProgress = null;
    target.boutiqueProgressLayout = null;
    // redColor and remainDays are left on the holder; only view references are cleared.
    target.tags = null;
    this.target = null;
  }
}
