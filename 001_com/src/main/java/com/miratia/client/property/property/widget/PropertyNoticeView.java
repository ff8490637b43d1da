/*
 * Scrolling notice strip that shows the in-use card messages of an AssetsInfo, one string per
 * notice item in a MarqueeTextView. setNoticeData controls visibility through height. A null info
 * or an empty list collapses the view to 0 px. Otherwise the view gets a fixed 36 dp height and
 * the list goes to BaseNoticeView's setData. The overrides below supply the base class's item
 * creation and binding hooks.
 */
package com.miratia.client.property.property.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.noticeview.BaseNoticeView;
import com.miratia.client.thcommonui.api.textview.MarqueeTextView;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.List;

public class PropertyNoticeView extends BaseNoticeView<String>{

    /**
     * Expanded height in pixels, converted once from 36 dp at init; at density 3.0 that is about
     * 108 px.
     */
    private int height;

    public PropertyNoticeView(Context context) {
        super(context);
        init(context);
    }

    public PropertyNoticeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context){
        height = ViewCalculateUtils.getInstance().dip2px(getContext(),36);
        setBackgroundColor(ContextCompat.getColor(context,R.color.orange_propety_list_bg));
    }

    @Override
    protected void bindNoticeDataInternal(View view) {
        // Views that are not a MarqueeTextView are left untouched. A null entry at currentItem
        // shows as empty text, and the text is made non-selectable.
        if (view instanceof MarqueeTextView){
            MarqueeTextView tv = (MarqueeTextView)view;
            String text = noticeItemElements.get(currentItem);
            tv.setText(text == null ? "":text);
            tv.setTextIsSelectable(false);
        }
    }

    @Override
    protected View createNoticeItemView() {
        return layoutInflater.inflate(R.layout.view_property_notice, this, false);
    }

    public void setNoticeData(AssetsInfo info){
        ViewGroup.LayoutParams params = getLayoutParams();
        // If the view has no layout params yet, MATCH_PARENT by WRAP_CONTENT params are created so
        // the height can still be set.
        if (params == null) params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        if (info == null){
            params.height = 0;
            setLayoutParams(params);
            return;
        }

        List<String> usingCardInfoList = info.getUsingCardInfoList();
        boolean isEmpty = ListUtils.isEmpty(usingCardInfoList);
        if (isEmpty){
            params.height = 0;
            setLayoutParams(params);
            return;
        }

        params.height = height;
        setLayoutParams(params);
        setData(usingCardInfoList);
    }
}
