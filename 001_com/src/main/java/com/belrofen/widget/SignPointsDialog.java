/*
 * Runs the daily sign-in flow and shows its result. show() sends the sign-in RPC behind a loading
 * dialog. Only a successful, non-null response creates and shows an SDialog, and then the home tip
 * is posted on the event bus with code 1050. SDialog gets the response through its arguments,
 * reads it back in onViewCreated, and fills the points title, a row of SignPointsItemView day
 * cells and an optional banner. onStart redoes the banner.
 */
package com.belrofen.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.app.ifinance.share.lottery.points.growth.DailySignIn;
import com.miratia.app.ifinance.share.resp.gold.SignInResultResp;
import com.miratia.client.R;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.guide.ScreenUtils;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.LotteryRpcService.LotteryRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.SpanBuilder;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

public class SignPointsDialog {
    private BaseFragmentActivity mActivity;
    private MiratiaLoadingDialog loadingDialog;
    /**
     * Most recently shown result dialog; null until a sign-in succeeds, so dismiss does nothing
     * before that.
     */
    private SDialog mDialog;

    public SignPointsDialog(BaseFragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * Nothing is displayed right away: each call sends a new sign-in request, and the dialog
     * appears only if that request returns data.
     */
    public void show() {
        signIn();
    }

    public void dismiss() {
        // dismissAllowingStateLoss is used so closing after the activity has saved its state does
        // not throw.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismissAllowingStateLoss();
        }
    }

