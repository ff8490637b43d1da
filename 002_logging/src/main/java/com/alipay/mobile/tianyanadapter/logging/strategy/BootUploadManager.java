/*
 * Decides at cold start whether to upload chosen log business types, or only record a behavior
 * event about them. updateUploadConfig loads a JSON switch and an hour-keyed map of ConfigInfo
 * from ConfigService into the singleton's fields. uploadLog does nothing until that has loaded
 * enable true. It then takes the entry for the current hour, samples devices using the last two
 * characters of the device id, and runs the entry's action for each biztype.
 */
package com.alipay.mobile.tianyanadapter.logging.strategy;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * 冷启动定点日志上传
 *
 */
public class BootUploadManager {
    private static BootUploadManager instance = null;
    private boolean enable = false;
    /**
     * Keyed by hour of day as a decimal string, "0" to "23"; it keeps its previous value when a
     * config has an empty timeConfig or fails to parse.
     */
    private Map<String, ConfigInfo> uploadConfigs;
    private final String configKey = "kBootLogUploadConfigKey";
    private ConfigService configService;

    /**
     * ConfigService is looked up once, so if it is missing at that moment it stays null for the
     * singleton's lifetime.
     */
    private BootUploadManager() {
        configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
    }

    public synchronized static BootUploadManager getInstance() {
        if (instance == null) {
            instance = new BootUploadManager();
        }
        return instance;
    }

    public boolean isBootUploadEnable() {
        return enable;
    }

    public Map<String, ConfigInfo> getUploadConfigs() {
        return uploadConfigs;
    }

    public void updateUploadConfig() {
        if (configService == null) {
            LoggerFactory.getTraceLogger().info("BootUploadManager", "updateUploadConfig configService is null");
            return;
        }
        String configStr = configService.getConfig(configKey);
        if (TextUtils.isEmpty(configStr)) {
            LoggerFactory.getTraceLogger().info("BootUploadManager", "updateUploadConfig configStr is null");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(configStr);
            // enable is set before timeConfig is checked, so a config with an empty timeConfig
            // still changes the switch but keeps the old map. A missing key throws, which is
            // logged by the catch below.
            this.enable = jsonObject.getBoolean("enable");
            String timeConfig = jsonObject.getString("timeConfig");
            if (TextUtils.isEmpty(timeConfig)) {
                LoggerFactory.getTraceLogger().info("BootUploadManager", "updateUploadConfig timeConfig is null");
                return;
            }
            this.uploadConfigs = com.alibaba.fastjson.JSONObject.parseObject(timeConfig, new TypeReference<Map<String, ConfigInfo>>() {
            }, new Feature[0]);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("BootUploadManager", e);
        }
    }

    public void uploadLog() {
        if (!enable) {
            LoggerFactory.getTraceLogger().info("BootUploadManager", "uploadLog isEnable is false");
            return;
        }
        if (uploadConfigs == null) {
            LoggerFactory.getTraceLogger().info("BootUploadManager", "uploadConfigs is null");
            return;
        }
        try {
            // Uses a fixed time zone rather than the device's, so every device matches the same
            // wall-clock hour.
            int hourOfDay = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai")).get(Calendar.HOUR_OF_DAY);
            LoggerFactory.getTraceLogger().info("BootUploadManager", "current hour = " + hourOfDay);
            if (!uploadConfigs.containsKey(String.valueOf(hourOfDay))) {
                LoggerFactory.getTraceLogger().info("BootUploadManager", "not contains hours = " + hourOfDay);
                return;
            }
            LoggerFactory.getTraceLogger().info("BootUploadManager", "hit hours = " + hourOfDay);
            ConfigInfo configInfo = uploadConfigs.get(String.valueOf(hourOfDay));
            if (configInfo == null) {
                LoggerFactory.getTraceLogger().info("BootUploadManager", "configInfo is null");
                return;
            }
            LoggerFactory.getTraceLogger().info("BootUploadManager", "Rate = " + configInfo.getRate());
            int rate = configInfo.getRate();
            String utdid = LoggerFactory.getLogContext().getDeviceId();
            boolean isHitTest;
            // A rate of 100 or more always hits; zero or below, or a device id shorter than two
            // characters, never hits.
            if (rate > 99) {
                isHitTest = true;
            } else {
                if (rate <= 0 || TextUtils.isEmpty(utdid) || utdid.length() < 2) {
                    isHitTest = false;
                } else {
                    //取末两位统一转换为10进制
                    int length = utdid.length();
                    String current36 = utdid.substring(length - 2, length);
                    // Example: a rate of 10 gives a cutoff of 410, so the device hits when
                    // IntUtil.c64to10 of its last two characters is at most 410; a rate of 50
                    // raises the cutoff to 2050.
                    long current10 = IntUtil.c64to10(current36);
                    LoggerFactory.getTraceLogger().info("BootUploadManager", "utdid current10 = " + current10);
                    if (current10 > rate * 41) {
                        isHitTest = false;
                    } else {
                        isHitTest = true;
                    }
                }
            }

            if (!isHitTest) {
                LoggerFactory.getTraceLogger().info("BootUploadManager", "not hit test");
                return;
            }
            List<String> bizTypes = configInfo.getBiztypes();

            // Any action other than upload or log does nothing after a hit.
            if ("upload".equals(configInfo.getAction())) {
                for (String bizType : bizTypes) {
                    if (TextUtils.isEmpty(bizType)) {
                        continue;
                    }
                    Bundle bundleInfo = new Bundle();
                    bundleInfo.putString("event", "boot");
                    // For each type, flush is called before uploadAfterSync, and the bundle marks
                    // the upload with event=boot.
                    LoggerFactory.getLogContext().flush(bizType, false);
                    LoggerFactory.getLogContext().uploadAfterSync(bizType, null, bundleInfo);
                    LoggerFactory.getTraceLogger().info("BootUploadManager", "upload bizType = " + bizType);
                }
            } else if ("log".equals(configInfo.getAction())) {
                for (String bizType : bizTypes) {
                    if (TextUtils.isEmpty(bizType)) {
                        continue;
                    }
                    // This path uploads nothing: it records one LogMonitor behavior per biztype,
                    // with rate, hour and type as params 1 to 3.
                    Behavor logBehavior = new Behavor();
                    logBehavior.setBehaviourPro("LogMonitor");
                    logBehavior.setSeedID("BootLogUpload");
                    logBehavior.setParam1("" + configInfo.getRate());
                    logBehavior.setParam2(String.valueOf(hourOfDay));
                    logBehavior.setParam3(bizType);
                    LoggerFactory.getBehavorLogger().event(null, logBehavior);
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("BootUploadManager", e);
        }
    }
}
