/*
 * Route target for the monetary_property key, with interceptors set to 1. onCreate only delegates
 * to BasePropertyActivity, so all setup comes from the base class.
 */
package com.miratia.client.property.monetary;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.miratia.client.property.app.BasePropertyActivity;
import com.miratia.client.router.annotation.ActivityRoute;

/**
 * 活期资产页
 */
@ActivityRoute(bundleID = "18706002", routeKey = "monetary_property", interceptors = 1)
public class MonetaryPropertyActivity extends BasePropertyActivity
{
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
}
