/*
 * Binds the thirteen views of a PropertyItemMarkHolder, four layouts, eight text views and one
 * image view, to the holder's fields, and later clears them again. The constructor looks up every
 * view by id in the given source view and assigns it straight onto the target's fields. unbind
 * reverses that and must be called at most once per binding. Once it has run, the holder's view
 * fields are null until another binding is made.
 */
package com.pelrolio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PropertyItemMarkHolder_ViewBinding<T extends PropertyItemMarkHolder> implements Unbinder {
  /**
   * Holds the bound holder. It is non-null from construction until unbind, and null afterwards,
   * which is how a second unbind is detected.
   */
  protected T target;

  /**
   * ButterKnife's findRequiredViewAsType throws IllegalStateException if an id is missing or the
   * view has another type, and the quoted field name appears in the message. A layout that lacks
   * any of these ids therefore fails here, not later as a NullPointerException in the holder.
   */
  @UiThread
  public PropertyItemMarkHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.goldLayout = Utils.findRequiredViewAsType(source, R.id.goldLayout, "field 'goldLayout'", LinearLayout.class);
    target.goldTextView = Utils.findRequiredViewAsType(source, R.id.goldTextView, "field 'goldTextView'", MiratiaTextView.class);
    target.goldSummaryTextView = Utils.findRequiredViewAsType(source, R.id.goldSummaryTextView, "field 'goldSummaryTextView'", MiratiaTextView.class);
    target.goldImageView = Utils.findRequiredViewAsType(source, R.id.goldImageView, "field 'goldImageView'", ImageView.class);
    target.experienceGoldLayout = Utils.findRequiredViewAsType(source, R.id.experienceGoldLayout, "field 'experienceGoldLayout'", LinearLayout.class);
    target.experienceTextView = Utils.findRequiredViewAsType(source, R.id.experienceTextView, "field 'experienceTextView'", MiratiaTextView.class);
    target.experienceGoldSummaryTextView = Utils.findRequiredViewAsType(source, R.id.experienceGoldSummaryTextView, "field 'experienceGoldSummaryTextView'", MiratiaTextView.class);
    target.ticketLayout = Utils.findRequiredViewAsType(source, R.id.ticketLayout, "field 'ticketLayout'", LinearLayout.class);
    target.ticketTextView = Utils.findRequiredViewAsType(source, R.id.ticketTextView, "field 'ticketTextView'", MiratiaTextView.class);
    target.ticketSummaryTextView = Utils.findRequiredViewAsType(source, R.id.ticketSummaryTextView, "field 'ticketSummaryTextView'", MiratiaTextView.class);
    target.welfareLayout = Utils.findRequiredViewAsType(source, R.id.welfareLayout, "field 'welfareLayout'", LinearLayout.class);
    target.welfareTextView = Utils.findRequiredViewAsType(source, R.id.welfareTextView, "field 'welfareTextView'", MiratiaTextView.class);
    target.welfareSummaryTextView = Utils.findRequiredViewAsType(source, R.id.welfareSummaryTextView, "field 'welfareSummaryTextView'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, fails fast instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the holder's references to the views, so the views can be released
    // while the holder object lives on.
    target.goldLayout = null;
    target.goldTextView = null;
    target.goldSummaryTextView = null;
    target.goldImageView = null;
    target.experienceGoldLayout = null;
    target.experienceTextView = null;
    target.experienceGoldSummaryTextView = null;
    target.ticketLayout = null;
    target.ticketTextView = null;
    target.ticketSummaryTextView = null;
    target.welfareLayout = null;
    target.welfareTextView = null;
    target.welfareSummaryTextView = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
