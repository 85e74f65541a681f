package com.brirorel.sdk.code;

/**
 * One foreground interval of a placement's page, in elapsedRealtime milliseconds.
 */
public class ActivityTimeRecord {

    private final String pid;
    private final long start;
    private long end;

    public ActivityTimeRecord(String pid, long start, long end) {
        this.pid = pid;
        this.start = start;
        this.end = end;
    }

    public String getPid() {
        return pid;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }
}
