/*
 * Builds a horizontal row of equal-width function cards from MyCard.mySubCards. Each setData call
 * clears the row and rebuilds it, creating one FunctionItemView per entry. While building, it
 * remembers the item whose subCardType is 2 and the item whose subCardType is 3; the getters
 * return those only while they are visible. Each item is an inner class: it reports its exposure
 * through the outer mLifecycleOwner and, on click, either opens the login bundle or navigates
 * through forwardInfo.
 */
package com.pelrolio.widget;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.mine.MyCard;
import com.miratia.app.ifinance.share.mine.MySubCard;
import com.miratia.client.R;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

public class FunctionsView extends LinearLayout {

    private LinearLayout.LayoutParams mItemLayoutParams;
    private FunctionItemView cardItemView;
    private FunctionItemView activityView;

    private LifecycleOwner mLifecycleOwner;

    public FunctionsView(Context context) {
        super(context, null);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.WHITE);
        setOrientation(HORIZONTAL);
        // Zero width with weight 1 splits the row evenly. This one params object, with 8dp
        // margins, is shared by every child.
        mItemLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        int margin = ViewCalculateUtils.getInstance().dip2px(context, 8f);
        mItemLayoutParams.setMargins(margin, margin, margin, margin);
    }

    /**
     * 设置数据
     */
    public void setData(MyCard data, LifecycleOwner lifecycleOwner) {
        // The remembered items are cleared first, so references from a previous call do not
        // survive. On empty data they stay null.
        cardItemView = null;
        activityView = null;
        // Null data or an empty list only hides the row; the children from the last call remain.
        if (data == null || ListUtils.isEmpty(data.mySubCards)) {
            setVisibility(GONE);
        } else {
            // The owner is set before the loop because each FunctionItemView reads it in its
            // constructor.
            mLifecycleOwner = lifecycleOwner;
            setVisibility(VISIBLE);
            removeAllViews();
            for (int i = 0; i < data.mySubCards.size(); i++) {
                MySubCard mySubCard = data.mySubCards.get(i);
                FunctionItemView childView = new FunctionItemView(getContext(), mySubCard);
                // A null sub card still adds a blank item. When several entries share a type, the
                // last one is remembered.
                if (mySubCard != null && mySubCard.subCardType != null) {
                    if (2 == mySubCard.subCardType) {
                        cardItemView = childView;
                    } else if (3 == mySubCard.subCardType) {
                        activityView = childView;
                    }
                }
                addView(childView, mItemLayoutParams);
            }
        }
    }

    public View getCardView() {
        View view = null;
        // Returns null when the item is absent or not VISIBLE.
        if (cardItemView != null && cardItemView.getVisibility() == View.VISIBLE) {
            view = cardItemView;
        }
        return view;
    }

    public View getActivityView() {
        View view = null;
        if (activityView != null && activityView.getVisibility() == View.VISIBLE) {
            view = activityView;
        }
        return view;
    }

    public class FunctionItemView extends RelativeLayout {

        @BindView(R.id.list_item)
        MiratiaImageView mIconIv;
        @BindView(R.id.title_tv)
        MiratiaTextView mTitleTv;
        @BindView(R.id.sub_title_tv)
        MiratiaTextView mSubTitleTv;
        @BindView(R.id.button_layout)
        MiratiaTextView mNewTv;

        public FunctionItemView(Context context, final MySubCard subCard) {
            super(context);
            inflate(context, com.miratia.client.launcher.ui.R.layout.item_property_functions, this);
            ButterKnife.bind(this, this);
            if (subCard != null) {
                // Exposure tracking uses the outer view's owner, set in setData just before items
                // are built.
                UserEventAnalysis.onExposureEvent(mLifecycleOwner, this, subCard.buryingPointCode);
                int padding = ViewCalculateUtils.getInstance().dip2px(context, 16f);
                setPadding(padding, padding, padding, padding);
                this.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without forwardInfo, a click goes to the login bundle and records no
                        // click event.
                        if (subCard.forwardInfo == null) {
                            UserLoginSkipInterface.toUserLoginBundle("100000001", 0);
                        } else {
                            // Only a "NEW" bubble, matched case-insensitively, is hidden on click;
                            // other bubble text stays.
                            if (!StringUtils.isEmpty(subCard.bubbleTxt) && "NEW".equalsIgnoreCase(subCard.bubbleTxt)) {
                                mNewTv.setVisibility(GONE);
                            }
                            UserEventAnalysis.onCommenEvent(getContext(), "click", subCard.buryingPointCode);
                            H5AndNativeSkipManager.getInstance().skipByInfo(subCard.forwardInfo);
                        }
                    }
                });
                // 加载图标
                GlideProvider.getInstance().loadImage(getContext(), mIconIv, subCard.iconUrl);
                // 显示标题
                mTitleTv.setText(subCard.title);
                // 显示副标题
                mSubTitleTv.setText(subCard.subTitle);
                // 显示角标
                if (StringUtils.isEmpty(subCard.bubbleTxt)) {
                    mNewTv.setVisibility(GONE);
                } else {
                    mNewTv.setVisibility(VISIBLE);
                    mNewTv.setText(subCard.bubbleTxt);
                }
            }
        }
    }
}
