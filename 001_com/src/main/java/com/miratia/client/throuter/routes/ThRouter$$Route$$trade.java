/*
 * Binds two trade activities under "18706004". Map.put overwrites any earlier value, so a later
 * loader using either key would replace these entries.
 */
package com.miratia.client.throuter.routes;

import com.miratia.client.bundleskip.throuter.facade.template.IRoute;
import com.miratia.client.router.model.RouteMeta;

import java.util.Map;

public class ThRouter$$Route$$trade implements IRoute {

    @Override
    public void loadInto(Map<String, RouteMeta> routes) {
        routes.put("activity_th_wallet", RouteMeta.build("18706004", "com.miratia.client.trade.trade.ui.ThWalletRechargeActivity"));
        routes.put("choose_target_rate", RouteMeta.build("18706004", "com.miratia.client.trade.periodinvest.ChooseTargetRateActivity"));
    }
}
