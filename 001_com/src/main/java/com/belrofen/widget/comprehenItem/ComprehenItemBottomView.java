/*
 * Shows the bottom link row of a comprehensive card. bindData puts forwardInfo's forwardDesc on
 * the text and reports an exposure event for this view. It also installs a click listener that
 * reports a click event and then navigates with the same forwardInfo. Both events are named clk_
 * plus pageCode, an underscore, code and _all.
 */
package com.belrofen.widget.comprehenItem;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;

public class ComprehenItemBottomView extends LinearLayout{

    @BindView(R.id.tvBottom)
    MiratiaTextView tvBottom;

    public ComprehenItemBottomView(Context context) {
        super(context);
        init(context);
    }

    public ComprehenItemBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ComprehenItemBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        setOrientation(LinearLayout.VERTICAL);
        this.inflate(context, R.layout.layout_home_item_tpl_comprehen_bottom, this);
        ButterKnife.bind(this, this);
    }

    public void bindData(ForwardInfo forwardInfo, String pageCode, String code){
        // With a null forwardInfo, nothing is set or reported, and any listener from an earlier
        // bind stays in place.
        if(forwardInfo != null){
            tvBottom.setText(forwardInfo.forwardDesc);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, pageCode "home" and code "fund" give viewName "home_fund" and
                    // the event "clk_home_fund_all". The anonymous listener can read both
                    // parameters because they are never reassigned.
                    final String viewName = pageCode + "_" + code;
                    //更多点击
                    UserEventAnalysis.onCommenEvent(getContext(), "click", String.format("clk_%1$s_all", viewName));
                    H5AndNativeSkipManager.getInstance().skipByInfo(forwardInfo);
                }
            });

            //曝光
            final String viewName = pageCode + "_" + code;
            String exposureName = String.format("clk_%1$s_all", viewName);
            // The exposure is reported on every bindData call with a non-null forwardInfo, under
            // the same name the click uses.
            UserEventAnalysis.onExposureEvent(getContext(), this, exposureName);
        }
    }
}
