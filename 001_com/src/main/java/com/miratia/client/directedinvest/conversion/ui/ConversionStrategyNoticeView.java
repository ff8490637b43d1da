/*
 * Notice banner for the conversion strategy screen: a single title string is wrapped as a one-item
 * list for the base notice view, and every item's heading comes from one fixed string resource
 * regardless of its content.
 */
package com.miratia.client.directedinvest.conversion.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.noticeview.BaseFundHoldNoticeView;

import java.util.ArrayList;
import java.util.List;

public class ConversionStrategyNoticeView extends BaseFundHoldNoticeView<String>{

    public ConversionStrategyNoticeView(Context context) {
        super(context);
    }

    public ConversionStrategyNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTitle(String title){
        List<String> data= new ArrayList<>();
        data.add(title);
        setData(data);
    }

    @Override
    protected String getNoticeTitle(String content) {
        return context.getString(R.string.conversion_strategy_notice);
    }
}
