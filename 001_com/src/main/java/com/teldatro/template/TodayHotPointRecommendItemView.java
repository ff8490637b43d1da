/*
 * Fills one hot-point item with a sub card's title, subtitle and image, and on tap logs the sub
 * card id and opens its forward target. The title, subtitle and image views come from the
 * HotPointRecommendItemView superclass.
 */
package com.teldatro.template;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.miratia.app.ifinance.share.homepage.common.SubCardObj;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ImageLoaderProvider;

public class TodayHotPointRecommendItemView extends HotPointRecommendItemView<SubCardObj> {
    public TodayHotPointRecommendItemView(Context context) {
        super(context);
    }

    public TodayHotPointRecommendItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TodayHotPointRecommendItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData(final SubCardObj data) {
        titleTv.setText(data.left1Txt);
        subTitleTv.setText(data.left2Txt);
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(data.left3Txt, fundIv,
                ImageLoaderProvider.getInstance().getmLoveFundImgOptions());

        // The listener covers the whole item and replaces any earlier one. subCardId is turned
        // into text by concatenation, so a number such as 42 is logged as the string "42".
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UserEventAnalysis.onCommenEvent(getContext(),"click","clk_home_hotspot","id",data.subCardId + "");
                H5AndNativeSkipManager.getInstance().skipByInfo(data.forwardInfo);
            }
        });
    }
}
