/*
 * A notice view that shows one title string: setTitle wraps the title in a single-element list and
 * passes it to the base class's setData, and getNoticeTitle returns each item unchanged as its
 * notice text.
 */
package com.miratia.client.investportfolio.portfolioholding.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.noticeview.BasePortfolioNoticeView;

import java.util.ArrayList;
import java.util.List;

public class PortFolioFundHoldNoticeView extends BasePortfolioNoticeView<String>{
    public PortFolioFundHoldNoticeView(Context context) {
        super(context);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public PortFolioFundHoldNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTitle(final String title){
        // Double-brace initialisation creates an anonymous ArrayList holding exactly one element,
        // the title, even when the title is null.
        List<String> list= new ArrayList<String>(){
            {
                add(title);
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }
        };
        setData(list);
    }

    @Override
    protected String getNoticeTitle(String s) {
        // Items are already the title strings, so the mapping is the identity.
        return s;
    }
}
