/*
 * Serializable bundle of two content lists, one UserPlan and a Tips list; each field is public and
 * stays null until assigned.
 */
package com.miratia.app.ifinance.share.filial;

import com.miratia.app.ifinance.share.cms.CmsContent;
import com.miratia.app.ifinance.share.plan.UserPlan;

import java.io.Serializable;
import java.util.List;

public class FilialHomeBodyInfo implements Serializable {

    public List<CmsContent> bannerList;
    public List<CmsContent> articleList;
    public UserPlan userPlan;
    public List<Tips> tipsList;

}
