// Stand-in for the mPaaS configuration download behind com.alipay.mobile.base.config.ConfigService:
// answers from a settings file (java.util.Properties format) named by the system property
// miratia.config.file; without the file there is no value for any key.
package com.alipay.mobile.base.config.impl;

import android.util.Log;

import com.alipay.mobile.base.config.ConfigService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class FileConfigService extends ConfigService {
    /** System property: the settings file. */
    public static final String CONFIG_FILE_PROPERTY = "miratia.config.file";

    private volatile Properties values = new Properties();

    public FileConfigService() {
        load();
    }

    @Override
    public String getConfig(String key) {
        return values.getProperty(key);
    }

    @Override
    public void loadConfigImmediately(long delay) {
        load();
    }

    private void load() {
        Properties loaded = new Properties();
        String path = System.getProperty(CONFIG_FILE_PROPERTY);
        if (path != null && new File(path).isFile()) {
            try (InputStream in = new FileInputStream(path)) {
                loaded.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            } catch (IOException e) {
                Log.w("FileConfigService", "cannot read " + path, e);
            }
        }
        values = loaded;
    }
}