    private void signIn() {
        LotteryRpcService.signIn(new RpcCallbackAdapter<SignInResultResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                showLoading();
            }

            @Override
            public void onRpcCompleted() {
                super.onRpcCompleted();
                hideLoading();
            }

            @Override
            public void onRpcSuccess(SignInResultResp data, boolean isCache) {
                super.onRpcSuccess(data, isCache);
                // With null data neither the dialog nor the event is produced; the loading dialog
                // is still hidden by the other callbacks.
                if(data != null) {
                    mDialog = SDialog.newInstance(data);
                    mDialog.show(mActivity.getSupportFragmentManager(), "Sign_Points_Dialog");
                    Bundle bundle = new Bundle();
                    bundle.putString("pointsSignExtraTip", data.signInHomeTip);
                    EventBusUtils.post(1050, bundle);
                }
            }

            @Override
            public void onRpcFail(String errorMessage) {
                super.onRpcFail(errorMessage);
                // hideLoading checks isShow, so hiding here and again in onRpcCompleted causes no
                // second dismiss.
                hideLoading();
            }
        });
    }

    private void showLoading() {
        if(loadingDialog == null) {
            loadingDialog = new MiratiaLoadingDialog(mActivity, false);
        }
        if (!loadingDialog.isShow()) {
            loadingDialog.show();
        }
    }

    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Fragment that displays one sign-in response. Its fields are filled by the generated binding
     * when onCreateView binds the layout, and mData is set from arguments before any view data is
     * written.
     */
    public static class SDialog extends ThBaseDialogFragment {
        @BindView(R.id.useLogo)
        MiratiaTextView mCoinCountsTv;
        @BindView(R.id.action_bar_root)
        LinearLayout itemContainer;
        @BindView(R.id.progress_horizontal)
        MiratiaImageView mBannerIv;

        private SignInResultResp mData;


        /**
         * The response travels as a Serializable argument rather than a field, so a fragment
         * recreated by the framework can still read it in initExtraData.
         */
        public static SDialog newInstance(SignInResultResp data) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", data);
            SDialog dialog = new SDialog();
            dialog.setArguments(bundle);
            return dialog;
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = null;
            // Without a dialog window no layout is inflated and null is returned; the framework
            // then skips onViewCreated, so no field is bound or filled.
            if (getDialog() != null && getDialog().getWindow() != null) {
                getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
                getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                getDialog().getWindow().getAttributes().windowAnimations = com.miratia.client.thcommonui.api.R.style.BottomDialogAnimation;
                getDialog().setCanceledOnTouchOutside(false);
                view = inflater.inflate(com.miratia.client.launcher.ui.R.layout.dialog_sign_points_title, container, false);
                ButterKnife.bind(this, view);
            }
            return view;
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Order matters: initExtraData sets mData, which initViewData reads; initViews only
            // logs the page opening and bolds the title.
            initExtraData();
            initViews();
            initViewData();
        }

        public void initExtraData() {
            Bundle bundle = getArguments();
            if(bundle != null) {
                mData = (SignInResultResp) bundle.getSerializable("data");
            }
        }

        public void initViews() {
            UserEventAnalysis.onCommenEvent(getActivity(), "openpage", "page_sign_popup");
            mCoinCountsTv.getPaint().setFakeBoldText(true);
        }

        public void initViewData() {
            if(mData != null) {
                mCoinCountsTv.setText(new SpanBuilder(getContext().getString(com.miratia.client.launcher.ui.R.string.dialog_sign_today_coin, mData.getTodaySignInPoints()))
                        .setColor(Color.parseColor("#FFC742"), mData.getTodaySignInPoints()).build());
                setCoinList();
                setBanner();
            }
        }

        /**
         * Cell width fills the dialog: screen width times setDialogWidthScale, minus 20dp padding
         * per side and a 5dp gap between cells, divided by the count. At 1080px and density 3 with
         * seven cells: 864 - 120 - 90 = 654, and 654/7 = 93px.
         */
        private void setCoinList() {
            //item 间距
            int itemMargin = ViewCalculateUtils.getInstance().dip2px(getContext(), 5);
            int itemDefaultPadding = ViewCalculateUtils.getInstance().dip2px(getContext(), 20);
            int itemCount = mData.getDailySignInList().size();
            int itemWidth = ((int) (ScreenUtils.getScreenWidth(getContext()) * setDialogWidthScale()) - itemDefaultPadding * 2 - itemMargin * (itemCount - 1)) / itemCount;
            // Cleared first so a repeated call does not append a second row.
            itemContainer.removeAllViews();
            for (int i = 0; i < itemCount; i++) {
                DailySignIn item = mData.getDailySignInList().get(i);
                SignPointsItemView itemView = new SignPointsItemView(getContext());
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only the last cell has no right gap, matching the itemCount - 1 gaps counted in
                // the width.
                if(i == itemCount - 1) {
                    itemParams.setMargins(0, 0, 0, 0);
                }else {
                    itemParams.setMargins(0, 0, itemMargin, 0);
                }
                itemView.setData(item);
                // The multiplier goes on the cell whose 1-based position equals the streak length;
                // the flag goes on the last cell unless it shows the multiplier. Example: seven
                // cells, three continuous days and a non-empty multiple mark index 2 with the
                // multiplier and index 6 with the flag.
                boolean hasMultiple = !StringUtils.isEmpty(mData.getSignMultiple()) && i + 1 == mData.getContinuousSignInDays();
                boolean flag = i + 1 == itemCount;
                if(hasMultiple) {
                    itemView.showMultipleVisible(mData.getSignMultiple());
                }else if(flag){
                    itemView.showFlag();
                }
                itemContainer.addView(itemView, itemParams);
            }
        }

        /**
         * Shows the banner only when the response has an operation section with at least one card
         * and mWidth, a field of ThBaseDialogFragment, is positive. Only the first card is used.
         * The image is mWidth less 20dp per side at a 5:1 ratio: mWidth 864 at density 3 gives 744
         * by 148.
         */
        private void setBanner() {
            if(mData.getOptSection() != null && !ListUtils.isEmpty(mData.getOptSection().viewCardItems) && mWidth > 0) {
                final ViewCardItem viewCardItem = mData.getOptSection().viewCardItems.get(0);
                String imgUrl = viewCardItem.extAttributes.get("adsIcon");
                int width = mWidth - ViewCalculateUtils.getInstance().dip2px(getActivity(), 20) * 2;
                int height = width / 5;
                Glide.with(this).asBitmap()
                        .load(imgUrl)
                        .apply(
                                RequestOptions.bitmapTransform(new RoundedCorners(10)).override(width, height))
                        .into(mBannerIv);
                mBannerIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_main_common_sign_" + viewCardItem.cardItemId);
                        H5AndNativeSkipManager.getInstance().skipByInfo(viewCardItem.forwardInfo);
                    }
                });
                mBannerIv.setVisibility(View.VISIBLE);
            } else {
                mBannerIv.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.close_iv)
        public void onClose() {
            dismissAllowingStateLoss();
        }

        @Override
        protected float setDialogWidthScale() {
            return 0.8F;
        }

        @Override
        public void onStart() {
            super.onStart();
            // setBanner runs again on every start, using mWidth as it is then; each run replaces
            // the banner's click listener rather than adding one.
            setBanner();
        }
    }

    /**
     * One day cell: inflates its own layout into itself, binds the child views, and is filled by
     * setData plus at most one of showMultipleVisible or showFlag.
     */
    public static class SignPointsItemView extends RelativeLayout {
        @BindView(R.id.action_bar_root)
        RelativeLayout mItemContainer;
        @BindView(R.id.wrap_content)
        MiratiaTextView mCountTv;
        @BindView(R.id.forever)
        MiratiaTextView mDaysTv;
        @BindView(R.id.divider_line1)
        MiratiaTextView mMultipleTv;
        @BindView(R.id.always)
        MiratiaImageView mFlagIv;

        public SignPointsItemView(Context context) {
            this(context, null);
        }

        public SignPointsItemView(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public SignPointsItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            inflate(context, com.miratia.client.launcher.ui.R.layout.item_dialog_sign_points, this);
            ButterKnife.bind(this, this);
        }

        public void setData(DailySignIn item) {
            if(item != null) {
                // Selected marks a day already signed in; a null item leaves the cell unchanged.
                if(item.getSignIn()) {
                    mItemContainer.setSelected(true);
                }else {
                    mItemContainer.setSelected(false);
                }
                mCountTv.setText(getContext().getString(com.miratia.client.launcher.ui.R.string.unit_plus, item.getSignInPoints()));
                mDaysTv.setText(getContext().getString(com.miratia.client.launcher.ui.R.string.unit_day, item.getDayNo()));
            }
        }

        public void showMultipleVisible(String multiple) {
            mMultipleTv.setText(getContext().getString(com.miratia.client.launcher.ui.R.string.unit_multiple, multiple));
            mMultipleTv.setVisibility(VISIBLE);
            // INVISIBLE rather than GONE keeps the flag's space, so cells keep the same layout
            // either way.
            mFlagIv.setVisibility(INVISIBLE);
        }

        public void showFlag() {
            mFlagIv.setVisibility(VISIBLE);
            mMultipleTv.setVisibility(INVISIBLE);
        }
    }
}
