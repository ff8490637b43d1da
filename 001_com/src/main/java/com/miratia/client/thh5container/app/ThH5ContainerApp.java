/*
 * Routes an incoming launch bundle to a screen. onCreate and onRestart both call
 * skipTargetActivity, which does nothing for a null bundle and otherwise branches on the
 * "isH5AndNative" flag. When the flag is false, the "skip_type" value picks the target, and only
 * type 1, H5PageActivity, is handled. When it is true, a topic entity is read from "data". It then
 * either opens customer service with its "history" and "summary" parameters or starts the activity
 * whose class name the entity carries.
 */
package com.miratia.client.thh5container.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbase.api.MiratiaBaseActivityApplication;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thcommonui.api.customerview.ContactCustomerSkipManager;
import com.miratia.client.thh5container.ui.H5PageActivity;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

public class ThH5ContainerApp extends MiratiaBaseActivityApplication {
	@Override
	protected void onCreate(Bundle bundle) {
		// The same routing runs on restart, so relaunching with a new bundle navigates again.
		skipTargetActivity(bundle);
	}

	@Override
	protected void onDestroy(Bundle bundle) {
	}

	@Override
	protected void onRestart(Bundle bundle) {
		skipTargetActivity(bundle);
	}

	private void skipTargetActivity(Bundle bundle) {
		if (bundle != null) {
			// A missing flag defaults to false, so plain bundles take the skip_type path.
			boolean isH5AndNative = bundle.getBoolean("isH5AndNative", false);
			if (!isH5AndNative) {
				checkAndSkipToActivity(bundle);
			} else {
				skipTargetActivityFromH5AndNativeSkipManager(bundle);
			}
		}
	}

	/**
	 * Get the target activity through the agreed configuration.
	 */
	private void checkAndSkipToActivity(Bundle bundle) {

		// A missing "skip_type" defaults to 1, which opens H5PageActivity; any other value leads
		// to no navigation.
		int type = bundle.getInt("skip_type", 1);

		MicroApplicationContext microApplicationContext = getMicroApplicationContext();

		switch (type) {
			case 1:
				// The whole bundle is passed to the skip manager, which builds the intent for
				// H5PageActivity from it.
				microApplicationContext.startActivity(this, H5AndNativeSkipManager.getInstance().getIntent(H5PageActivity.class, bundle));
				break;
			default:
				break;
		}
	}

	/**
	 * Both the host activity and the app id come from the current top micro application; if it has
	 * no top activity, nothing is opened.
	 */
	private void toContactService(String history,String summary){
		Activity topActivity = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication()
				.getTopActivity();
		if (topActivity != null) {
			ContactCustomerSkipManager contactCustomerSkipManager = new ContactCustomerSkipManager(topActivity);
			contactCustomerSkipManager.toCustomerService(LauncherApplicationAgent.getInstance().getMicroApplicationContext()
					.getTopApplication().getAppId(),history,summary);
		}
	}

	private void skipTargetActivityFromH5AndNativeSkipManager(Bundle bundle) {
		// A null entity or an empty class name ends routing without navigation.
		ZhuantiBean.PayloadEntity.TopicListEntity topicEntity = (ZhuantiBean.PayloadEntity.TopicListEntity) bundle
				.getSerializable("data");
		if (topicEntity != null) {
			String className = topicEntity.getAndroidClassName();
			if (!StringUtils.isEmpty(className)) {
				// "customer_service" is a reserved value handled in place rather than a class to
				// load.
				if ("customer_service".equals(className)) {
					String history = "";
					String summary = "";
					// Keys that are absent leave empty strings; if a key repeats, the last value
					// wins.
					if (!ListUtils.isEmpty(topicEntity.getParamers())) {
						for (ZhuantiBean.TopicParam topicParam : topicEntity.getParamers()) {
							if ("history".equals(topicParam.getKey())){
								history =topicParam.getValue();
							}else if ("summary".equals(topicParam.getKey())){
								summary =topicParam.getValue();
							}
						}
					}
					toContactService(history,summary);
				} else {
					Intent intent = null;
					try {
						MicroApplicationContext microApplicationContext = getMicroApplicationContext();
						Application application = microApplicationContext.getApplicationContext();
						// The class is loaded by name. Any failure, such as an unknown class, is
						// caught and printed, so no screen opens.
						intent = new Intent(application, Class.forName(className));
						// The whole bundle, not just the entity, is nested under the "data" extra.
						intent.putExtra("data", bundle);
						microApplicationContext.startActivity(this, intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
