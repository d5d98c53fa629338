// Stand-in for shadowsocks' aidl.TrafficStats: the upload and download rates and totals of a profile.
package aidl;

public final class TrafficStats {
    public final long txRate;
    public final long rxRate;
    public final long txTotal;
    public final long rxTotal;

    public TrafficStats(long txRate, long rxRate, long txTotal, long rxTotal) {
        this.txRate = txRate;
        this.rxRate = rxRate;
        this.txTotal = txTotal;
        this.rxTotal = rxTotal;
    }
}
