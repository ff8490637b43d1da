/*
 * Shows a festival background at the top of the home list, either as a looping Lottie animation or
 * as a still bitmap, and opens its forward target when tapped. provideView inflates the layout and
 * binds lottieAnimationView, and must run before bindData. bindData reads the backgroundIcon and
 * iconAnimationType extras, skips an unchanged URL and starts the load. Both load callbacks end in
 * reSizeHomeBg, which sets the view's height from the content's aspect ratio at full screen width.
 * The parent list forwards scroll states to onParentScrollStateChanged, so an animation plays only
 * while the list is at rest.
 */
package com.belrofen.fixcard;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.launcher.ui.R2;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thusereventanalysis.api.impl.ProviderExtraDataEntity;
import com.miratia.client.thutils.api.LottieUtil;
import com.miratia.client.thutils.api.ScreenUtil;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.belrofen.widget.HomeLottieView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FestivalPicHeaderProvider extends BaseHomeFixProvider<ViewCardItem> {
  @BindView(R2.id.lottieAnimationView) HomeLottieView lottieAnimationView;

  /**
   * Last backgroundIcon value seen; bindData compares against it so the same background is not
   * loaded twice.
   */
  private String mUrl;
  /**
   * True only while the current background is an animation; onParentScrollStateChanged does
   * nothing otherwise.
   */
  private boolean isAnim;
  /**
   * Last non-null item passed to bindData; onClick reads forwardInfo and cardItemId from it.
   */
  private ViewCardItem data;

  public FestivalPicHeaderProvider(Activity context, LayoutInflater inflater, RecyclerView parent) {
    super(context, inflater, parent);
    this.context = context;
  }

  @Override public View provideView() {
    headerRoot =
        inflater.inflate(R.layout.layout_home_header_festivalpic, parent, false);
    ButterKnife.bind(this, headerRoot);
    return headerRoot;
  }

  @Override public void bindData(ViewCardItem data) {
    isAnim = false;
    if (data == null) {
      lottieAnimationView.setVisibility(View.GONE);
      return;
    }
    this.data = data;
    Map<String,String> ext = data.extAttributes;
    // A missing extras map counts as a missing URL and hides the view.
    String url = ext == null ? null : ext.get("backgroundIcon");
    if (StringUtils.isEmpty(url)) {
      lottieAnimationView.setVisibility(View.GONE);
      // The empty value is remembered, so a later non-empty URL counts as changed.
      this.mUrl = url;
      return;
    }
    if (url.equals(mUrl)) {
      return;
    }
    mUrl = url;

    lottieAnimationView.setVisibility(View.VISIBLE);
    // LottieUtil decides from iconAnimationType whether the URL is a Lottie animation; anything
    // else is loaded as a bitmap through Glide.
    isAnim = LottieUtil.isLottileAni(ext == null ? null : ext.get("iconAnimationType"));
    if (isAnim) {
      lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
      lottieAnimationView.setAnimationFromUrl(url);
      // The composition's bounds are known only once it has loaded, so resizing waits for this
      // callback.
      lottieAnimationView.addLottieOnCompositionLoadedListener(new LottieOnCompositionLoadedListener() {
        @Override
        public void onCompositionLoaded(LottieComposition composition) {
            setHeaderBgAni(composition);
        }
      });
      lottieAnimationView.playAnimation();
    } else {
      // asBitmap yields the decoded Bitmap, whose pixel size supplies the aspect ratio for
      // resizing.
      Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
          setHeaderBgPic(resource);
        }
      });
    }

    //曝光
    String eventID = String.format("clk_%1$s", "main_home_background");
    // An exposure event carrying the card item id is sent only when a new URL starts loading,
    // because unchanged or empty URLs returned earlier.
    List<ProviderExtraDataEntity> extraDataEntityList = new ArrayList<>();
    extraDataEntityList.add(new ProviderExtraDataEntity("id", data.cardItemId + ""));
    UserEventAnalysis.onExposureEvent(context, lottieAnimationView, eventID, extraDataEntityList);
  }

  private void setHeaderBgPic(Bitmap bitmap) {
    // Returns quietly when the view is no longer bound or no bitmap arrived.
    if (lottieAnimationView == null || bitmap == null) {
      return;
    }
    reSizeHomeBg(bitmap.getWidth(), bitmap.getHeight());
    lottieAnimationView.setImageBitmap(bitmap);
  }

  private void setHeaderBgAni(LottieComposition composition) {
    if (lottieAnimationView == null || composition == null || composition.getBounds() == null) {
      return;
    }
    Rect rect = composition.getBounds();
    reSizeHomeBg(rect.right, rect.bottom);
  }

  /**
   * Height follows the content's aspect ratio at screen width: a 750×300 bitmap gives ratio 0.4,
   * and on a 1080-pixel-wide screen the view becomes (int)(1080 × 0.4) = 432 pixels tall.
   */
  private void reSizeHomeBg(int width, int height) {
    float ratio = height * 1.0f / width;
    int screenWidth = ScreenUtil.getInstance().getScreenWidth(context);
    ViewCalculateUtils.getInstance()
        .resizeViewHeightByHeightAndWidthRatio(context, lottieAnimationView, ratio, screenWidth);

    final int homeBgHeight = (int) (screenWidth * ratio);
    // Sets the height to homeBgHeight again once the current thread's message queue is idle;
    // returning false makes the handler run only once.
    Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
      @Override public boolean queueIdle() {
        ViewGroup.LayoutParams cParams = lottieAnimationView.getLayoutParams();
        cParams.height = homeBgHeight;

        lottieAnimationView.setLayoutParams(cParams);
        return false;
      }
    });
  }

  /**
   * Does nothing until bindData has stored an item with forwardInfo; otherwise it navigates
   * through H5AndNativeSkipManager and reports a click event with the card item id.
   */
  @OnClick({ R.id.lottieAnimationView }) public void onClick(View view) {
    if (data != null && data.forwardInfo != null) {
      H5AndNativeSkipManager.getInstance().skipByInfo(data.forwardInfo);
      String eventID = String.format("clk_%1$s", "main_home_background");
      List<ProviderExtraDataEntity> extraDataEntityList = new ArrayList<>();
      extraDataEntityList.add(new ProviderExtraDataEntity("id", data.cardItemId + ""));
      UserEventAnalysis.onCommenEvent(context, "click", eventID, extraDataEntityList);
    }
  }

  /**
   * Pauses the animation whenever the parent list is dragging or settling and resumes it once the
   * list is idle; the isAnimating checks keep repeated states from calling pause or resume again.
   */
  public void onParentScrollStateChanged(int newState) {
    if (!isAnim) {
      return;
    }
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      if (!lottieAnimationView.isAnimating()) {
        lottieAnimationView.resumeAnimation();
      }
    } else {
      if (lottieAnimationView.isAnimating()) {
        lottieAnimationView.pauseAnimation();
      }
    }
  }

}
