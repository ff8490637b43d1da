/*
 * Binds the holder to its layout. It finds each view by id in the source view and gathers tag1
 * through tag3 into the tags array in that order. It reads three colors and the "more" string
 * using the context's resources and theme. unbind nulls every view field, including the tags
 * array, and the target. Colors, moreStr and the holder's parentFragment are left as they are. A
 * second unbind throws IllegalStateException.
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
import com.miratia.client.thcommonui.api.imageview.RoundImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.widget.CardTitleView;

public class ViewPointAndStrategyHolder_ViewBinding<T extends ViewPointAndStrategyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ViewPointAndStrategyHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CardTitleView.class);
    target.percent = Utils.findRequiredViewAsType(source, R.id.percent, "field 'percent'", MiratiaTextView.class);
    target.percentDesc = Utils.findRequiredViewAsType(source, R.id.percent_desc, "field 'percentDesc'", MiratiaTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MiratiaTextView.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.left_image, "field 'leftImage'", RoundImageView.class);
    target.leftDesc1 = Utils.findRequiredViewAsType(source, R.id.left_desc1, "field 'leftDesc1'", MiratiaTextView.class);
    target.leftDesc2 = Utils.findRequiredViewAsType(source, R.id.left_desc2, "field 'leftDesc2'", MiratiaTextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", MiratiaTextView.class);
    target.rightContent = Utils.findRequiredViewAsType(source, R.id.right_content, "field 'rightContent'", MiratiaTextView.class);
    // The argument order fixes the indices: tag1 becomes tags[0], so the first "||" segment of
    // right2Txt lands there. Every element reports the field name 'tags' if its view is missing.
    target.tags = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tags'", MiratiaTextView.class),
        Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tags'", MiratiaTextView.class),
        Utils.findRequiredViewAsType(source, R.id.tag3, "field 'tags'", MiratiaTextView.class));

    Context context = source.getContext();
    Resources res = context.getResources();
    // The theme goes with the resources so that each of the three colors is resolved against the
    // context's theme.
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
    // Only one unbind is allowed, because the target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.percent = null;
    target.percentDesc = null;
    target.title = null;
    target.leftImage = null;
    target.leftDesc1 = null;
    target.leftDesc2 = null;
    target.rightTitle = null;
    target.rightContent = null;
    // The whole array reference is dropped rather than its elements, since the holder only reads
    // the views through this array.
    target.tags = null;

    this.target = null;
  }
}
