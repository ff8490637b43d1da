/*
 * Connects BankCardActivity to its layout and resources: the constructor looks up the card list
 * view, attaches the back button's click to onBack, and loads the colour and two strings into the
 * target's fields. unbind reverses the view work by clearing the list field and the back button's
 * listener and dropping the target, and it may run only once.
 */
package com.miratia.client.property.bankCard.ui;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;

public class BankCardActivity_ViewBinding<T extends BankCardActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public BankCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of the wrong type, naming the field in the message.
    target.bandCardList = Utils.findRequiredViewAsType(source, R.id.bank_card_list, "field 'bandCardList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBack'");
    backView = view;
    // The debouncing listener drops rapid repeat clicks, so onBack runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.color1 = Utils.getColor(res, theme, R.color.text_primary);
    target.securityCenterStr = res.getString(R.string.security_center);
    target.bottomQuote = res.getString(R.string.bank_card_bottom_quote);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bandCardList = null;

    // Removing the listener stops the back view from keeping a reference to the activity after
    // unbinding.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
