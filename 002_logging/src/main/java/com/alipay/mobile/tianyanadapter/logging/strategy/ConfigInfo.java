package com.alipay.mobile.tianyanadapter.logging.strategy;

import java.util.List;

/**
 * Boot upload rule for one hour of the day, parsed from the "timeConfig" map of the
 * kBootLogUploadConfigKey config: what to do ("upload" or "log"), for which log biztypes, and for
 * what share of devices (rate, in percent).
 */
public class ConfigInfo {
    private String action;
    private List<String> biztypes;
    private int rate;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public List<String> getBiztypes() {
        return biztypes;
    }

    public void setBiztypes(List<String> biztypes) {
        this.biztypes = biztypes;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }
}
