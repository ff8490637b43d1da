/*
 * Samples the current process's threads by listing its /proc task directory and, for each thread
 * id, reading the name, the comm file's modification time, the thread's CPU time and system-wide
 * CPU counters into a ThreadInfo. Files are parsed through Process.readProcFile, looked up by
 * reflection once when the lazily created single instance is built; pid and taskDir are fixed at
 * that point too. listThreads drives the pass, and the other methods fill or compute fields on one
 * ThreadInfo.
 */
package com.alibaba.motu.crashreporter;

import android.os.Process;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ThreadSampler {

    // readProcFile format flags for /proc/<pid>/task/<tid>/stat
    private static final int[] STAT_FIELDS = {32, 544, 32, 32, 32, 32, 32, 32, 32, 8224, 32, 8224, 32, 8224, 8224,
            32, 32, 32, 32, 8224, 32, 8224, 32};
    // readProcFile format flags for /proc/<pid>/task/<tid>/comm
    private static final int[] COMM_FIELDS = {4128};
    // readProcFile format flags for /proc/stat: the cpu label, then seven counters
    private static final int[] CPU_FIELDS = {288, 8224, 8224, 8224, 8224, 8224, 8224, 8224};

    /**
     * Invoked statically with a null receiver; if the lookup in init fails it stays null and later
     * reads fail into a catch.
     */
    private Method readProcFile;

    private File taskDir;
    private int pid;

    public static ThreadSampler getInstance() {
        return ThreadSampler.SingletonHolder.INSTANCE;
    }

    private ThreadSampler() {
        init();
    }

    private void init() {
        pid = Process.myPid();

        try {
            taskDir = new File("/proc/" + pid + "/task/");
            readProcFile = Process.class
                    .getMethod("readProcFile", String.class, int[].class,
                            String[].class, long[].class, float[].class);

            readProcFile.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<ThreadInfo> listThreads() {
        List<ThreadInfo> infoList = new ArrayList<ThreadInfo>();

        try {
            if (taskDir.isDirectory()) {
                String[] list = taskDir.list();
                if (list != null) {

                    int threadId;
                    int index = 0;
                    // index counts only parsed thread ids. A non-numeric entry makes parseTid
                    // throw, which ends the loop in the catch below and returns the threads
                    // gathered so far.
                    for (String tid : list) {
                        threadId = parseTid(tid);
                        if (threadId != -1) {
                            String threadName = readThreadName(threadId);
                            long lastModifyTime = getCommModifiedTime(threadId);
                            ThreadInfo info = new ThreadInfo(threadId, threadName, lastModifyTime);
                            info.setIndex(index++);
                            info.setCpuTime(readCpuTime(threadId));
                            computeCpuPercent(info);
                            infoList.add(info);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return infoList;
    }

    private int parseTid(String tidStr) {
        int tid = -1;

        if (tidStr != null) {
            int lastDot = tidStr.lastIndexOf("\\.");
            if (lastDot != -1) {
                tidStr = tidStr.substring(lastDot + 1);
            }

            // Integer.valueOf throws NumberFormatException for non-numeric names; null input gives
            // -1, which the caller skips.
            tid = Integer.valueOf(tidStr);
        }

        return tid;
    }

    /**
     * 获取指定线程总的cpu时间,user + system
     *
     * @param tid
     */
    private long readCpuTime(int tid) {
        long cpuTime = 0l;

        try {
            long[] load = new long[6];
            // Sums two values parsed with STAT_FIELDS as user plus system time; a failed or
            // throwing read returns 0.
            boolean ok = (Boolean) readProcFile.invoke(
                    null,
                    "/proc/" + Process.myPid() + "/task/" + tid + "/stat",
                    STAT_FIELDS, null, load, null);

            if (ok) {
                cpuTime = load[2] + load[3];
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return cpuTime;
    }


    private void computeCpuPercent(ThreadInfo ti) {
        fillSystemCpu(ti);

        long tidUsage = readCpuTime(ti.getTid());
        // totalUsage is the change in the sum of all seven system counters against ti's last
        // values. Each percentage is that field's change times 100 divided by it, truncated: a
        // total change of 200 with a user+nice change of 50 gives "25%". threadCpuPercent divides
        // the thread's cumulative CPU time by the same total.
        long totalUsage =
                ti.getUserTime() + ti.getNiceTime() + ti.getSystemTime() + ti.getIdleTime() + ti.getIowaitTime()
                        + ti.getIrqTime() + ti.getSoftirqTime() -
                        (ti.getLastUserTime() + ti.getLastNiceTime() + ti.getLastSystemTime() + ti.getLastIdleTime()
                                + ti.getLastIowaitTime() + ti.getLastIrqTime() + ti.getLastSoftirqTime());
        // With no change in the counters the division is skipped and the text fields keep their
        // earlier values.
        if (totalUsage != 0) {
            ti.userPercent = (((ti.getUserTime() + ti.getNiceTime()) - (ti.getLastUserTime() + ti.getLastNiceTime()))
                    * 100L / totalUsage) + "%";
            ti.systemPercent = ((ti.getSystemTime() - ti.getLastSystemTime())
                    * 100L / totalUsage) + "%";
            ti.iowaitPercent = ((ti.getIowaitTime() - ti.getLastIowaitTime())
                    * 100L / totalUsage) + "%";
            ti.irqPercent = (((ti.getIrqTime() + ti.getSoftirqTime()) - (ti.getLastIrqTime() + ti.getLastSoftirqTime()))
                    * 100L / totalUsage) + "%";

            ti.pidText = Process.myPid() + "";
            ti.tidText = ti.getTid() + "";
            ti.threadCpuPercent = (tidUsage
                    * 100L / totalUsage) + "%";
            ti.threadName = ti.getName();
        }

    }

    /**
     * 获取系统总cpu使用时间
     *
     * @param ti
     */
    private void fillSystemCpu(ThreadInfo ti) {
        // Copied onto ti only when the read succeeded; otherwise ti keeps its earlier counters.
        long[] datas = new long[7];

        boolean ok = false;
        try {
            ok = (Boolean) readProcFile.invoke(null, "/proc/stat", CPU_FIELDS,
                    null, datas, null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        if (ok) {
            ti.setUserTime(datas[0]);
            ti.setNiceTime(datas[1]);
            ti.setSystemTime(datas[2]);
            ti.setIdleTime(datas[3]);
            ti.setIowaitTime(datas[4]);
            ti.setIrqTime(datas[5]);
            ti.setSoftirqTime(datas[6]);
        }
    }

    private String readThreadName(int tid) {
        String[] name = new String[1];
        boolean ok = false;
        try {
            ok = (Boolean) readProcFile.invoke(null, "/proc/" + pid
                    + "/task/" + tid + "/comm", COMM_FIELDS, name, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!ok) {
            return null;
        }

        // Removes the trailing newline that comm contents carry.
        if (name[0] != null && name[0].length() > 0 && name[0].charAt(name[0].length() - 1) == '\n') {
            name[0] = name[0].substring(0, name[0].length() - 1);
        }

        return name[0];
    }

    private long getCommModifiedTime(int tid) {
        long modifiedTime = -1;
        File f = new File("/proc/" + pid + "/task/" + tid + "/" + "comm");
        // -1 means the comm file is gone, for example a thread that exited after the listing.
        if (f.exists()) {
            modifiedTime = f.lastModified();
        }
        return modifiedTime;
    }

    /**
     * INSTANCE is created, and init runs, on the first getInstance call; JVM class initialization
     * makes that happen once.
     */
    private static class SingletonHolder {
        static final ThreadSampler INSTANCE = new ThreadSampler();
    }

}
