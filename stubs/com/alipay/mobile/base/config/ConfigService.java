// Stand-in for the mPaaS framework class com.alipay.mobile.base.config.ConfigService: the remote
// switch configuration, looked up by interface name.
package com.alipay.mobile.base.config;

public abstract class ConfigService {

    /** The configured value of key, or null. */
    public abstract String getConfig(String key);

    /** Fetches the configuration again, after delay milliseconds. */
    public abstract void loadConfigImmediately(long delay);
}
