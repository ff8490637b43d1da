/*
 * Shows one row of a property card list: a title, a subtitle, an optional icon loaded by Glide and
 * an arrow. For the item with pid 1 and id 0 it also shows an eye icon that masks the subtitle as
 * "****", provided the user is logged in and authenticated. The hidden flag lives in preferences
 * under "key_assets_is_hidden", and each toggle posts event 1084 so that every attached ItemView
 * re-reads it. A click logs an event and then opens the login page, customer service or the card's
 * forward target, depending on the card data.
 */
package com.pelrolio.widget;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.pelrolio.PropertyItem;
import com.pelrolio.utils.UserEventUtils;
import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.app.ifinance.share.mine.MySubCard;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.launcher.ui.R2;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.customerview.ContactCustomerServiceView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.user.UserManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Inflates item_property into itself and binds the five views with ButterKnife, so the layout must
 * contain those ids.
 */
public class ItemView extends LinearLayout {
    @BindView(R2.id.title_tv)
    TextView mTitleTv;
    @BindView(R2.id.des_tv)
    TextView mDesTv;
    @BindView(R2.id.arrow_iv)
    ImageView mArrowIv;
    @BindView(R2.id.icon_iv)
    ImageView mIconIv;
    @BindView(R2.id.eye_iv)
    ImageView mEyeIv;
    /**
     * Kept so that setAssetsVisible and the event handler can read the item ids and subtitle after
     * setData.
     */
    private PropertyItem<MySubCard> mData;
    private LifecycleOwner mLifecycleOwner;
    /**
     * Cached copy of the stored preference; onEyeClick flips this value, so it must match what
     * setAssetsVisible last read.
     */
    private boolean isAssetsHidden;

