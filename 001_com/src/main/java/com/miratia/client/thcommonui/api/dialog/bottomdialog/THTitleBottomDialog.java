/*
 * Base bottom dialog with a title, a positive and a negative button, and a content area.
 * Subclasses fill the content area by returning a layout id from getContentViewId. initViews finds
 * the fixed views, inflates the subclass content into the container, and routes each button click
 * to whichever listener is set at click time. Listeners may therefore be set before or after the
 * views exist. Both listener types are Serializable.
 */
package com.miratia.client.thcommonui.api.dialog.bottomdialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.miratia.client.thcommonui.api.R;

import java.io.Serializable;

public abstract class THTitleBottomDialog extends THBottomDialog {
  protected View mContentView;
  private FrameLayout mContentContainer;
  protected Button mPositiveBtn;
  protected Button mNegativeBtn;
  protected TextView mTitleTv;
  protected OnPositiveClickListener onPositiveClickListener;
  protected OnNegativeClickListener onNegativeClickListener;

  @Override
  public int getLayoutId() {
    return R.layout.dialog_bottom_title;
  }

  @Override
  protected void initViews(View view) {
    super.initViews(view);

    // These lookups read mRootView, so they run only after super.initViews.
    mContentContainer = (FrameLayout) mRootView.findViewById(R.id.content_container);
    mPositiveBtn = (Button) mRootView.findViewById(R.id.positive_btn);
    mNegativeBtn = (Button) mRootView.findViewById(R.id.negative_btn);
    mTitleTv = (TextView) mRootView.findViewById(R.id.title_tv);

    // With attachToRoot true, inflate returns the container itself, so mContentView is the
    // FrameLayout that now holds the subclass layout; subclasses still find their views through
    // it.
    mContentView = getLayoutInflater().inflate(getContentViewId(), mContentContainer, true);

    mPositiveBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // With no listener set the click does nothing, and the dialog is not dismissed here.
        if (onPositiveClickListener != null) {
          onPositiveClickListener.onPositiveClick(THTitleBottomDialog.this, v);
        }
      }
    });
    mNegativeBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onNegativeClickListener != null) {
          onNegativeClickListener.onNegativeClick(THTitleBottomDialog.this, v);
        }
      }
    });
  }

  /**
   * Layout resource inflated into the content container each time initViews runs.
   */
  public abstract int getContentViewId();

  public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
    this.onPositiveClickListener = onPositiveClickListener;
  }

  public void setOnNegativeClickListener(OnNegativeClickListener onNegativeClickListener) {
    this.onNegativeClickListener = onNegativeClickListener;
  }

  public interface OnPositiveClickListener extends Serializable {
    void onPositiveClick(THTitleBottomDialog dialog, View view);
  }

  public interface OnNegativeClickListener extends Serializable {
    void onNegativeClick(THTitleBottomDialog dialog, View view);
  }
}
