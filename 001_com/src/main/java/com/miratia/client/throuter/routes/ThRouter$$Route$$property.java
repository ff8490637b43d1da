/*
 * Binds six property keys, all under "18706002". Three of them pass the extra array {1}, and three
 * call the two-argument build.
 */
package com.miratia.client.throuter.routes;

import com.miratia.client.bundleskip.throuter.facade.template.IRoute;
import com.miratia.client.router.model.RouteMeta;

import java.util.Map;

public class ThRouter$$Route$$property implements IRoute {

    @Override
    public void loadInto(Map<String, RouteMeta> routes) {
        // The array {1} matches the one passed for this key in ThRouter$$FormerRoute$$property, so
        // changing one table without the other leaves them disagreeing.
        routes.put("property", RouteMeta.build("18706002", "com.miratia.client.property.property.ui.PropertyActivity", new int[]{1}));
        // This entry and both trans_record entries omit the array and call the two-argument build.
        routes.put("other_monetary_hold_list", RouteMeta.build("18706002", "com.miratia.client.property.monetary.MonetaryHoldListActivity"));
        routes.put("monetary_property", RouteMeta.build("18706002", "com.miratia.client.property.monetary.MonetaryPropertyActivity", new int[]{1}));
        routes.put("property_hold_list_all", RouteMeta.build("18706002", "com.miratia.client.property.hold.list.PropertyHoldListActivity", new int[]{1}));
        routes.put("trans_record_list", RouteMeta.build("18706002", "com.miratia.client.property.transactionRecord.ui.TransactionRecordActivity"));
        routes.put("trans_record_detail", RouteMeta.build("18706002", "com.miratia.client.property.transactionRecord.ui.TransactionRecordDetailsActivity"));
    }
}
