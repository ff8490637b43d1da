/*
 * Shows one wallet card as a tab: title and description text, an icon chosen by sub-card type, and
 * a BubbleDrawable background. The constructor inflates the layout into this view and binds views,
 * colours and the default amount string through ButterKnife, then fills in the texts from the
 * card. setSelected switches colours, text size, boldness, icon and margins. Each layout pass,
 * selection change or setHeight call replaces the background with a new drawable sized to the
 * measured width and height. A click hands the card's forwardInfo to H5AndNativeSkipManager.
 */
package com.miratia.client.property.monetary.widget;

import android.content.Context;
import android.graphics.RectF;
import android.support.annotation.Keep;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.wallet.SubWalletCard;
import com.miratia.client.property.app.R;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

public class BubbleTabItemView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.title_layout)
    LinearLayout mTitleLayout;
    @BindView(R.id.icon_iv)
    MiratiaImageView mIconIv;
    @BindView(R.id.title_tv)
    MiratiaTextView mTitleTv;
    @BindView(R.id.des_tv)
    MiratiaTextView mDesTv;
    @BindView(R.id.arrow_iv)
    MiratiaImageView mArrowIv;

    @BindColor(R.color.bubble_tab_selected_background_color)
    int mSelectedBackgroundColor;
    @BindColor(R.color.bubble_tab_unselected_background_color)
    int mUnSelectedBackgroundColor;

    @BindColor(R.color.white)
    int mSelectedTextColor;

    @BindColor(R.color.text_secondary)
    int mUnSelectedTextColor;

    @BindString(R.string.amount_default)
    String mAmountDefault;

    private SubWalletCard mData;
    /**
     * Top corner radius of the background: 16dp converted to pixels. getContext works here because
     * field initialisers run after the LinearLayout super constructor.
     */
    private int mCornersRadius = ViewCalculateUtils.getInstance().dip2px(getContext(), 16);
    private boolean isSelected;
    private int mArrowWidth;
    private int mArrowHeight;

    /**
     * arrowWidth and arrowHeight are used directly as drawing coordinates for the background's
     * bottom arrow. data must not be null, since its fields are read right away.
     */
    public BubbleTabItemView(Context context, int arrowWidth, int arrowHeight, SubWalletCard data) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_monetary_bubble_tab_item, this);
        // Binding has to follow inflate, because the bound views are looked up among the children
        // the inflate just added.
        ButterKnife.bind(this, this);
        mArrowWidth = arrowWidth;
        mArrowHeight = arrowHeight;
        mData = data;
        // An empty left1Txt gives an empty title. For types other than 2, an empty right1Txt falls
        // back to mAmountDefault.
        mTitleTv.setText(StringUtils.isEmpty(mData.left1Txt)?"":mData.left1Txt);
        if(2 != mData.getSubCardType())//类型2显示余额宝未签约提示
            mDesTv.setText(StringUtils.isEmpty(mData.right1Txt)?mAmountDefault:mData.right1Txt);
        else
            mDesTv.setText(context.getString(R.string.monetary_yeb_un_sign));

        // Type 1 gets the wallet icon and types 2 and 3 the yeb icon. Any other type hides the
        // icon, and setSelected then leaves it unchanged.
        if(1 == mData.getSubCardType()){
            mIconIv.setVisibility(VISIBLE);
            mIconIv.setImageResource(R.drawable.ic_monetary_wallet);
        }else if(2 == mData.getSubCardType() || 3 == mData.getSubCardType()) {
            mIconIv.setVisibility(VISIBLE);
            mIconIv.setImageResource(R.drawable.ic_monetary_yeb);
        }else{
            mIconIv.setVisibility(GONE);
        }
        setOnClickListener(this);
    }

    /**
     * The background depends on the measured size, so it is rebuilt after every layout. A rebuild
     * before the first measure yields a zero-size drawable.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        refreshBackground();
    }

    /**
     * Does not call super, so the View's own selected state is left unchanged; only the local
     * isSelected flag drives the look.
     */
    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
        if(isSelected){
            LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) mTitleLayout.getLayoutParams();
            // Selected tabs place the title 14dp from the top and the description 5dp below it;
            // unselected tabs use 6dp and 2dp.
            titleLayoutParams.setMargins(titleLayoutParams.leftMargin
                    , ViewCalculateUtils.getInstance().dip2px(getContext(), 14)
                    , titleLayoutParams.rightMargin, titleLayoutParams.bottomMargin);

            mArrowIv.setVisibility(VISIBLE);
            mTitleTv.setTextColor(mSelectedTextColor);
            mDesTv.setTextColor(mSelectedTextColor);
            mDesTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            mTitleTv.getPaint().setFakeBoldText(true);
            mDesTv.getPaint().setFakeBoldText(true);

            if(1 == mData.getSubCardType()){
                mIconIv.setImageResource(R.drawable.ic_monetary_wallet_selected);
            }else if(2 == mData.getSubCardType() || 3 == mData.getSubCardType()) {
                mIconIv.setImageResource(R.drawable.ic_monetary_yeb_selected);
            }

            LinearLayout.LayoutParams desLayoutParams = (LinearLayout.LayoutParams) mDesTv.getLayoutParams();
            desLayoutParams.setMargins(desLayoutParams.leftMargin
                    , ViewCalculateUtils.getInstance().dip2px(getContext(), 5)
                    , desLayoutParams.rightMargin, desLayoutParams.bottomMargin);
        }else{
            LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) mTitleLayout.getLayoutParams();
            titleLayoutParams.setMargins(titleLayoutParams.leftMargin
                    , ViewCalculateUtils.getInstance().dip2px(getContext(), 6)
                    , titleLayoutParams.rightMargin, titleLayoutParams.bottomMargin);

            mArrowIv.setVisibility(GONE);
            mTitleTv.setTextColor(mUnSelectedTextColor);
            mDesTv.setTextColor(mUnSelectedTextColor);
            mDesTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
            mTitleTv.getPaint().setFakeBoldText(false);
            mDesTv.getPaint().setFakeBoldText(false);

            if(1 == mData.getSubCardType()){
                mIconIv.setImageResource(R.drawable.ic_monetary_wallet);
            }else if(2 == mData.getSubCardType() || 3 == mData.getSubCardType()) {
                mIconIv.setImageResource(R.drawable.ic_monetary_yeb);
            }

            LinearLayout.LayoutParams desLayoutParams = (LinearLayout.LayoutParams) mDesTv.getLayoutParams();
            desLayoutParams.setMargins(desLayoutParams.leftMargin
                    , ViewCalculateUtils.getInstance().dip2px(getContext(), 2)
                    , desLayoutParams.rightMargin, desLayoutParams.bottomMargin);
        }
        // Rebuilt here so the colour and arrow change at once instead of waiting for the next
        // layout.
        refreshBackground();
    }

    @Override
    public void onClick(View v) {
        H5AndNativeSkipManager.getInstance().skipByInfo(mData.forwardInfo);
    }

    @Keep
    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = this.getLayoutParams();
        lp.height = height;
        this.setLayoutParams(lp);
        refreshBackground();
    }

    /**
     * Builds a BOTTOM-arrow bubble over the whole measured area, with the arrow centred: width 200
     * and arrow width 20 put its base at x 90 and its tip at 100. The third argument, 0, zeroes
     * all radii until setRadius rounds only the top corners. Unselected tabs get arrow width 0,
     * yet the body still stops mArrowHeight above the bottom.
     */
    private void refreshBackground() {
        BubbleDrawable bubbleDrawable = new BubbleDrawable(
                new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight())
                , isSelected ? mArrowWidth : 0
                , 0
                , mArrowHeight
                , (getMeasuredWidth() - mArrowWidth) / 2
                , isSelected ? mSelectedBackgroundColor : mUnSelectedBackgroundColor
                , BubbleDrawable.ArrowDirection.BOTTOM);
        bubbleDrawable.setRadius(mCornersRadius, mCornersRadius, 0, 0);
        setBackground(bubbleDrawable);
    }

}
