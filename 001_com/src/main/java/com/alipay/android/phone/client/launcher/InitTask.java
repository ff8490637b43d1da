/*
 * Runs the app's one-time startup initialisation from the launcher activity, split between a new
 * background thread and the UI thread. init applies hot patches first, then starts the background
 * chain (crash reporting, X5 web core, user event analytics) without waiting for it. It then runs
 * the UI-thread chain of environment checks, logging, routing, push, fragment, security,
 * screenshot and stay-time hooks. Two nested helpers do the reporting: ScreenShotAnalysisManager
 * reports each screenshot against the top page, and PageStayTimerReport turns page stay-time
 * callbacks into exitpage events.
 */
package com.alipay.android.phone.client.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.mpaas.hotpatch.adapter.api.MPHotpatch;
import com.mpaas.mas.adapter.api.MPLogger;
import com.mpaas.mps.adapter.api.MPPush;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.miratia.client.bundleskip.throuter.launcher.ThRouter;
import com.miratia.client.securitylock.api.THSecurityManager;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbase.api.fragmentation.Fragmentation;
import com.miratia.client.thbase.api.fragmentation.helper.ExceptionHandler;
import com.miratia.client.thbase.api.stayanalysis.PageStaytimeListener;
import com.miratia.client.thbase.api.stayanalysis.ThStaytimeAnalysis;
import com.miratia.client.thh5container.ui.H5PageBaseActivity;
import com.miratia.client.thrpcservice.api.dataManager.AllFundInfoProvider;
import com.miratia.client.thrpcservice.api.dataManager.ReportInfoManager;
import com.miratia.client.thrpcservice.api.launcherRpcService.HomeRpcService;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thusereventanalysis.api.impl.ProviderExtraDataEntity;
import com.miratia.client.thutils.api.ActivityLifecycleHelper;
import com.miratia.client.thutils.api.ConfigUtils;
import com.miratia.client.thutils.api.CrashReportUtils;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ScreenShotManager;
import com.miratia.client.thutils.api.SecurityStorageUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.SystemUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.ValvozaUtil;
import com.ut.device.UTDevice;
import com.valvoza.shop.webcore.ValvoZaWeb;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class InitTask {

	private static InitTask instance;

	public static InitTask getInstance() {
		if (instance == null) {
			synchronized (InitTask.class) {
				instance = new InitTask();
			}
		}
		return instance;
	}

	public void init(Activity activity) {
		MPHotpatch.init();
		// The background chain is only scheduled here, and the UI-thread steps below run while it
		// may still be in progress, so they cannot count on CrashReport or UserEventAnalysis being
		// initialised yet.
		initTaskOnThread(activity);
		initTaskOnUIThread(activity);
	}

	/**
	 * 非UI线程初始化任务
	 * 
	 * @param context
	 */
	public void initTaskOnThread(final Context context) {
		// subscribeOn(Schedulers.newThread()) runs the body on a fresh thread once subscribe() is
		// called. The emitted true value has no consumer, and with no error consumer RxJava sends
		// any exception thrown here to its global error handler.
		Observable.create(new ObservableOnSubscribe<Boolean>() {

			@Override
			public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
				// Runs before UserEventAnalysis.init, so crash reporting is already set up when
				// analytics initialisation runs on this thread.
				buglyInit(context);
				UserEventAnalysis.init(context);
				e.onNext(true);
				e.onComplete();
			}
		}).subscribeOn(Schedulers.newThread()).subscribe();
	}

	/**
	 * UI线程初始化任务
	 * 
	 * @param activity
	 */
	public void initTaskOnUIThread(Activity activity) {
		// Root and signature checks run first, before any service below is started or registered.
		checkRunEnvState(activity);
		MPLogger.enableAutoLog();
		ThRouter.init();
		MPPush.init(activity);
		initFragmentation(activity);
		uploadMasLog();
		SecurityStorageUtils.init(activity);
		THSecurityManager.getInstance().regist(activity.getApplication());
		// Registered on the Application, so the lifecycle callbacks cover every activity created
		// later, not only this launcher activity.
		ScreenShotAnalysisManager.getInstance().regist(activity.getApplication());
		// From now on, each stay-time callback from ThStaytimeAnalysis becomes an exitpage event
		// through PageStayTimerReport.
		ThStaytimeAnalysis.registStaytimeListener(new PageStayTimerReport());
		ToastUtil.getInstance().regist(activity.getApplication());
		ReportInfoManager.getInstance().reportDeviceId(activity);
		HomeRpcService.appOpen();
		AllFundInfoProvider.getInstance().initAllFundInfo();
		// 以下进行XiaoE初始化
		ValvozaUtil.init(activity);
	}

	/**
	 * Builds the CrashReport strategy with the channel and device id, then initialises crash
	 * reporting with the debug or release app id chosen by ConfigUtils.isDebug. Only debug builds
	 * override the reported app version with getMainVersionNum. X5 set-up starts at the end, still
	 * on the background thread.
	 */
	private void buglyInit(Context context) {
		CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
		strategy.setAppChannel(ConfigUtils.getInstance().getChannelId(context));
		strategy.setDeviceID(UTDevice.getUtdid(context));
		boolean isDebug = ConfigUtils.getInstance().isDebug(context);
		CrashReport.setIsDevelopmentDevice(context, isDebug);
		if (isDebug) {
			strategy.setAppVersion(ConfigUtils.getInstance().getMainVersionNum(context));
		}
		CrashReport.initCrashReport(context, isDebug ? "YOUR_BUGLY_DEBUG_APP_ID" : "YOUR_BUGLY_RELEASE_APP_ID", isDebug, strategy);// 收集log信息
		initQBX5init(context);
	}

	/**
	 * The X5 result arrives through the callback, not as a return value. Only onViewInitFinished
	 * is acted on, and onCoreInitFinished is left empty.
	 */
	private void initQBX5init(final Context context) {
		QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {

			@Override
			public void onViewInitFinished(boolean isInited) {
				if (!isInited) {
					// X5 内核未初始化成功时上报一个异常
					CrashReportUtils.postCatchedException(new CrashReportUtils.ThReportException("initQBX5init->onViewInitFinished: fail!"));
				}
				// ValvoZaWeb gets the result whether or not X5 initialised.
				ValvoZaWeb.isX5Inited(context, isInited);
			}

			@Override
			public void onCoreInitFinished() {

			}
		});
	}

	/**
	 * Runs after MPLogger.enableAutoLog in the UI chain and uploads every record MPLogger is
	 * holding at startup.
	 */
	private void uploadMasLog() {
		MPLogger.uploadAll();
	}

	/**
	 * Installs the fragment framework globally: debug mode follows the build config, and any
	 * exception the framework catches is forwarded to CrashReport.
	 */
	private void initFragmentation(Context context) {
		Fragmentation.builder()
				// 0：隐藏悬浮球
				.debug(ConfigUtils.getInstance().isDebug(context)).stackViewMode(0)
				.handleException(new ExceptionHandler() {

					@Override
					public void onException(Exception exception) {
						CrashReport.postCatchedException(exception);
					}
				}).install();
	}

	/**
	 * 检查系统root状态及应用签名
	 */
	private void checkRunEnvState(Activity activity) {
		SystemUtils.checkSystemRootStatus();
		SystemUtils.checkAppSign(activity);

	}

	/**
	 * Singleton that ties screenshot watching to activity visibility and reports each detected
	 * shot through ScreenShotReportListener; the detection itself is done by ScreenShotManager.
	 */
	static class ScreenShotAnalysisManager extends Object {

		//报送event_code_android为android报送不同截屏事件的不同点
		public static final String EVENT_ANDROID = "android";
		public static final String EVENT_H5 = "h5";

		private static ScreenShotAnalysisManager instance;

		private ScreenShotAnalysisManager() {
		}

		public static ScreenShotAnalysisManager getInstance() {
			if (instance == null) {
				synchronized (ScreenShotAnalysisManager.class) {
					if (instance == null) {
						instance = new ScreenShotAnalysisManager();
					}
				}
			}
			return instance;
		}

		/**
		 * show and hide start and stop ScreenShotManager on the application context; the activity
		 * count passed to show is ignored.
		 */
		private ActivityLifecycleHelper mLifecycleHelper = new ActivityLifecycleHelper() {
			@Override
			public void show(Context activity, int activityCount) {
				ScreenShotManager.getInstance().start(activity.getApplicationContext());
			}

			@Override
			public void hide(Context activity) {
				ScreenShotManager.getInstance().stop(activity.getApplicationContext());
			}
		};

		/**
		 * The listener is set before watching starts, so a shot caught at once is already
		 * reported. Watching starts here directly rather than waiting for the first show callback.
		 */
		public void regist(Application application) {
			application.registerActivityLifecycleCallbacks(mLifecycleHelper);
			ScreenShotManager.getInstance().setListener(screenShotReportListener);
			ScreenShotManager.getInstance().start(application.getApplicationContext());
		}

		private ScreenShotReportListener screenShotReportListener = ScreenShotReportListener.getInstance();

		private static class ScreenShotReportListener implements ScreenShotManager.OnScreenShotListener {

			private static ScreenShotReportListener instance;

			public static ScreenShotReportListener getInstance() {
				if (instance == null) {
					instance = new ScreenShotReportListener();
				}
				return instance;
			}

			/**
			 * 收到截屏通知之后上报截屏事件
			 */
			@Override
			public void onShot(String filename) {
				// Reports against whatever page is on top when the shot arrives: H5 pages with
				// their page URL, other pages with their stay-time event id. Nothing is reported
				// when there is no top activity.
				MiratiaBaseActivity topActivity = ScreenShotManager.getInstance().getTopActivity();
				if (topActivity instanceof H5PageBaseActivity) {
					UserEventAnalysis.onCommenEvent(topActivity, "screenCapture", EVENT_H5/*event_code则为h5代表是h5页面的值*/
							, "scr_h5", ((H5PageBaseActivity) topActivity).getH5PageUrl());
				} else if (topActivity != null) {
					UserEventAnalysis.onCommenEvent(topActivity, "screenCapture", EVENT_ANDROID/*event_code则为android代表是客户端页面的值*/
							, "scr_android", ThStaytimeAnalysis.getPageEventId(topActivity));
				}
			}

		}

	}

	/**
	 * Converts ThStaytimeAnalysis stay-time callbacks into exitpage events carrying the open time
	 * and the stay time, plus an H5 page's exit extras.
	 */
	static class PageStayTimerReport implements PageStaytimeListener {

		/**
		 * One Date and one SimpleDateFormat are reused by every call, and neither is thread-safe,
		 * so time2FormatString must not run on two threads at once.
		 */
		private Date date = new Date();
		private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);

		/**
		 * Formats epoch milliseconds with the pattern in the default time zone; for example, 0 in
		 * a UTC zone gives 1970-01-01 00:00:00.000.
		 */
		public String time2FormatString(long time) {
			date.setTime(time);
			return simpleDateFormat.format(date);
		}

		/**
		 * A callback is dropped unless its event id is non-empty and stayTime is positive, so a
		 * zero or negative stay is never reported.
		 */
		@Override
		public void onPageStayTime(Activity openPageActivity, String openPageEventId, long openTime, long stayTime) {
			//openPageEventId 不为空的情况下才上报
			if (!StringUtils.isEmpty(openPageEventId) && stayTime > 0) {
				//如果是H5
				if (openPageActivity instanceof H5PageBaseActivity) {
					//转role成H5子类activity
					H5PageBaseActivity h5activity = (H5PageBaseActivity) openPageActivity;
					//H5的openPageEventId会能用getOpenPageEventId方法取出
					String h5OpenPageEventId = h5activity.getOpenPageEventId();
					// An H5 page's own id wins when it has one: callback id A with H5 id B reports
					// B, and with an empty H5 id it reports A.
					openPageEventId = StringUtils.isEmpty(h5OpenPageEventId) ? openPageEventId : h5OpenPageEventId;
					reportStayTime(openPageActivity, StringUtils.isEmpty(openPageEventId) ? openPageEventId : openPageEventId, time2FormatString(openTime), DataConvertUtils.longToString(stayTime),
							((H5PageBaseActivity) openPageActivity).getExitPageExtras());
				} else {
					reportStayTime(openPageActivity, openPageEventId, time2FormatString(openTime), DataConvertUtils.longToString(stayTime), null);
				}
			}
		}

		/**
		 * 上报页面停留时间定义
		 * @param openPageEventId 打开当前页面的页面的事件id
		 * @param openPageTime 打开页面的时间
		 * @param stayTime 停留的时间
		 */
		public void reportStayTime(Context context, String openPageEventId, String openPageTime, String stayTime, Map<String, String> extraExit) {
			// openpagetime and staytime go first, then each exit extra in the map's iteration
			// order. Because this is a list, an extra reusing either key is added as a second
			// entry and does not replace the first.
			List<ProviderExtraDataEntity> extraDataEntity = new ArrayList<>();
			extraDataEntity.add(new ProviderExtraDataEntity("openpagetime", openPageTime));
			extraDataEntity.add(new ProviderExtraDataEntity("staytime", stayTime));
			if (extraExit != null) {
				for (Map.Entry<String, String> entry : extraExit.entrySet()) {
					extraDataEntity.add(new ProviderExtraDataEntity(entry.getKey(), entry.getValue()));
				}
			}
			UserEventAnalysis.onCommenEvent(context, "exitpage", openPageEventId, extraDataEntity);
		}

	}

}
