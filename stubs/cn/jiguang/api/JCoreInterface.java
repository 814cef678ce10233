// Stand-in for the JCore SDK (cn.jiguang), which no registry serves.
package cn.jiguang.api;

public class JCoreInterface {
    /** The time in seconds; the device clock stands in for the server's. */
    public static long getReportTime() {
        return System.currentTimeMillis() / 1000L;
    }
}
