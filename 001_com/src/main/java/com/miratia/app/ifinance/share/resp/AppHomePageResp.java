/*
 * A Response subtype that carries a list of home-page CMS entries for the app.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.mgr.entity.cms.ThAppHomePage;

import java.io.Serializable;
import java.util.List;

public class AppHomePageResp extends Response implements Serializable {

    public List<ThAppHomePage> thAppHomePage;

}
