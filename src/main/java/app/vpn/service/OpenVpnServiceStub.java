/*
 * Binder that receives calls under the IOpenVPNServiceInternal descriptor and forwards them to the
 * Ms service it wraps. It handles three calls: protecting a socket, pausing or resuming the
 * session, and stopping the VPN. onTransact checks the descriptor, reads the arguments from the
 * parcel, calls the service or its pause receiver, and writes the reply.
 */
package app.vpn.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.github.shadowsocks.bg.Ms;

import app.proxy.ProxyTarget;
import app.proxy.ProxySession;
import openvpn.ServiceStateHolder;
import app.proxy.ProxyConnection;

public final class OpenVpnServiceStub extends Binder implements ServiceStateHolder {
    public static final int $stable = 0;
    public final Ms service;

    public OpenVpnServiceStub(Ms ms) {
        super();
        this.service = ms;
        // Attaching the descriptor lets queryLocalInterface return this object directly to callers
        // in the same process.
        attachInterface(this, "de.blinkt.openvpn.core.IOpenVPNServiceInternal");
    }

    public IBinder asBinder() {
        return this;
    }

    public boolean stopVpn(boolean replaceConnection) {
        return service.stopVpn(replaceConnection);
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only user call codes carry the interface token. System codes such as the interface query
        // do not, and enforcing the token on them would fail.
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) data.enforceInterface("de.blinkt.openvpn.core.IOpenVPNServiceInternal");
        Ms service = this.service;
        if(code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString("de.blinkt.openvpn.core.IOpenVPNServiceInternal");
            return true;
        }

        switch (code) {
            case 1: // protect socket
                int protected1 = service.protect(data.readInt()) ? 1 : 0;
                reply.writeNoException();
                reply.writeInt(protected1);
                return true;

            case 2: // pause or resume
                // A nonzero int requests a pause, and zero requests a resume.
                boolean network = data.readInt() != 0;
                ProxySession receiver = service.pauseReceiver;
                if (receiver != null) {
                    ProxyTarget listener = receiver.connection;
                    if (network) {
                        // userPause is set before currentPauseReason is read, so the computed
                        // reason reflects this request.
                        receiver.userPause = 3;
                        int reason = receiver.currentPauseReason();
                        ((ProxyConnection) listener).pause(reason);
                    } else {
                        // Captured before userPause changes, so the code can tell whether this
                        // resume is what moved the session into a should-be-connected state.
                        boolean wasConnected = receiver.shouldBeConnected();
                        receiver.userPause = 1;
                        // The connection is resumed only on that transition. If the session should
                        // still stay down for another cause, it is paused again with the current
                        // reason.
                        if (receiver.shouldBeConnected() && !wasConnected) {
                            ProxyConnection management = (ProxyConnection) listener;
                            if (management.paused) {
                                management.resume();
                            }
                            management.lastPauseReason = 1;
                        } else {
                            int reason = receiver.currentPauseReason();
                            ((ProxyConnection) listener).pause(reason);
                        }
                    }
                }
                reply.writeNoException();
                return true;

            case 3: // stop VPN
                // A nonzero int is passed to stopVpn as its flag, and the boolean result is
                // written back as 1 or 0.
                boolean killSwitch = data.readInt() != 0;
                boolean result = service.stopVpn(killSwitch);
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;

            default:
                // Any other code falls through to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
