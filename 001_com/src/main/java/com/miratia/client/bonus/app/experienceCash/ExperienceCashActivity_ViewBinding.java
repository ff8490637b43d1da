/*
 * Binds the annotated views and colour of ExperienceCashActivity when constructed, and releases
 * them in unbind. The constructor looks up each required view in source, and Utils fails if a view
 * is missing or has the wrong type. The back and QA views get debouncing click listeners that
 * forward to onViewClicked and are kept in fields so unbind can remove those listeners. unbind
 * works once; after that the target is cleared and a second call throws.
 */
package com.miratia.client.bonus.app.experienceCash;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.bonus.app.R;
import com.miratia.client.thcommonui.api.recyclerview.MiratiaVerticalRecyclerView;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ExperienceCashActivity_ViewBinding<T extends ExperienceCashActivity> implements Unbinder {
  protected T target;

  /**
   * The back view, kept so unbind can clear its click listener.
   */
  private View view1342701569;

  /**
   * The QA view, kept so unbind can clear its click listener.
   */
  private View view1342701574;

  @UiThread
  public ExperienceCashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.imgBack, "field 'mImgBack'", ImageView.class);
    view1342701569 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewQA, "field 'mTextViewQA' and method 'onViewClicked'");
    target.mTextViewQA = Utils.castView(view, R.id.textViewQA, "field 'mTextViewQA'", MiratiaTextView.class);
    view1342701574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", MiratiaVerticalRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", THRefreshLayout.class);
    target.mSeeHistoryTextView = Utils.findRequiredViewAsType(source, R.id.historyCash, "field 'mSeeHistoryTextView'", MiratiaTextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // The colour is resolved with the context's theme as well as its resources.
    target.blueColor = Utils.getColor(res, theme, R.color.primary_blue);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgBack = null;
    target.mTextViewQA = null;
    target.mListView = null;
    target.swipeRefreshLayout = null;
    target.mSeeHistoryTextView = null;

    // Removing the listeners stops them from holding the activity through the inner classes.
    view1342701569.setOnClickListener(null);
    view1342701569 = null;
    view1342701574.setOnClickListener(null);
    view1342701574 = null;

    this.target = null;
  }
}
