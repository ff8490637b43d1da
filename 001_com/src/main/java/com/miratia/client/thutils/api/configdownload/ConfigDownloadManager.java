package com.miratia.client.thutils.api.configdownload;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

/**
 * Values of the remote switch configuration, as downloaded by the framework's ConfigService.
 */
public class ConfigDownloadManager {

    private static ConfigDownloadManager instance;

    public static ConfigDownloadManager getInstance() {
        if (instance == null) {
            synchronized (ConfigDownloadManager.class) {
                if (instance == null) {
                    instance = new ConfigDownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * The configured value for key, or null when there is no such value or no ConfigService.
     */
    public String getConfig(String key) {
        ConfigService configService = getConfigService();
        return configService == null ? null : configService.getConfig(key);
    }

    private ConfigService getConfigService() {
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        if (context == null) {
            return null;
        }
        return (ConfigService) context.findServiceByInterface(ConfigService.class.getName());
    }
}