    public ItemView(Context context) {
        super(context);
        inflate(context, com.miratia.client.launcher.ui.R.layout.item_property, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this, this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Left padding is twice the others: if dip2px returns 30, the padding is 60 on the left
        // and 30 on the top, right and bottom.
        int px10 = ViewCalculateUtils.getInstance().dip2px(context, 10);
        setPadding(px10 * 2, px10, px10, px10);
    }

    public void setData(final PropertyItem<MySubCard> data, LifecycleOwner lifecycleOwner) {
        // A null item or card hides the row; the earlier data, listener and text stay in place.
        if (data == null || null == data.getData()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            this.mData = data;
            this.mLifecycleOwner = lifecycleOwner;
            final MySubCard card = mData.getData();
            mTitleTv.setText(StringUtils.isEmpty(card.title) ? "" : card.title);
            mDesTv.setText(StringUtils.isEmpty(card.subTitle) ? "" : card.subTitle);
            // Without txtColor the subtitle color is left as it was.
            if (!StringUtils.isEmpty(card.txtColor)) {
                mDesTv.setTextColor(Color.parseColor(card.txtColor));
            }
            if (StringUtils.isEmpty(card.iconUrl)) {
                mIconIv.setVisibility(GONE);
            } else {
                mIconIv.setVisibility(VISIBLE);
                GlideProvider.getInstance().loadImage(getContext(), mIconIv, card.iconUrl,
                        RequestOptions.placeholderOf(
                                new ColorDrawable(ContextCompat.getColor(getContext(), com.miratia.client.launcher.ui.R.color.background))
                        ));
            }
            // Runs after the subtitle is set so that the eye state can replace it with "****".
            setAssetsVisible();

            setTag(card.title);
            // Logs exposure with the card id, or with an empty string when the id is null.
            UserEventUtils.onExposure(mLifecycleOwner, this, card.buryingPointCode,
                    card.mySubCardId != null ? String.valueOf(card.mySubCardId) : "");
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserEventUtils.onEvent(getContext(), "click", card.buryingPointCode,
                            card.mySubCardId != null ? String.valueOf(card.mySubCardId) : "");

                    // With no forward target, the click only opens login for a logged-out user and
                    // does nothing otherwise.
                    if (card.forwardInfo == null) {
                        if (!UserManager.getInstance().getUserInfo().isHasLogin()) {
                            UserLoginSkipInterface.toUserLoginBundle("100000001", 0);
                        }
                    } else {
                        // The pid/id pairs pick out two specific rows; pid 1, id 0 is the same row
                        // that setAssetsVisible gives an eye icon.
                        boolean isWalletItem = 1 == mData.getPid() && mData.getId() == 0;
                        boolean isReceiptItem = 2 == mData.getPid() && 3 == mData.getId();
                        // A forward target whose androidClassName is "customer_service" opens the
                        // customer service view instead of the general skip.
                        boolean isCustomerService = "customer_service".equals(card.forwardInfo.androidClassName);
                        // these two items require authentication before navigating
                        if (isWalletItem || isReceiptItem) {
                            // If the auth check fails, nothing more happens on this click.
                            if (CheckAuthHelper.getInstance().isAuth(true)) {
                                if (isCustomerService) {
                                    ContactCustomerServiceView customerServiceView = new ContactCustomerServiceView(getContext());
                                    customerServiceView.skipToCustomerService("100000001", "我的-客服");
                                } else {
                                    skip(card.forwardInfo);
                                }
                            }
                        } else {
                            if (isCustomerService) {
                                ContactCustomerServiceView customerServiceView = new ContactCustomerServiceView(getContext());
                                customerServiceView.skipToCustomerService("100000001", "我的-客服");
                            } else {
                                skip(card.forwardInfo);
                            }
                        }
                    }

                }
            });
        }

    }

    private void skip(ForwardInfo forwardInfo) {
        H5AndNativeSkipManager.getInstance().skipByInfo(forwardInfo);
    }

    /**
     * Called from setData, from the eye click and from the 1084 event handler; it re-reads the
     * preference each time, so all rows end up showing the same stored state.
     */
    private void setAssetsVisible() {
        boolean isAssetsItem = 1 == mData.getPid() && mData.getId() == 0;
        if (isAssetsItem
                && UserManager.getInstance().getUserInfo().isHasLogin()
                && CheckAuthHelper.getInstance().isAuth()
                ) {
            mEyeIv.setVisibility(VISIBLE);
            // Widens the eye's touch area by about 30 dp so the small icon is easier to hit.
            ViewCalculateUtils.getInstance().increaseTouchDelegate(mEyeIv,
                    ViewCalculateUtils.getInstance().dip2px(getContext(), 30));
            isAssetsHidden = PreferencesUtils.getBoolean(getContext(), "key_assets_is_hidden");
            // The exposure event is sent only while assets are hidden, matching the closed-eye
            // icon.
            if (isAssetsHidden) {
                UserEventAnalysis.onExposureEvent(mLifecycleOwner, mEyeIv, "clk_my_asset_close");
                mEyeIv.setImageResource(com.miratia.client.launcher.ui.R.drawable.ic_eye_close);
                mDesTv.setText("****");
            } else {
                mEyeIv.setImageResource(com.miratia.client.launcher.ui.R.drawable.ic_eye_open);
                mDesTv.setText(StringUtils.isEmpty(mData.getData().subTitle) ? "" : mData.getData().subTitle);
            }
        } else {
            mEyeIv.setVisibility(GONE);
        }
    }

    @OnClick(R2.id.eye_iv)
    public void onEyeClick() {
        UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_my_asset_close");
        // Writes the opposite of the cached flag, so two taps restore the original state.
        PreferencesUtils.putBoolean(getContext(), "key_assets_is_hidden",
                !isAssetsHidden);
        // Other attached ItemViews refresh through this event; this view, if registered, also
        // receives it.
        EventBusUtils.post(1084);
        // Refreshes this row directly even when it is not attached and so not registered.
        setAssetsVisible();
    }

    /**
     * Registers for events only while attached, so detached rows miss 1084 until setData runs
     * again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusUtils.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtils.unregister(this);
    }

    /**
     * Runs on the main thread and reacts only to id 1084; the mData check skips rows that setData
     * has not filled yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusEvent(EventBusUtils.CommonEvent commonEvent) {
        if (commonEvent.id == 1084 && mData != null) {
            setAssetsVisible();
        }
    }
}
