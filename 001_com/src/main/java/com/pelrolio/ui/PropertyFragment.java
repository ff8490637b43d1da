/*
 * Builds the Mine page from server data and keeps its top bar and message icon in step with
 * scrolling and unread state. onViewCreated looks up the views and calls initViews, which wires
 * the interactor, the adapter, the coordinator layout and pull to refresh. The interactor then
 * reports back through the page-data and message callback methods. buildItems flattens the page
 * data into one list of typed rows for the adapter, and the coordinator layout reports header
 * collapse to onScrolled. onLazyInitView relies on initViews having created the interactor.
 */
package com.pelrolio.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.android.phone.client.launcher.LauncherBaseFragment;
import com.miratia.app.ifinance.share.fq.MyFqCardInfo;
import com.miratia.app.ifinance.share.homepage.common.Banner;
import com.miratia.app.ifinance.share.mine.MyCard;
import com.miratia.app.ifinance.share.mine.MySubCard;
import com.miratia.app.ifinance.share.resp.MyPageInfoResp;
import com.miratia.app.ifinance.share.resp.MyResp;
import com.miratia.app.ifinance.share.resp.PushMessageResp;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thlaunchercomui.api.OnScrollToTopListener;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.pelrolio.PropertyItem;
import com.pelrolio.adapter.PropertyAdapter;
import com.pelrolio.contract.PropertyContract;
import com.pelrolio.contract.PropertyFragmentContract;
import com.pelrolio.interactor.PropertyFragmentInteractor;
import com.pelrolio.utils.UIUtils;
import com.pelrolio.widget.CoordinatorLayout;
import com.pelrolio.widget.PropertyHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的（资产）页：用户头部、消息与设置入口，以及服务端下发的公告、功能卡片、资产条目和广告位。
 * The page data (MyResp) is requested when the tab is first shown and on pull to refresh; the
 * message red point and the user header are refreshed each time the tab becomes visible.
 */
