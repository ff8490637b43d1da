/*
 * A Response subtype holding one feed post and its list of replies.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.love.FeedReply;
import com.miratia.app.ifinance.share.love.LoveFeed;

import java.io.Serializable;
import java.util.List;

public class FeedDetailResp extends Response implements Serializable {

    /**
     * 说说详情
     */
    public LoveFeed loveFeed;

    /**
     * 评论列表
     */
    public List<FeedReply>  feedReplies;
}
