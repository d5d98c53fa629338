// Stand-in for shadowsocks' IShadowsocksServiceCallback.Stub: turns a binder back into the callback. Only
// in-process callbacks are resolved; there is no proxy for a remote one.
package app.vpn.service;

import android.os.Binder;
import android.os.IBinder;

import aidl.IShadowsocksServiceCallback;

public abstract class CallbackStub extends Binder implements IShadowsocksServiceCallback {
    public static final String DESCRIPTOR = "com.github.shadowsocks.aidl.IShadowsocksServiceCallback";

    public CallbackStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static IShadowsocksServiceCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        return (IShadowsocksServiceCallback) binder.queryLocalInterface(DESCRIPTOR);
    }
}