public class PropertyFragment extends LauncherBaseFragment implements PropertyContract.View,
        PropertyFragmentContract.requestMyPageDataCallback, PropertyFragmentContract.requestMsgCallback,
        OnScrollToTopListener, View.OnClickListener {

    private THSRefreshLayout mRefreshLayout;
    private CoordinatorLayout mCoordinatorLayout;
    private PropertyHeaderView mHeaderView;
    private RecyclerView mListView;
    private View mActionContainer;
    private ImageView mMsgIv;
    private ImageView mSettingIv;

    /**
     * Built with this fragment; it gets a fresh row list after each successful page request.
     */
    private PropertyAdapter mAdapter;
    private PropertyFragmentInteractor mInteractor;

    public static PropertyFragment newInstance() {
        return new PropertyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_property, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout = $(view, R.id.refresh_layout);
        mCoordinatorLayout = $(view, R.id.coordinator_layout);
        mHeaderView = $(view, R.id.header_layout);
        mListView = $(view, R.id.list_view);
        mActionContainer = $(view, R.id.action_container);
        mMsgIv = $(view, R.id.msg_iv);
        mSettingIv = $(view, R.id.setting_iv);
        // initViews runs only after every view field above is found, since it uses them all.
        initViews();
    }

    @Override
    protected void initViews() {
        super.initViews();
        mInteractor = new PropertyFragmentInteractor(_mActivity);
        mAdapter = new PropertyAdapter(this);
        mListView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mListView.setAdapter(mAdapter);
        // The coordinator layout reports scroll progress to onScrolled and is given the refresh
        // layout to work with.
        mCoordinatorLayout.setView(this);
        mCoordinatorLayout.setRefreshView(mRefreshLayout);
        // Pull to refresh repeats the full page request; the spinner stops in whichever of the
        // three page callbacks arrives.
        mRefreshLayout.setOnRefreshListener(new THSRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestPageData();
            }
        });
        mMsgIv.setOnClickListener(this);
        mSettingIv.setOnClickListener(this);
        mHeaderView.setLife(this);
        // Paints the top bar and icons in their expanded state before the first scroll.
        onScrolled(0, mCoordinatorLayout.getTotal(), 0);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first page request waits until the tab is first shown.
        requestPageData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The null checks cover a visibility callback that arrives before the views and interactor
        // exist.
        if (mHeaderView != null) {
            mHeaderView.setUserInfoView();
        }
        // Messages are requested only for a logged-in user; otherwise the message icon keeps its
        // last state.
        if (mInteractor != null && UserManager.getInstance().getUserInfo().isHasLogin()) {
            mInteractor.requestMsg(UserManager.getInstance().getUserInfo(), this);
        }
    }

    private void requestPageData() {
        mInteractor.requestMyPageData(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mMsgIv) {
            UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_my_message");
            // A logged-in user opens the message center on the system-notice tab; anyone else goes
            // to login first.
            if (UserManager.getInstance().getUserInfo().isHasLogin()) {
                UserLoginSkipInterface.toMsgCenter("100000001", UserLoginSkipInterface.MSGCENTER_EXTRADATA_TYPE_SYSNOTIFY);
            } else {
                UserLoginSkipInterface.toUserLoginBundle("100000001", UserLoginSkipInterface.USER_LOGIN);
            }
        } else if (v == mSettingIv) {
            UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_my_setting");
            UserLoginSkipInterface.toUserLoginBundle("100000001", UserLoginSkipInterface.SETTING);
        }
    }

    /** The top bar turns from transparent to the header colour as the header collapses. */
    @Override
    public void onScrolled(float offset, int total, float progress) {
        // Nothing can be tinted before onViewCreated has found the views.
        if (mActionContainer == null) {
            return;
        }
        mActionContainer.setBackgroundColor(UIUtils.getBackgroundColor(progress));
        // Each call tints the icons' current drawables with the colour for this progress; an icon
        // without a drawable is skipped.
        int iconColor = UIUtils.getImageDrawableColor(progress);
        if (mMsgIv.getDrawable() != null) {
            mMsgIv.setImageDrawable(UIUtils.getTintDrawable(mMsgIv.getDrawable(), iconColor));
        }
        if (mSettingIv.getDrawable() != null) {
            mSettingIv.setImageDrawable(UIUtils.getTintDrawable(mSettingIv.getDrawable(), iconColor));
        }
    }

    @Override
    public void scrollToTop() {
        if (mListView != null) {
            // Both the list and the coordinator layout are reset, so the whole page returns to its
            // top.
            mListView.scrollToPosition(0);
        }
        if (mCoordinatorLayout != null) {
            mCoordinatorLayout.scrollToTop();
        }
    }

    // ---- page data ----

    @Override
    public void onRequestMyPageDataExecuteStart() {
    }

    @Override
    public void requestMyPageDataFinish(MyResp result) {
        // The spinner stops first, whatever the response holds.
        mRefreshLayout.setRefreshing(false);
        // The result must be a MyPageInfoResp here or the cast throws; the header keeps its
        // previous card data when none is sent.
        MyFqCardInfo fqCardInfo = ((MyPageInfoResp) result).myFqCardInfo;
        if (fqCardInfo != null) {
            mHeaderView.setData(fqCardInfo, this);
        }
        // The adapter's rows are replaced as a whole, not merged.
        mAdapter.setDataList(buildItems(result));
    }

    /**
     * On either failure only the spinner stops; the rows from the last success stay on screen.
     */
    @Override
    public void requestMyPageDataNetError() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void requestMyPageDataFail() {
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * Rows in page order: the marquee notices (as notice beans), then each card (a card whose sub cards carry a
     * sub-card type - coin, bonus, activity - is the functions row; any other card is one item row
     * per sub card, its pid the card's index and its id the sub card's index), then the banners.
     */
    private List<PropertyItem> buildItems(MyResp resp) {
        List<PropertyItem> items = new ArrayList<>();
        // A notices row is added whenever marquees is non-empty, even if every entry is null and
        // the row ends up with no notices.
        if (!ListUtils.isEmpty(resp.marquees)) {
            List<CommonNoticeViewBean> notices = new ArrayList<>();
            for (Banner marquee : resp.marquees) {
                if (marquee == null) {
                    continue;
                }
                CommonNoticeViewBean notice = new CommonNoticeViewBean();
                // The notice id is the banner id as text, kept next to the numeric bannerId.
                notice.id = String.valueOf(marquee.bannerId);
                notice.bannerId = marquee.bannerId;
                notice.title = marquee.title;
                notice.iconUrl = marquee.iconUrl;
                notice.forwardInfo = marquee.forwardInfo;
                notices.add(notice);
            }
            items.add(new PropertyItem<List<CommonNoticeViewBean>>(PropertyItem.TYPE_NOTICES, notices));
        }
        if (resp.myCards != null) {
            // pid counts every card, skipped ones included, so it stays the card's index in
            // myCards. For cards [null, a card with two plain sub cards], the rows are item(pid 1,
            // id 0), divider, item(pid 1, id 1), padding.
            for (int pid = 0; pid < resp.myCards.size(); pid++) {
                MyCard card = resp.myCards.get(pid);
                // Null cards and cards without sub cards add no rows at all, not even padding.
                if (card == null || ListUtils.isEmpty(card.mySubCards)) {
                    continue;
                }
                if (isFunctionsCard(card)) {
                    items.add(new PropertyItem<MyCard>(PropertyItem.TYPE_FUNCTIONS, card));
                    // A functions card takes one row and is followed by padding, like any other
                    // card.
                    items.add(new PropertyItem<Object>(PropertyItem.TYPE_PADDING, null));
                    continue;
                }
                for (int id = 0; id < card.mySubCards.size(); id++) {
                    // Dividers go between sub cards, never before the first.
                    if (id > 0) {
                        items.add(new PropertyItem<Object>(PropertyItem.TYPE_DIVIDER, null));
                    }
                    PropertyItem<MySubCard> item = new PropertyItem<>(PropertyItem.TYPE_ITEMS, card.mySubCards.get(id));
                    item.setPid(pid);
                    item.setId(id);
                    items.add(item);
                }
                items.add(new PropertyItem<Object>(PropertyItem.TYPE_PADDING, null));
            }
        }
        if (!ListUtils.isEmpty(resp.banners)) {
            // All banners share a single row.
            items.add(new PropertyItem<List<Banner>>(PropertyItem.TYPE_BANNERS, resp.banners));
        }
        return items;
    }

    private static boolean isFunctionsCard(MyCard card) {
        // One sub card with a type is enough to make the whole card a functions card; null sub
        // cards are ignored.
        for (MySubCard subCard : card.mySubCards) {
            if (subCard != null && subCard.subCardType != null) {
                return true;
            }
        }
        return false;
    }

    // ---- message red point ----

    @Override
    public void onExecuteStart() {
    }

    @Override
    public void onRedPointStateChange(PushMessageResp result) {
        // Unread means a positive articleUnreadNum or a non-empty push message list; a null result
        // counts as read.
        boolean unread = result != null && ((result.articleUnreadNum != null && result.articleUnreadNum > 0)
                || !ListUtils.isEmpty(result.getPushMessageList()));
        // The selected state of the message icon marks unread messages.
        mMsgIv.setSelected(unread);
    }

    /**
     * Failures leave the icon's selected state unchanged.
     */
    @Override
    public void requestMsgNetError() {
    }

    @Override
    public void requestMsgFail() {
    }
}
