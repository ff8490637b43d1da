// Stand-in for the AliHA (Alibaba high availability) SDK type com.alibaba.ha.adapter.Plugin: the
// reporting plugins AliHaAdapter can start.
package com.alibaba.ha.adapter;

public enum Plugin {
    apm,
    tlog,
    crashreporter
}
