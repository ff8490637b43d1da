/*
 * Shows hot-spot entries in a rotating notice view. Each item view is inflated from the switcher
 * item layout and filled with the entry at the base class's current index: its title and
 * description. Tapping a row records a click event and forwards through the skip manager.
 */
package com.belrofen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.noticeview.BaseNoticeView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.belrofen.fixcard.HotSpotHeaderProvider;

public class HotSpotNoticeView extends BaseNoticeView<HotSpotHeaderProvider.HotSpotData>{
    public HotSpotNoticeView(Context context) {
        super(context);
    }

    public HotSpotNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void bindNoticeDataInternal(View childView) {
        // The entry is read from the base class's noticeItemElements at currentItem. Because it is
        // held in a final local, the click listeners below capture this exact entry, not whatever
        // the index points to when the tap happens.
        final HotSpotHeaderProvider.HotSpotData data = noticeItemElements.get(currentItem);
        TextView title1View = childView.findViewById(R.id.title1);
        // Fake bold makes the paint draw the title heavier without needing a bold typeface.
        title1View.getPaint().setFakeBoldText(true);
        View layout1 = childView.findViewById(R.id.layout1);
        TextView title2View = childView.findViewById(R.id.title2);
        View layout2 = childView.findViewById(R.id.layout2);

        title1View.setText(data.title1);
        title2View.setText(data.desc);
        // A tap on the first row logs a clk_home_news click with the entry's id1, then forwards
        // using forwardInfo1.
        layout1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UserEventAnalysis.onCommenEvent(context,"click","clk_home_news","id",data.id1);
                H5AndNativeSkipManager.getInstance().skipByInfo(data.forwardInfo1);
            }
        });
        layout2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UserEventAnalysis.onCommenEvent(context,"click","clk_home_news","id",data.id1);
                H5AndNativeSkipManager.getInstance().skipByInfo(data.forwardInfo1);
            }
        });
    }

    @Override
    protected View createNoticeItemView() {
        // attachToRoot is false, so the inflated item comes back unattached for the base class to
        // place. Passing this as the parent only lets the root's layout params resolve.
        return layoutInflater.inflate(R.layout.layout_home_header_hot_spot_switcher_item,this,false);
    }
}
