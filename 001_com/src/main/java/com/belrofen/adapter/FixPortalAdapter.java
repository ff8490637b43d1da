/*
 * Shows fixed portal entries in a RecyclerView. Each item inflates one layout, and its holder
 * fills an icon, an optional tag image and a title from a FixPortalHeaderData, then sets the click
 * that opens the entry's forward target. The holder's fields are filled by ButterKnife through the
 * generated view binding, so that bind must run in the constructor before bindData. Clicks and
 * item exposure are both reported under the same event name with the item id.
 */
package com.belrofen.adapter;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.auth.AddYEBPayHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.LottieUtil;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.belrofen.fixcard.FixPortalHeaderProvider;
import com.belrofen.widget.HomeLottieView;

public class FixPortalAdapter extends THRecyclerViewAdapter<FixPortalHeaderProvider.FixPortalHeaderData,FixPortalAdapter.ViewHolder> {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; parent only
        // supplies the layout parameters.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_home_header_fix_portal_item,parent,false));
    }

    @Override
    public void bind(ViewHolder holder, int position) {
        // The holder reads the item at this position from the inherited dataList each time a row
        // is shown or recycled.
        holder.bindData(dataList.get(position));
    }

    class ViewHolder extends THRecyclerViewHolder{
        private View view;
        @BindView(R.id.portal_icon_1)
        HomeLottieView imgIcon;

        @BindView(R.id.tag_img_1)
        ImageView imgtag;

        @BindView(R.id.portal_text_1)
        MiratiaTextView textView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // The root view is kept so it can take the item-wide click listener and the exposure
            // tracking.
            this.view = view;
        }

        public void bindData(final FixPortalHeaderProvider.FixPortalHeaderData data){
            // With null data nothing is rebound, so the views and the click listener stay as a
            // previous item left them.
            if(data != null) {
                // Non-Lottie types always go through Glide, even with an empty adsIcon. Lottie
                // types with an empty adsIcon do too, so a recycled holder does not keep an
                // earlier icon.
                if (!LottieUtil.isLottileAni(data.iconAnimationType) || StringUtils.isEmpty(data.adsIcon)) {
                    GlideProvider.getInstance().loadImage(mContext, imgIcon, data.adsIcon);
                } else {
                    imgIcon.setRepeatCount(ValueAnimator.INFINITE);
                    imgIcon.setAnimationFromUrl(data.adsIcon);
                    imgIcon.playAnimation();
                }
                // The tag image is hidden when no bubble icon is given and made visible otherwise,
                // because a recycled holder may arrive in either state.
                if (StringUtils.isEmpty(data.bubbleIcon)) {
                    imgtag.setVisibility(View.GONE);
                } else {
                    GlideProvider.getInstance().loadImage(mContext, imgtag, data.bubbleIcon);
                    imgtag.setVisibility(View.VISIBLE);
                }
                textView.setText(data.primaryTitle);
                // A new listener is set on every bind and captures this data, so a recycled row
                // opens the item it shows now.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserEventAnalysis.onCommenEvent(mContext, "click", "clk_home_kong", "id", data.id);
                        // Only an exact match on the target activity's class name takes the
                        // special path; every other forward goes straight to skipByInfo.
                        boolean isYebPage = "com.miratia.client.property.yuebao.ui.YuEBaoActivity".equals(data.forwardInfo.androidClassName);
                        boolean isBaseFragmentActivity = mContext instanceof BaseFragmentActivity;
                        if (isYebPage) {
                            // Example: a logged-out user tapping this entry is sent to login and
                            // no forward happens. A logged-in user in a BaseFragmentActivity is
                            // forwarded only when startAddYEBPay returns true.
                            if (!UserManager.getInstance().getUserInfo().isHasLogin()) {
                                UserLoginSkipInterface.toLogin("100000001", 0);
                            } else {
                                if (isBaseFragmentActivity) {
                                    boolean result = AddYEBPayHelper.getSingleton().startAddYEBPay((BaseFragmentActivity) mContext, new AddYEBPayHelper.CallbackAdapter());
                                    if (result) {
                                        H5AndNativeSkipManager.getInstance().skipByInfo(data.forwardInfo);
                                    }
                                }
                            }
                        } else {
                            H5AndNativeSkipManager.getInstance().skipByInfo(data.forwardInfo);
                        }
                    }
                });
                // The exposure event is registered against the root view each time the row is
                // bound.
                UserEventAnalysis.onExposureEvent(mContext, view, "clk_home_kong", "id", data.id);
            }
        }
    }
}
