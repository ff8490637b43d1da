/*
 * Single row of the selected-funds list: a LinearLayout that inflates its layout into itself. In
 * setData it shows one entry's return percentage, its label, its title and its description, and
 * makes the row clickable. All constructors run init, so the bound views and the default label
 * string are ready before setData is called.
 */
package com.miratia.client.directedinvest.directedinvest.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.config.InvestAreaDetailVO;
import com.miratia.client.directedinvest.app.ui.R2;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;

/**
 * 基金定投-精选定投-item
 */

public class SelectedDirectedViewHolderItem extends LinearLayout {

    private Context mContext;

    /**
     * Fallback label text, used when the entry has no return-type text.
     */
    @BindString(R2.string.value_default)
    String defaultValue;

    @BindView(R2.id.percent)
    MiratiaTextView tvPercent;

    @BindView(R2.id.percent_desc)
    MiratiaTextView tvPercentDesc;

    @BindView(R2.id.title)
    MiratiaTextView tvTitle;

    @BindView(R2.id.description)
    MiratiaTextView tvDescription;

    public SelectedDirectedViewHolderItem(Context context) {
        super(context);
        init(context);
    }

    public SelectedDirectedViewHolderItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectedDirectedViewHolderItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View mainView = layoutInflater.inflate(
                com.miratia.client.directedinvest.app.ui.R.layout.directedarea_viewholder_selecteddirect_item, this,
                true);
        // Binding after the inflate lets ButterKnife find the children just added to this view.
        ButterKnife.bind(this, mainView);
    }

    /**
     * 设置数据并添加点击跳转监听
     *
     * @param detailVO
     */
    public void setData(final InvestAreaDetailVO detailVO) {

        // A null entry skips everything, including the click listener, so the row keeps its
        // earlier state.
        if (detailVO != null) {
            // The raw value is passed through TextStyleConvertUtils with a 0.6 size argument, and
            // the result is set as the percentage text.
            tvPercent.setText(TextStyleConvertUtils.generatePercentFormatStringChangePointSize(detailVO.getIncreate(), 0.6f));
            // A null or empty type falls back to defaultValue, so the label shows the default
            // string instead of nothing.
            if (!StringUtils.isEmpty(detailVO.getIncreateType())) {
                tvPercentDesc.setText(detailVO.getIncreateType());
            } else {
                tvPercentDesc.setText(defaultValue);
            }

            tvTitle.setText(detailVO.getTitle());
            tvDescription.setText(detailVO.getSubTitle());

            // The listener captures detailVO, so a click navigates by that entry's forward info
            // and logs its id as "fundid".
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    H5AndNativeSkipManager.getInstance().skipByInfo(detailVO.forwardInfo);
                    UserEventAnalysis.onCommenEvent(mContext, "click", "clk_autoinvestmentplan_selectfund_fundid", "fundid", String.valueOf(detailVO.getId()));
                }
            });
        }
    }
}
