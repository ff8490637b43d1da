/*
 * Builds a plain-text snapshot of the process's threads from ThreadSampler. The text starts with a
 * count of threads per name, followed by one line per sampled thread.
 */
package com.alibaba.motu.crashreporter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThreadReporter {

    public static String summarizeThreads() {
        // Stays "exception" only if something throws before the final assignment; an empty list
        // still yields "{}" plus a newline.
        String strThreadsInfo = "exception";
        try {
            List<ThreadInfo> threadInfos = ThreadSampler.getInstance()
                    .listThreads();
            Map<String, Integer> threadType = new HashMap<String, Integer>();

            StringBuilder perThreadTimeUse = new StringBuilder();
            if (threadInfos != null) {
                for (ThreadInfo threadInfo : threadInfos) {
                    String name = threadInfo.getName();
                    Integer count = threadType.get(name);
                    // Threads sharing a name are tallied together, so two threads named "pool"
                    // give {pool=2}; HashMap order is unspecified.
                    if (count == null) {
                        threadType.put(name, 1);
                    } else {
                        threadType.put(name, count + 1);
                    }

                    perThreadTimeUse.append(threadInfo.toString()).append("\n");
                }
            }
            strThreadsInfo = (threadType.toString() + "\n")
                    + perThreadTimeUse.toString();
        } catch (Throwable t) {
        }

        return strThreadsInfo;
    }
}
