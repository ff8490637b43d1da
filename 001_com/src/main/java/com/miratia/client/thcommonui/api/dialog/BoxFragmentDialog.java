/*
 * Shows a full-screen box dialog that first explains a product, and on a tap plays a
 * shrink-and-fade, swaps in the reward message and a new box image, then on a later tap requests
 * the equity from the lottery RPC service. Arguments from newInstance reach the fields only in
 * onViewCreated, after onCreateView has filled the intro texts from resources, so msg is used only
 * at the swap. The isBusy flag, shared by the click handler, the hide-animation callback and the
 * RPC listener, blocks taps until the swap ends or the request returns.
 */
package com.miratia.client.thcommonui.api.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.miratia.app.ifinance.share.resp.UserEquityResp;
import com.miratia.client.bundleskip.api.BonusSkipInterface;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.LotteryRpcService.LotteryRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ToastUtil;

public class BoxFragmentDialog extends ThBaseDialogFragment implements View.OnClickListener, Animation.AnimationListener {
    /**
     * Set on the first accepted tap and never cleared, so every later accepted tap goes to
     * requestCard.
     */
    private boolean isOpen = false;
    /**
     * True from an accepted tap until the hide animation ends or the RPC listener reports back;
     * taps in between are dropped.
     */
    private boolean isBusy = false;
    private MiratiaImageView boxIv;
    private MiratiaTextView titleTv;
    private MiratiaTextView introTv;
    private RelativeLayout contentContainer;
    private MiratiaTextView actionBtn;
    private String msg = "";
    private String equityId = "";
    private String currentBundleId = "";

    /**
     * Packs the three values under the keys that onViewCreated reads back, so a key renamed here
     * must be renamed there too.
     */
    public static BoxFragmentDialog newInstance(String bundleId, String msg, String equityId) {
        BoxFragmentDialog fragmentDialog = new BoxFragmentDialog();
        Bundle bundle = new Bundle();
        bundle.putString("currentBundleId", bundleId);
        bundle.putString("msg", msg);
        bundle.putString("equityId", equityId);
        fragmentDialog.setArguments(bundle);
        return fragmentDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去掉标题栏
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = inflater.inflate(R.layout.dialog_box, container, false);
        initViews(view);
        // Intro texts come from resources only, so they do not depend on the arguments, which are
        // read later in onViewCreated.
        initViewData();
        // This entry animation gets no listener, so its end does not trigger the swap in
        // onAnimationEnd.
        startAnim();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getString gives null for a missing key, which replaces the empty-string
            // defaults of these fields.
            currentBundleId = bundle.getString("currentBundleId");
            msg = bundle.getString("msg");
            equityId = bundle.getString("equityId");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置dialog宽高
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Stretches the dialog window to the full display size in pixels, done in onStart once the
        // window exists.
        getDialog().getWindow().setLayout(dm.widthPixels, dm.heightPixels);
    }


    protected void initViews(View view) {
        boxIv = $(view, R.id.box_iv);
        titleTv = $(view, R.id.title_tv);
        introTv = $(view, R.id.intro_tv);
        contentContainer = $(view, R.id.content_container);
        actionBtn = $(view, R.id.action_btn);
        LinearLayout textContainer = $(view, R.id.text_container);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textContainer.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The text block gets four fifths of the screen width; the multiply comes before the
        // integer divide, so 1080 px gives 1080 * 4 / 5 = 864.
        params.width = dm.widthPixels * 4 / 5;
        textContainer.setLayoutParams(params);
        actionBtn.setOnClickListener(this);
    }

    private void initViewData() {
        titleTv.setText(R.string.what_is_yeb);
        introTv.setText(R.string.yeb_intro);
        actionBtn.setText(R.string.open_box);
    }

    private void startAnim() {
        Animation topInRightOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_top_in);
        // Overrides whatever duration the animation resource declares with 500 ms.
        topInRightOutAnim.setDuration(500);
        contentContainer.startAnimation(topInRightOutAnim);
    }

    public void showAnimation(View view) {
        AnimationSet animationSet = new AnimationSet(true);
        Animation alphaAnimation = new AlphaAnimation(0, 1);
        // Grows from 10% to full size around the view's centre while fading in over 200 ms, with
        // the set's interpolator shared by both children.
        Animation scaleAnimation = new ScaleAnimation(0.1f, 1f, 0.1f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animationSet.setDuration(200);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        view.startAnimation(animationSet);
    }

    /**
     * Mirror of showAnimation, shrinking to 10% while fading out; the listener's onAnimationEnd
     * fires when this set finishes, which triggers the content swap.
     */
    public void hideAnimation(View view, Animation.AnimationListener listener) {
        AnimationSet animationSet = new AnimationSet(true);
        Animation alphaAnimation = new AlphaAnimation(1, 0);
        Animation scaleAnimation = new ScaleAnimation(1f, 0.1f, 1f, 0.1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animationSet.setDuration(200);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setAnimationListener(listener);
        view.startAnimation(animationSet);
    }


    /**
     * The action button works in two steps. The first click sets isOpen and plays the hide
     * animation, which swaps in the result text. Every later click, once the swap has finished
     * and no request is pending, requests the card. Clearing
     * isOpen would repeat the swap instead of requesting.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_btn:
                if (isBusy) {
                    break;
                }
                // Set before either branch so a second tap during the animation or the network
                // call is ignored.
                isBusy = true;
                if (isOpen) {
                    requestCard();
                } else {
                    isOpen = true;
                    hideAnimation(contentContainer, this);
                }
                break;
            default:
                break;
        }
    }

    private void requestCard() {
        // The listener clears isBusy in both the finish and the network-error callbacks, so the
        // button works again whatever the outcome.
        LotteryRpcService.achieveEquity(equityId, new OnRpcListner<UserEquityResp>() {
            @Override
            public void onExecuteStart() {

            }

            @Override
            public void onExecuteFinish(UserEquityResp userEquityResp) {
                isBusy = false;
                if (userEquityResp == null) {
                    ToastUtil.showMsg(ResUtils.getServerErrorString(getActivity()));
                } else if ("000000".equals(userEquityResp.retCode)) {
                    skipExperience(userEquityResp.userEquityProfile.cardId);
                    dismiss();
                } else if (!StringUtils.isEmpty(userEquityResp.retMsg)) {
                    ToastUtil.showMsg(userEquityResp.retMsg);
                } else {
                    ToastUtil.showMsg(ResUtils.getServerErrorString(getActivity()));
                }
            }

            @Override
            public void onNetErrorListner() {
                isBusy = false;
                ToastUtil.showMsg(ResUtils.getNetErrorString(getActivity()));
            }
        });
    }

    private void skipExperience(Long cardId) {
        BonusSkipInterface.toBonusDetails(currentBundleId, cardId);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Called only for the hide set, the sole animation given this listener.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // Content is hidden while the texts and image change, then shown again and grown back in
        // by showAnimation.
        contentContainer.setVisibility(View.GONE);
        // msg is escape-filtered and given cash-colour spans in box_money_color before it replaces
        // the title.
        titleTv.setText(TextStyleConvertUtils.applyCashColorSpans(StringUtils.filterErrorEscape(msg), true, ContextCompat.getColor(getActivity(), R.color.box_money_color)));
        introTv.setText("");
        actionBtn.setText(R.string.finish_get);
        boxIv.setImageResource(R.drawable.dialog_box_bg_02);
        contentContainer.setVisibility(View.VISIBLE);
        showAnimation(contentContainer);
        // Clearing here, not in onClick, makes the next tap, which now requests the card, wait
        // until the swap has finished.
        isBusy = false;

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
