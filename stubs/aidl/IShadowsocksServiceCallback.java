// Stand-in for shadowsocks' AIDL IShadowsocksServiceCallback: the client callback for traffic reports.
package aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface IShadowsocksServiceCallback extends IInterface {
    void trafficUpdated(long profileId, TrafficStats stats) throws RemoteException;

    void trafficPersisted(long profileId) throws RemoteException;
}
