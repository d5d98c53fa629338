// Stand-in for ics-openvpn's IOpenVPNServiceInternal (AIDL): protect(fd) = 1, userPause(pause) = 2, stopVPN(replace) = 3.
package openvpn;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Declares only stopVpn, whereas the generated ics-openvpn interface also has protect and
 * userPause, which no proxy from asInterface can transact.
 */
public interface ServiceStateHolder extends IInterface {
    String DESCRIPTOR = "de.blinkt.openvpn.core.IOpenVPNServiceInternal";

    boolean stopVpn(boolean replaceConnection) throws RemoteException;

    default boolean disconnect(boolean replaceConnection) throws RemoteException {
        return stopVpn(replaceConnection);
    }

    // The service's binder as this interface: the stub itself in-process, else a proxy that transacts stopVPN.
    static ServiceStateHolder asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof ServiceStateHolder) {
            return (ServiceStateHolder) local;
        }
        return new ServiceStateHolder() {
            @Override
            public boolean stopVpn(boolean replaceConnection) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(replaceConnection ? 1 : 0);
                    binder.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
