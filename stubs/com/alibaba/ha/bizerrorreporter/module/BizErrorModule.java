// Stand-in for the AliHA SDK class com.alibaba.ha.bizerrorreporter.module.BizErrorModule: one business
// error report.
package com.alibaba.ha.bizerrorreporter.module;

import java.util.Map;

public class BizErrorModule {

    public String businessType;
    public AggregationType aggregationType;
    public String exceptionId;
    public String exceptionCode;
    public String exceptionVersion;
    public String exceptionArg1;
    public String exceptionArg2;
    public String exceptionArg3;
    public Map<String, Object> exceptionArgs;
    public String exceptionDetail;
    public Throwable throwable;
    public Thread thread;
}
