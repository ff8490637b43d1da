/*
 * Single row of the strategy list: a RelativeLayout that inflates its own layout into itself and
 * shows a title, a subtitle and an optional picture for one InvestAreaDetailVO. Every constructor
 * goes through init, so the bound fields exist before setData is called. setData fills them and
 * makes the whole row clickable.
 */
package com.miratia.client.directedinvest.directedinvest.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.config.InvestAreaDetailVO;
import com.miratia.client.directedinvest.app.ui.R2;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.StringUtils;

/**
 * 基金定投-定投攻略-item
 */

public class DirectedStrategyViewHolderItem extends RelativeLayout {

    private Context mContext;

    @BindView(com.miratia.client.directedinvest.app.ui.R.id.tvTitle)
    MiratiaTextView tvTitle;

    @BindView(com.miratia.client.directedinvest.app.ui.R.id.tvSubTitle)
    MiratiaTextView tvSubTitle;

    @BindView(R2.id.img)
    ImageView img;

    public DirectedStrategyViewHolderItem(Context context) {
        super(context);
        init(context);
    }

    public DirectedStrategyViewHolderItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DirectedStrategyViewHolderItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with attachToRoot true adds the layout's views as children of this view.
     * ButterKnife then finds tvTitle, tvSubTitle and img among them, so binding has to come after
     * the inflate.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View mainView = layoutInflater
                .inflate(com.miratia.client.directedinvest.app.ui.R.layout.directedarea_viewholder_directstategy_item,
                        this, true);
        ButterKnife.bind(this, mainView);
    }

    /**
     * 设置数据并添加点击跳转监听
     *
     * @param detailVO
     */
    public void setData(final InvestAreaDetailVO detailVO) {

        // Null input leaves the row unchanged, with no text and no click listener.
        if (detailVO != null) {
            tvTitle.setText(detailVO.getTitle());
            tvSubTitle.setText(detailVO.getSubTitle());
            String url = detailVO.getPicURL();
            // With no URL the image is set to GONE, so it takes no space. A non-empty URL sets it
            // visible again, so a previously hidden image comes back.
            if (!StringUtils.isEmpty(url)) {
                img.setVisibility(View.VISIBLE);
                ImageLoaderProvider.imageLoader()
                        .displayImage(url, img, ImageLoaderProvider.getInstance().getmLoadImageOptions());
            } else {
                img.setVisibility(View.GONE);
            }
            // The listener captures detailVO, so a click navigates by that entry's forward info
            // and logs its id as "acid".
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    H5AndNativeSkipManager.getInstance().skipByInfo(detailVO.forwardInfo);
                    UserEventAnalysis
                            .onCommenEvent(mContext, "click", "clk_autoinvestmentplan_rearticle_acid",
                                    "acid",
                                    String.valueOf(detailVO.getId()));
                }
            });
        }
    }
}
