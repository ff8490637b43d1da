// Stand-in for the AliHA SDK type com.alibaba.ha.bizerrorreporter.module.AggregationType: how
// business error reports are grouped (by stack or by content).
package com.alibaba.ha.bizerrorreporter.module;

public enum AggregationType {
    STACK,
    CONTENT
}
