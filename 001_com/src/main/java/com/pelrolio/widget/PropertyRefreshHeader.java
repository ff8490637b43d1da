/*
 * Pull-to-refresh header that moves a supplied list view down along with the drag and springs it
 * back on release. setListView and setHeaderView must both be called first; without both, onMoving
 * moves nothing, and onReleased needs only the list. onStateChanged records the latest state so
 * that movement during the finish phase is ignored.
 */
package com.pelrolio.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.api.RefreshLayout;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.constant.RefreshState;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.header.THRefreshHeaderView;

public class PropertyRefreshHeader extends THRefreshHeaderView {

  /**
   * Both start null and are only set from outside.
   */
  private View mListView;
  private PropertyHeaderView mHeaderView;
  private ObjectAnimator mMoveViewAnimation;
  /**
   * Null until the first state change, which compares unequal to RefreshFinish.
   */
  private RefreshState mCurrentState;

  public PropertyRefreshHeader(Context context) {
    this(context, null);
  }

  public PropertyRefreshHeader(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PropertyRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setListView(View listView) {
    mListView = listView;
  }

  public void setHeaderView(PropertyHeaderView headerView) {
    mHeaderView = headerView;
  }

  @Override
  public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    super.onMoving(isDragging, percent, offset, height, maxDragHeight);
    if (mHeaderView != null && mListView != null) {
      if (RefreshState.RefreshFinish == mCurrentState) return;
      // Offsets at or past the covered layout's height are not applied, so the list stays at the
      // last offset below that height. With a height of 0 (before layout), the list never moves.
      if (offset < mHeaderView.getCoveredLayoutHeight()) {
        mListView.setTranslationY(offset);
      }
    }
  }

  @Override
  public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
    super.onReleased(refreshLayout, height, extendHeight);
    if (mListView != null) {
      // The list animates from the full header height, not from its current translation, back to 0
      // over 800 ms.
      mMoveViewAnimation = ObjectAnimator.ofFloat(mListView, "translationY", height, 0);
      mMoveViewAnimation.setDuration(800);
      mMoveViewAnimation.setInterpolator(new ElasticOutInterpolator());
      mMoveViewAnimation.start();
    }
  }

  @Override
  public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    super.onStateChanged(refreshLayout, oldState, newState);
    mCurrentState = newState;
  }

  /**
   * Elastic ease-out: an exponentially decaying sine added to 1, which overshoots and settles. For
   * v=0.5, the decay is 2^-5=0.03125 and the sine is 0.5, giving 1.015625.
   */
  public class ElasticOutInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float v) {
      // Exact endpoints so the animation starts and ends precisely
      if (v == 0) return 0;
      // The endpoints return exactly 0 and 1, because the formula alone only approaches 1 and does
      // not return exactly 0 at v=0.
      if (v >= 1) return 1;
      float factor = 0.3f;
      float decay = (float) Math.pow(2, -10 * v);
      return (float) Math.sin((v - factor / 4) * 6.2831855f / factor) * decay + 1;
    }
  }
}
