/*
 * Extends RemoteCallbackList so that when the process behind a registered remote callback dies,
 * the owner object held in result is updated as well. The type chosen at construction decides how
 * result is cast. Type 0 treats it as the ShadowsocksServiceStub that created this list. Any other
 * value treats it as a Room MultiInstanceInvalidationService.
 */
package app.vpn.service;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

import aidl.IShadowsocksServiceCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Death handling depends on type. For 0, result is a ShadowsocksServiceStub and the dead callback
 * is unsubscribed from it. For any other value, the cookie is removed from result's client names.
 */
public final class CallbackDeathWatcher extends RemoteCallbackList {
    /**
     * Selects the branch taken in onCallbackDied and stays fixed for the lifetime of the list.
     */
    public final int type;
    public final Object result;

    public CallbackDeathWatcher(Object result, int type) {
        this.type = type;
        this.result = result;
    }

    @Override
    public final void onCallbackDied(IInterface iInterface, Object obj) {
        switch (this.type) {
            case 0:
                IShadowsocksServiceCallback callback = (IShadowsocksServiceCallback) iInterface;
                // The base class runs its own death handling first. Then the stub drops the dead
                // callback's traffic subscription, which clears the handler once no listeners
                // remain.
                super.onCallbackDied(callback, obj);
                ShadowsocksServiceStub stub = (ShadowsocksServiceStub) this.result;
                if (callback != null) {
                    stub.unsubscribe(callback);
                    return;
                }
                return;
            default:
                androidx.room.IMultiInstanceInvalidationCallback callbackToRemove = (androidx.room.IMultiInstanceInvalidationCallback) iInterface;
                Intrinsics.checkNotNullParameter(callbackToRemove, "callback");
                Intrinsics.checkNotNullParameter(obj, "cookie");
                ((MultiInstanceInvalidationService) this.result).getClientNames$room_runtime_release().remove((Integer) obj);
                return;
        }
    }
}
