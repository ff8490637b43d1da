// Stand-in for the mPaaS framework's Application (the quinox launcher application). It starts the
// framework the way the bundles expect: creates the launcher application agent, runs its preInit,
// registers the common services, loads every bundle (its MetaInfo registrations and its resource
// package), then runs the agent's postInit and the valves of the main process start.
//
// Reads the system property miratia.bundle.res.dir: the folder of the bundles' resource packages
// (*.ap_), each added to the AssetManager; without it no bundle resources are added.
package com.alipay.mobile.framework;

import android.app.Application;
import android.content.res.AssetManager;
import android.util.Log;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.base.config.impl.FileConfigService;
import com.alipay.mobile.bqcscanservice.BQCScanService;
import com.alipay.mobile.bqcscanservice.impl.NoCameraScanService;
import com.alipay.mobile.framework.app.ApplicationDescription;
import com.alipay.mobile.framework.msg.BroadcastReceiverDescription;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.impl.FileRpcService;
import com.alipay.mobile.framework.service.common.loader.CommonServiceLoadAgent;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class MockFrameworkApplication extends Application {
    private static final String TAG = "MockFrameworkApplication";

    /** System property: folder of the bundle resource packages (*.ap_). */
    public static final String BUNDLE_RES_DIR_PROPERTY = "miratia.bundle.res.dir";

    static final String APPLICATION_AGENT = "com.alipay.android.phone.client.launcher.MockLauncherApplicationAgent";
    static final String SERVICE_LOADER = "com.alipay.android.phone.client.launcher.MockServiceLoader";

    /** The bundles' MetaInfo classes. */
    static final String[] BUNDLE_META_INFOS = {
            "com.miratia.client.launcher.MetaInfo",
            "com.miratia.client.userlogin.app.MetaInfo",
            "com.miratia.client.property.app.MetaInfo",
            "com.miratia.client.trade.app.MetaInfo",
            "com.miratia.client.familyfund.app.MetaInfo",
            "com.miratia.client.lovefund.app.MetaInfo",
            "com.miratia.client.parentfund.app.MetaInfo",
            "com.miratia.client.investportfolio.app.MetaInfo",
            "com.miratia.client.directedinvest.app.MetaInfo",
            "com.miratia.client.thh5container.app.MetaInfo",
            "com.miratia.client.qrcodescan.api.MetaInfo",
            "com.miratia.client.thrpcservice.app.MetaInfo",
            "com.miratia.client.thshare.app.MetaInfo",
            "com.miratia.client.fund.app.MetaInfo",
            "com.miratia.client.bonus.app.MetaInfo",
            "com.miratia.client.indexfund.app.MetaInfo",
            "com.miratia.client.live.app.MetaInfo",
            "com.miratia.client.thfundthirdparty.app.MetaInfo",
            "com.miratia.client.jaqlib.app.MetaInfo",
    };

    /** External services: interface name → implementation class. */
    static final String[][] EXTERNAL_SERVICES = {
            {"com.alipay.mobile.cardscanengine.CardScanEngineService", "com.alipay.mobile.cardscanengine.CardScanEngineServiceImpl"},
    };

    /** Valves and pipelines the framework runs once the main process has started. */
    static final String[] START_VALVES = {
            "com.alipay.mobile.tianyanadapter.logging.MainProcessStartValve",
            "com.miratia.client.userlogin.pipelines.UserLoginPipeLine",
    };

    private final Set<String> addedResourcePaths = new LinkedHashSet<>();

    @Override
    public void onCreate() {
        super.onCreate();
        LauncherApplicationAgent agent = (LauncherApplicationAgent) create(APPLICATION_AGENT,
                new Class<?>[]{Application.class, Object.class}, new Object[]{this, null});
        agent.preInit();
        MicroApplicationContext context = agent.getMicroApplicationContext();

        CommonServiceLoadAgent serviceLoader = (CommonServiceLoadAgent) create(SERVICE_LOADER, new Class<?>[0], new Object[0]);
        serviceLoader.preLoad();
        context.registerService(RpcService.class.getName(), new FileRpcService());
        context.registerService(ConfigService.class.getName(), new FileConfigService());
        context.registerService(BQCScanService.class.getName(), new NoCameraScanService());
        for (String[] service : EXTERNAL_SERVICES) {
            try {
                context.registerService(service[0], Class.forName(service[1]).newInstance());
            } catch (Exception e) {
                Log.e(TAG, "cannot create service " + service[1], e);
            }
        }
        serviceLoader.postLoad();

        for (String metaInfo : BUNDLE_META_INFOS) {
            loadBundle(context, metaInfo);
        }
        setupResources(false);

        agent.postInit();
        serviceLoader.afterBootLoad();
        for (String valve : START_VALVES) {
            try {
                ((Runnable) Class.forName(valve).newInstance()).run();
            } catch (Exception e) {
                Log.e(TAG, "cannot run valve " + valve, e);
            }
        }
    }

    /** Runs one bundle's MetaInfo and registers what it declares. */
    private void loadBundle(MicroApplicationContext context, String metaInfoClass) {
        BaseMetaInfo metaInfo;
        try {
            metaInfo = (BaseMetaInfo) Class.forName(metaInfoClass).newInstance();
        } catch (Exception e) {
            Log.e(TAG, "cannot load bundle " + metaInfoClass, e);
            return;
        }
        for (ApplicationDescription description : metaInfo.getApplications()) {
            context.registerApplication(description);
        }
        for (BroadcastReceiverDescription description : metaInfo.getBroadcastReceivers()) {
            context.registerBroadcastReceiver(description);
        }
        if (metaInfo.getEntry() != null) {
            context.setEntry(metaInfo.getEntry());
        }
    }

    /**
     * Adds the bundles' resource packages to the application's AssetManager (each package once;
     * reload looks again for packages not yet added). The launcher activity agent calls it by
     * reflection.
     */
    private void setupResources(boolean reload) {
        if (!reload && !addedResourcePaths.isEmpty()) {
            return;
        }
        String dir = System.getProperty(BUNDLE_RES_DIR_PROPERTY);
        File[] packages = dir == null ? null : new File(dir).listFiles();
        if (packages == null) {
            return;
        }
        Arrays.sort(packages);
        AssetManager assets = getResources().getAssets();
        for (File file : packages) {
            String path = file.getAbsolutePath();
            if (!file.getName().endsWith(".ap_") || addedResourcePaths.contains(path)) {
                continue;
            }
            try {
                Method addAssetPath = AssetManager.class.getMethod("addAssetPath", String.class);
                addAssetPath.invoke(assets, path);
                addedResourcePaths.add(path);
            } catch (Exception e) {
                Log.e(TAG, "cannot add resources " + path, e);
            }
        }
    }

    private Object create(String className, Class<?>[] types, Object[] args) {
        try {
            return Class.forName(className).getConstructor(types).newInstance(args);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("cannot create " + className, e.getCause());
        } catch (ExceptionInInitializerError e) {
            throw new IllegalStateException("cannot create " + className, e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + className, e);
        }
    }
}
