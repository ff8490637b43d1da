/*
 * Renders one sub-card either as an image banner or as a four-text fund block, and forwards taps
 * on it. init inflates and binds the layout, loads the placeholder string, sets the banner ratio
 * and installs a click listener that reads mSubCardObj at tap time. setData chooses the mode from
 * right3Txt: a non-empty value is loaded into the banner through the image loader, and an empty
 * one fills the four text fields. Because mSubCardObj is only assigned at the end of setData, a
 * tap before the first setData does nothing.
 */
package com.miratia.client.property.yuebao.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.homepage.common.SubCardObj;
import com.miratia.client.property.app.R;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.imageview.RatioImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;

public class YebInvestOpitymizViewItem extends FrameLayout {

    private Context mContext;

    @BindView(R.id.tvLeftTop)
    MiratiaTextView tvLeftTop;

    @BindView(R.id.tvRightTop)
    MiratiaTextView tvRightTop;

    @BindView(R.id.tvLeftBottom)
    MiratiaTextView tvLeftBottom;

    @BindView(R.id.tvRightBottom)
    MiratiaTextView tvRightBottom;

    @BindView(R.id.banner)
    RatioImageView banner;

    @BindView(R.id.fund_container)
    LinearLayout fundContainer;

    /**
     * Placeholder shown in the top-left field when left1Txt is empty; loaded once in init.
     */
    private String noData;

    /**
     * Sub-card from the latest setData; the click listener reads it to decide where to go.
     */
    private SubCardObj mSubCardObj;

    public YebInvestOpitymizViewItem(Context context) {
        super(context);
        init(context);
    }

    public YebInvestOpitymizViewItem(Context context,
                                     AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YebInvestOpitymizViewItem(Context context,
                                     AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        View view = mLayoutInflater.inflate(R.layout.view_yebinvestoptimiz_item, this);
        ButterKnife.bind(this, view);
        noData=mContext.getString(R.string.miratia_yebao_value_default);

        // Listener on the inflated root view. With no sub-card or no forwardInfo, the tap is
        // ignored.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mSubCardObj!=null && mSubCardObj.forwardInfo!=null){
                    H5AndNativeSkipManager.getInstance().skipByInfo(mSubCardObj.forwardInfo);
                }
            }
        });
        // Passes 0.26 as the banner's height ratio once, before any image is loaded.
        banner.setHeightRatio(0.26f);
    }

    /**
     * cardObj must not be null because its fields are read immediately. TextUtils.isEmpty treats
     * both null and "" in right3Txt as empty, and either one selects the text block.
     */
    public void setData(SubCardObj cardObj) {
        if(TextUtils.isEmpty(cardObj.right3Txt)){
            banner.setVisibility(GONE);
            fundContainer.setVisibility(VISIBLE);
            String value=cardObj.left1Txt;
            if(!StringUtils.isEmpty(value)){
                // Only the top-left value goes through the percent formatter, with a 0.67
                // argument. When it is empty, the placeholder string is shown instead of a blank.
                tvLeftTop.setText(TextStyleConvertUtils.generatePercentFormatStringWithColor(value, 0.67f));
            }else{
                tvLeftTop.setText(noData);
            }

            value=cardObj.left2Txt;
            if(!StringUtils.isEmpty(value)){
                // The other three fields are set to "" when empty, so a reused row never keeps
                // text from an earlier sub-card.
                tvLeftBottom.setText(value);
            }else{
                tvLeftBottom.setText("");
            }
            value=cardObj.right1Txt;
            if(!StringUtils.isEmpty(value)){
                tvRightTop.setText(value);
            }else{
                tvRightTop.setText("");
            }
            value=cardObj.right2Txt;
            if(!StringUtils.isEmpty(value)){
                tvRightBottom.setText(value);
            }else{
                tvRightBottom.setText("");
            }
        }else{
            banner.setVisibility(VISIBLE);
            fundContainer.setVisibility(GONE);
            // In banner mode right3Txt is the image source. The text fields are only hidden, so
            // they keep whatever they held before.
            ImageLoaderProvider.imageLoader().displayImage(cardObj.right3Txt, banner, ImageLoaderProvider.getInstance().getmLoadImageOptions());
        }

        mSubCardObj=cardObj;

    }

}
