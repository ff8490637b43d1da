/*
 * Response pairing a public list of LoveFeed entries with one CmsContent object; the two fields
 * are independent and either may be null.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.cms.CmsContent;
import com.miratia.app.ifinance.share.love.LoveFeed;

import java.io.Serializable;
import java.util.List;

public class LoveFeedResp extends Response implements Serializable {
    public List<LoveFeed> loveFeeds;
    
    public CmsContent cmsContent;
}
