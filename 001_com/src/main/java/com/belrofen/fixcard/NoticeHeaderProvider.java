/*
 * Shows a dismissible notice strip at the top of the home list. provideView inflates the layout
 * and hides the notice, and it must run before bindData, which otherwise returns at once. bindData
 * shows the notice, fills it and installs the click handlers. The closedByUser flag is shared
 * between the close handler and bindData, so a notice that the user closed and that is now hidden
 * is not shown again on later binds.
 */
package com.belrofen.fixcard;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;
import com.miratia.client.thlaunchercomui.api.noticeview.HomePageCommonNoticeView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;

import java.util.List;

public class NoticeHeaderProvider extends BaseHomeFixProvider<List<CommonNoticeViewBean>> {
    private HomePageCommonNoticeView notice;
    /**
     * Set by the close-icon handler and never reset here, so it lasts for this provider's
     * lifetime.
     */
    private boolean closedByUser;

    public NoticeHeaderProvider(Activity context, LayoutInflater layoutInflater, RecyclerView parent) {
        super(context, layoutInflater, parent);

    }

    @Override
    public View provideView() {
        headerRoot = inflater.inflate(R.layout.layout_home_notice, parent, false);
        notice = (HomePageCommonNoticeView) headerRoot.findViewById(R.id.noticeView);
        notice.setBackgroundRes(R.drawable.bg_white_round_corner_3);
        // Hidden until the first bindData call that gets past the guard below.
        notice.setVisibility(View.GONE);
        return headerRoot;
    }

    @Override
    public void bindData(List<CommonNoticeViewBean> data) {
        // Skips only when both are true. A closed notice whose view is still VISIBLE is rebound,
        // and a GONE notice that was never closed is shown again.
        if (notice == null || (notice.getVisibility() == View.GONE && closedByUser)) {
            return;
        }
        notice.setVisibility(View.VISIBLE);
        notice.setData(data);
        notice.setCloseIconRes(R.drawable.home_ticker_close);
        // A new listener is set on every bind and replaces the previous one.
        notice.setOnNoticeItemClickListener(new HomePageCommonNoticeView.OnNoticeItemClickListener() {
            @Override
            public void onExitClik(){
                UserEventAnalysis.onCommenEvent(context, "click", "clk_home_marquee_close");
                closedByUser=true;
            }
            @Override
            public void onNoticeClick(CommonNoticeViewBean noticeViewBean) {
                UserEventAnalysis.onCommenEvent(context, "click", "clk_home_marquee", "id", noticeViewBean.id);
                H5AndNativeSkipManager.getInstance().skipByInfo(noticeViewBean.forwardInfo);
            }
        });

    }

    public HomePageCommonNoticeView getNotice() {
        return notice;
    }
}
