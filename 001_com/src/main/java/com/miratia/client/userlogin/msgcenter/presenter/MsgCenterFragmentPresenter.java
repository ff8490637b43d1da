/*
 * Loads one message-center tab's push messages in pages of PAGE_SIZE and hands them to the list
 * fragment. Both list requests send the type set by setLoadDataType, so it has to be set before
 * the first one. They share mPageNo and mLastMessageId: a successful refresh resets them to page 1
 * and its last message, and each successful load more advances them. Failures leave them as they
 * were, so the next load more asks for the same page again. Read marks are sent separately and
 * report nothing back to the view.
 */
package com.miratia.client.userlogin.msgcenter.presenter;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.common.Paging;
import com.miratia.app.ifinance.share.msgpusher.PushMessage;
import com.miratia.app.ifinance.share.resp.PushMessageResp;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.messageRpcService.MessageRpcService;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.userlogin.msgcenter.contract.MsgCenterContract;
import com.miratia.client.userlogin.msgcenter.ui.BaseMsgFragment;

import java.util.List;

/**
 * Description:  消息中心列表碎片 presenter: pages through the push messages of one type
 * (MessageRpcService.PUSHMSG_TYPE_*). Pull refresh reloads page 1; load more asks for the next
 * page after the last message already shown.
 */
public class MsgCenterFragmentPresenter extends ThBasePresenter {

    /**
     * 每页条数
     */
    public static final int PAGE_SIZE = 10;

    private final MsgCenterContract.BaseMsgFragmentView mView;
    /**
     * Null until setLoadDataType is called; sent as the message type with every list request.
     */
    private String mLoadDataType;
    private int mPageNo = 1;
    /**
     * Id of the last message now shown; load more passes it with the next page number, while a
     * refresh passes null.
     */
    private Long mLastMessageId;

    public MsgCenterFragmentPresenter(BaseMsgFragment view) {
        this.mView = view;
    }

    public void setLoadDataType(String loadDataType) {
        this.mLoadDataType = loadDataType;
    }

    /**
     * 下拉刷新: first page
     */
    public void listPushMessageByPullRefresh() {
        final Paging paging = newPaging(1);
        addDisposable(MessageRpcService.listPushMessage(new RpcCallbackAdapter<PushMessageResp>() {
            @Override
            public void onRpcStart() {
                mView.showPullRefresh();
            }

            @Override
            public void onRpcSuccess(PushMessageResp resp, boolean cache) {
                mView.dismissPullRefresh();
                List<PushMessage> list = resp == null ? null : resp.getPushMessageList();
                // Unread data goes to the view even when the first page is empty, before the
                // no-data view is chosen.
                if (resp != null) {
                    mView.setUnreadData(resp.getMsgCenterPushMessage(), resp.getArticleUnreadNum(), list);
                }
                if (ListUtils.isEmpty(list)) {
                    // Clearing the last id makes a later load more send no message id.
                    mLastMessageId = null;
                    mView.showNoDataView();
                    return;
                }
                mPageNo = 1;
                mLastMessageId = list.get(list.size() - 1).getMessageId();
                mView.setListData(list);
                // A full page may have more behind it: with PAGE_SIZE 10, a page of 10 messages
                // gives showNoMoreData(false) and a page of 7 gives true.
                mView.showNoMoreData(list.size() < PAGE_SIZE);
            }

            // Network failures and business errors both end in the error view.
            @Override
            public void onRpcFail(String retCode) {
                mView.dismissPullRefresh();
                mView.showNetErrorView();
            }

            @Override
            public void onBusinessError(PushMessageResp resp, int code) {
                mView.dismissPullRefresh();
                mView.showNetErrorView();
            }
        }, mLoadDataType, paging, null));
    }

    /**
     * 上拉加载: the page after the ones shown
     */
    public void listPushMessageByLoadMore() {
        // mPageNo itself only moves on success; with mPageNo 2 this asks for page 3, and each
        // later load more asks for page 3 again until one succeeds with messages.
        final int nextPageNo = mPageNo + 1;
        addDisposable(MessageRpcService.listPushMessage(new RpcCallbackAdapter<PushMessageResp>() {
            @Override
            public void onRpcStart() {
                mView.showLoadMore();
            }

            @Override
            public void onRpcSuccess(PushMessageResp resp, boolean cache) {
                mView.dismissLoadMore();
                List<PushMessage> list = resp == null ? null : resp.getPushMessageList();
                if (ListUtils.isEmpty(list)) {
                    // An empty page ends paging without touching the page number or the last id.
                    mView.showNoMoreData(true);
                    return;
                }
                mPageNo = nextPageNo;
                mLastMessageId = list.get(list.size() - 1).getMessageId();
                mView.addListData(list);
                mView.showNoMoreData(list.size() < PAGE_SIZE);
            }

            // A failed load more only hides the footer; the rows already shown stay and no error
            // view appears.
            @Override
            public void onRpcFail(String retCode) {
                mView.dismissLoadMore();
            }

            @Override
            public void onBusinessError(PushMessageResp resp, int code) {
                mView.dismissLoadMore();
            }
        }, mLoadDataType, newPaging(nextPageNo), mLastMessageId));
    }

    /**
     * 标记推送消息已读
     */
    public void updatePushMessageReadStatus(Long messageId) {
        // Marking as read is silent: no toast, and the result is not passed to the view.
        addDisposable(MessageRpcService.updatePushMessageReadStatus(new RpcCallbackAdapter<Response>() {
            @Override
            public boolean useDefaultToast() {
                return false;
            }
        }, messageId));
    }

    private Paging newPaging(int pageNo) {
        Paging paging = new Paging();
        paging.setPageNo(pageNo);
        paging.setPageSize(PAGE_SIZE);
        return paging;
    }
}
