package com.alibaba.motu.crashreporter;

/**
 * One thread of this process as sampled by ThreadSampler: its id and name, its own cpu time, and
 * the system-wide cpu counters of /proc/stat. Setting a counter keeps the value it replaces as the
 * "last" one, so the percentages are computed over the time between two samples (or since boot
 * for the first one).
 */
public class ThreadInfo {

    private final int tid;
    private final String name;
    /** When the thread's comm file was last modified, -1 when it does not exist. */
    private final long lastModifyTime;
    private int index;
    /** The thread's own user + system time, in clock ticks. */
    private long cpuTime;

    private long userTime;
    private long niceTime;
    private long systemTime;
    private long idleTime;
    private long iowaitTime;
    private long irqTime;
    private long softirqTime;

    private long lastUserTime;
    private long lastNiceTime;
    private long lastSystemTime;
    private long lastIdleTime;
    private long lastIowaitTime;
    private long lastIrqTime;
    private long lastSoftirqTime;

    public String userPercent;
    public String systemPercent;
    public String iowaitPercent;
    public String irqPercent;
    public String pidText;
    public String tidText;
    public String threadCpuPercent;
    public String threadName;

    public ThreadInfo(int tid, String name, long lastModifyTime) {
        this.tid = tid;
        this.name = name;
        this.lastModifyTime = lastModifyTime;
    }

    public int getTid() {
        return tid;
    }

    public String getName() {
        return name;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCpuTime(long cpuTime) {
        this.cpuTime = cpuTime;
    }

    public void setUserTime(long userTime) {
        lastUserTime = this.userTime;
        this.userTime = userTime;
    }

    public void setNiceTime(long niceTime) {
        lastNiceTime = this.niceTime;
        this.niceTime = niceTime;
    }

    public void setSystemTime(long systemTime) {
        lastSystemTime = this.systemTime;
        this.systemTime = systemTime;
    }

    public void setIdleTime(long idleTime) {
        lastIdleTime = this.idleTime;
        this.idleTime = idleTime;
    }

    public void setIowaitTime(long iowaitTime) {
        lastIowaitTime = this.iowaitTime;
        this.iowaitTime = iowaitTime;
    }

    public void setIrqTime(long irqTime) {
        lastIrqTime = this.irqTime;
        this.irqTime = irqTime;
    }

    public void setSoftirqTime(long softirqTime) {
        lastSoftirqTime = this.softirqTime;
        this.softirqTime = softirqTime;
    }

    public long getUserTime() {
        return userTime;
    }

    public long getNiceTime() {
        return niceTime;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public long getIdleTime() {
        return idleTime;
    }

    public long getIowaitTime() {
        return iowaitTime;
    }

    public long getIrqTime() {
        return irqTime;
    }

    public long getSoftirqTime() {
        return softirqTime;
    }

    public long getLastUserTime() {
        return lastUserTime;
    }

    public long getLastNiceTime() {
        return lastNiceTime;
    }

    public long getLastSystemTime() {
        return lastSystemTime;
    }

    public long getLastIdleTime() {
        return lastIdleTime;
    }

    public long getLastIowaitTime() {
        return lastIowaitTime;
    }

    public long getLastIrqTime() {
        return lastIrqTime;
    }

    public long getLastSoftirqTime() {
        return lastSoftirqTime;
    }

    /**
     * One line per thread for the crash report, e.g.
     * "#3 tid=1234 name=main cpuTime=56 commModified=1690000000000 cpu=2% user=10% system=4% iowait=0% irq=0%".
     */
    @Override
    public String toString() {
        return "#" + index
                + " tid=" + tid
                + " name=" + name
                + " cpuTime=" + cpuTime
                + " commModified=" + lastModifyTime
                + " cpu=" + threadCpuPercent
                + " user=" + userPercent
                + " system=" + systemPercent
                + " iowait=" + iowaitPercent
                + " irq=" + irqPercent;
    }
}
