/*
 * A vertical block that shows the secondary title of a card's first item, optionally as a tappable
 * link. The constructor inflates the layout into this view, binds the child views with
 * ButterKnife, sets padding and reports one exposure event. setData then chooses the visibility
 * and styling from the card. When the item has forwardInfo, the whole view becomes clickable, logs
 * click events and passes that info to H5AndNativeSkipManager.
 */
package com.miratia.client.property.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.client.R;
import com.miratia.client.property.app.R2;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.property.hold.list.utils.PropertyHoldListUserAnalysisUtils;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

/*
* Description : 底部跳转/描述
*/
public class BottomTextView extends LinearLayout {

    @BindView(R.id.title_container)
    LinearLayout mTitleContainer;
    @BindView(R.id.title_tv)
    MiratiaTextView mTitleTv;
    @BindView(R.id.skip_iv)
    MiratiaImageView mSkipIv;
    @BindView(R2.id.bottom_iv)
    MiratiaImageView mBottomIv;

    public BottomTextView(Context context) {
        this(context, null);
    }

    public BottomTextView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTextView(@NonNull final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view, so its children become children of this
        // LinearLayout. This must come before ButterKnife.bind, or the ids would not be found.
        inflate(context, com.miratia.client.property.app.R.layout.view_bottom_text, this);
        ButterKnife.bind(this, this);
        setOrientation(VERTICAL);
        // The dip2px results for 20 and 30 give the left/right and top/bottom padding.
        int left = ViewCalculateUtils.getInstance().dip2px(context, 20);
        int top = ViewCalculateUtils.getInstance().dip2px(context, 30);
       setPadding(left, top, left, top);

        // The exposure event is sent once per construction, not on each setData call.
        UserEventAnalysis.onExposureEvent(context, this , "clk_my_asset_bottom");

    }

    public void setData(final ViewCard data){
        // The whole view is hidden when there is no card, the item list is empty, or the first
        // item is null. Only the first item is ever read.
        if (data == null || ListUtils.isEmpty(data.viewCardItems)|| data.viewCardItems.get(0)==null){
            setVisibility(GONE);
        }else {
            setVisibility(VISIBLE);
            final ViewCardItem item = data.viewCardItems.get(0);
            // An empty secondary title hides only the title row, and the view itself stays
            // visible.
            if (StringUtils.isEmpty(item.secondaryTitle)){
                mTitleContainer.setVisibility(GONE);
            }else {
                mTitleContainer.setVisibility(VISIBLE);
                mTitleTv.setText(item.secondaryTitle);
                // Without forwardInfo, the arrow is hidden and the lighter text color and plain
                // bottom image are used.
                if (item.forwardInfo == null){
                    mSkipIv.setVisibility(GONE);
                    mTitleTv.setTextColor(ContextCompat.getColor(getContext(),com.miratia.client.property.app.R.color.text_secondary_light));
                    mBottomIv.setImageResource(com.miratia.client.property.app.R.drawable.ic_bottom);
                }else {
                    mSkipIv.setVisibility(VISIBLE);
                    mTitleTv.setTextColor(ContextCompat.getColor(getContext(),com.miratia.client.property.app.R.color.text_secondary));
                    mBottomIv.setImageResource(com.miratia.client.property.app.R.drawable.ic_bottom_forward);
                    // The listener is set on the whole view, not just the title. It captures this
                    // item, so a new card needs another setData call.
                    setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UserEventAnalysis.onCommenEvent(getContext(), "click", PropertyHoldListUserAnalysisUtils.getInstance().getBottomTextUserEventAnalysis());
                            // The generic click event is logged on every tap. The asset-specific
                            // event and the navigation need forwardInfo to be non-null at tap
                            // time.
                            if(item.forwardInfo!=null) {
                                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_my_asset_bottom");
                                H5AndNativeSkipManager.getInstance().skipByInfo(item.forwardInfo);
                            }
                        }
                    });
                }
            }
        }
    }

}
