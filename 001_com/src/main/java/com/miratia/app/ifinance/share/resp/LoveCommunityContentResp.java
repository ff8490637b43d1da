/*
 * Response wrapping a single LoveCommunityContent in the public field communityContent, which is
 * null until assigned.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.community.LoveCommunityContent;

import java.io.Serializable;

public class LoveCommunityContentResp extends Response implements Serializable {
    public LoveCommunityContent communityContent;
}
