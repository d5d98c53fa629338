/*
 * A single suspend lambda class whose type field selects one of four bodies. Type 0 logs an
 * IOException and stops a ProxyService runner. Type 1 connects a ServiceHost, then clears its
 * notification and proxy. Type 2 writes a string into preferences. Type 3 tests a State against an
 * expected one. invoke builds a fresh copy through create, which keeps owner and type and stores
 * the first argument in result, then runs invokeSuspend on that copy.
 */
package app.vpn.service;

import android.app.NotificationManager;
import android.app.Service;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.github.shadowsocks.bg.ProxyService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import aidl.IShadowsocksServiceCallback;
import core.ServiceData;
import datastore.Data;
import datastore.Final;
import datastore.State;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import prefs.PreferenceKeys;
import runner.ServiceRunner;
import utils.Utils;

public final class ServiceLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int type;
    /**
     * Holds the first argument given to invoke. It is set only on the copies made by create.
     */
    public Object result;
    /**
     * The captured value the body works on, depending on type: a ProxyService, a ServiceHost that
     * is also a Service, a string, or the expected State.
     */
    public final Object owner;

    /**
     * Used for type 1. The host is cast to Service, so it must be both a ServiceHost and a
     * Service.
     */
    public ServiceLambda(ServiceHost serviceHost, Continuation continuation) {
        super(2, continuation);
        this.type = 1;
        this.owner = (Service) serviceHost;
    }

    public ServiceLambda(Object owner, Continuation continuation, int type) {
        super(2, continuation);
        this.type = type;
        this.owner = owner;
    }

    /**
     * Each call runs on a new copy, so one instance can be invoked many times without runs sharing
     * result. Types 0 to 2 return Unit, while the default branch returns the body's Boolean.
     */
    public Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                ServiceLambda copy0 = (ServiceLambda) create((IOException) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                copy0.invokeSuspend(unit);
                return unit;
            case 1:
                ServiceLambda copy1 = (ServiceLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit1 = Unit.INSTANCE;
                copy1.invokeSuspend(unit1);
                return unit1;
            case 2:
                ServiceLambda copy2 = (ServiceLambda) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                copy2.invokeSuspend(unit2);
                return unit2;
            default:
                return ((ServiceLambda) create((State) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        switch (this.type) {
            case 0:
                ServiceLambda copy0 = new ServiceLambda((ProxyService) this.owner, continuation, 0);
                copy0.result = obj;
                return copy0;
            case 1:
                ServiceLambda copy1 = new ServiceLambda((ServiceHost) this.owner, continuation);
                copy1.result = obj;
                return copy1;
            case 2:
                ServiceLambda copy2 = new ServiceLambda((String) this.owner, continuation, 2);
                copy2.result = obj;
                return copy2;
            default:
                ServiceLambda copy3 = new ServiceLambda((State) this.owner, continuation, 3);
                copy3.result = obj;
                return copy3;
        }
    }

    @Override
    public Object invokeSuspend(Object obj) {
        switch (this.type) {
            case 0:
                // Rethrows the failure if the coroutine resumed with one, before any of the body
                // runs.
                kotlin.ResultKt.throwOnFailure(obj);
                IOException iOException = (IOException) this.result;
                kotlin.Lazy lazy = Utils.lazyInstance;
                Intrinsics.checkNotNullParameter(iOException, "t");
                iOException.printStackTrace();
                // Stops the ProxyService's runner, passing along the exception's readable message.
                ServiceRunner.stopRunner((ProxyService) this.owner, Utils.readableMessage(iOException));
                return Unit.INSTANCE;

            case 1:
                Service service = (Service) this.owner;
                kotlin.ResultKt.throwOnFailure(obj);
                CoroutineScope scope = (CoroutineScope) this.result;
                try {
                    ((ServiceHost) service).connect(scope);
                    ServiceData data = ((ServiceHost) service).getData();
                    ServiceNotification notification = (ServiceNotification) data.notification;
                    if (notification != null) {
                        // Only a registered callback is unsubscribed from traffic and unregistered
                        // from the stub's callback list. The flag is then cleared so this is not
                        // repeated.
                        if (notification.callbackRegistered) {
                            ShadowsocksServiceStub stub = (ShadowsocksServiceStub) ((ServiceHost) notification.service).getData().binder;
                            IShadowsocksServiceCallback value = (IShadowsocksServiceCallback) notification.callback.getValue();
                            stub.getClass();
                            Intrinsics.checkNotNullParameter(value, "cb");
                            stub.unsubscribe(value);
                            stub.callbacks.unregister(value);

                            notification.callbackRegistered = false;
                        }
                        NotificationManager notificationManager = (NotificationManager) notification.notificationManager.getValue();
                        // Cancels the notification that was posted with id 1.
                        notificationManager.cancel(1);
                    }
                    data.notification = null;
                    // filterNotNullTo keeps the current proxy only if one is present, so the list
                    // holds zero or one ProxyInstance. Its profile id is collected next.
                    ArrayList list = kotlin.collections.ArraysKt.filterNotNullTo(new ProxyInstance[]{(ProxyInstance) data.proxy, null}, new ArrayList());
                    ArrayList list2 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ProxyInstance proxy = (ProxyInstance) it.next();
                        proxy.getClass();
                        long c = proxy.profile.id;
                        list2.add(Long.valueOf(c));
                    }
                    // The ids were read before the proxy is cleared, so the broadcast still
                    // reports the profile. If there was no proxy, broadcastTraffic receives an
                    // empty list and does nothing.
                    data.proxy = null;
                    ((ShadowsocksServiceStub) data.binder).broadcastTraffic(list2);
                } catch (Exception unused) {

                }
                return Unit.INSTANCE;

            case 2:
                kotlin.ResultKt.throwOnFailure(obj);
                MutablePreferences preferences = (MutablePreferences) this.result;
                String str = (String) this.owner;
                preferences.getClass();
                Preferences.Key key = PreferenceKeys.storedValueKey;
                Intrinsics.checkNotNullParameter(key, "key");
                // Stores the owner string under storedValueKey, replacing any earlier value.
                preferences.set(key, str);
                return Unit.INSTANCE;

            default:
                kotlin.ResultKt.throwOnFailure(obj);
                // result is the State under test, and owner is the expected State captured when
                // the lambda was built.
                State state = (State) this.result;
                State expected = (State) this.owner;
                // TRUE only when state is the same instance as expected and expected is neither
                // Data nor Final.
                return (expected instanceof Data || expected instanceof Final || state != expected) ? Boolean.FALSE : Boolean.TRUE;
        }
    }
}
