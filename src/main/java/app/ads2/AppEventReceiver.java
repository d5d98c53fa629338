/*
 * Routes Android broadcasts to one of several handlers, chosen by the kind value given at
 * construction, with the delegate object cast to match that kind. Kinds 1, 3 and 4 pass the
 * broadcast straight to a task, a two-argument function or a service callback. Kind 0 runs a
 * one-shot action when a package is added or removed. Kind 2 reacts to Orbot status broadcasts by
 * pointing waiting proxy clients at Orbot's SOCKS address. Any other kind recomputes network
 * connectivity and restarts stalled requests when the network comes back.
 */
package app.ads2;

import app.cache.PendingRequests;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.data.SettingsStore;
import kotlin.jvm.functions.Function2;

import app.tasks.Task;

import app.proxy.LogEntry;
import app.proxy.ProxyClient;
import app.proxy.ProxyConnection;
import app.proxy.ProxyLogger;

import app.services.ServiceCallback;
import app.connectivity.ConnectivityTracker;

import app.manager.RequestManager;

import app.requests.Request;

import app.collections.CollectionUtils;

import app.checks.Checks;

import app.strings.Strings;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class AppEventReceiver extends BroadcastReceiver {

    /**
     * Cast in onReceive to the type that kind selects; if the two do not match, the first
     * broadcast throws ClassCastException.
     */
    public final Object delegate;

    // Selects which kind of delegate handles the broadcast.
    public final int kind;

    /**
     * Only stores the pair and registers nothing, so the caller must register the receiver with a
     * filter that fits the chosen kind.
     */
    public AppEventReceiver(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int kind = this.kind;
        Object obj = this.delegate;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // A package add or remove that is part of an update carries REPLACING=true; such
                // broadcasts are ignored and the receiver stays registered for the next one.
                if (!intent.getBooleanExtra("android.intent.extra.REPLACING", false)) {
                    ((LazyValueSupplier) obj).invoke();
                    // Unregistering after the first real add or remove makes the action run at
                    // most once; this relies on the receiver having been registered on this same
                    // application object.
                    AppHelper.getApp().unregisterReceiver(this);
                    return;
                }
                return;
            case 1:
                ((Task) obj).run();
                return;
            case 2:
                SettingsStore settingsStore = (SettingsStore) obj;
                // The proxy clients waiting for Orbot, read from the delegate's target field.
                HashSet hashSet = (HashSet) settingsStore.target;
                if (TextUtils.equals(intent.getAction(), "org.torproject.android.intent.action.STATUS")) {
                    // Every extra of the broadcast is logged as key - 'value' pairs, once for each
                    // waiting client.
                    Iterator it = hashSet.iterator();
                    while (it.hasNext()) {
                        ((ProxyClient) it.next()).getClass();
                        StringBuilder sb = new StringBuilder();
                        for (String str : intent.getExtras().keySet()) {
                            Object obj2 = intent.getExtras().get(str);
                            sb.append(str + " - '" + (obj2 == null ? "null" : obj2.toString()) + "'");
                        }
                        String appendTo = Strings.appendTo(sb, "Got Orbot status: ");
                        ProxyLogger.append(new LogEntry(5, appendTo));
                    }
                    String stringExtra = intent.getStringExtra("org.torproject.android.intent.extra.STATUS");
                    if (TextUtils.equals(stringExtra, "ON")) {
                        int intExtra = intent.getIntExtra("org.torproject.android.intent.extra.SOCKS_PROXY_PORT", 9050);
                        String stringExtra2 = intent.getStringExtra("org.torproject.android.intent.extra.SOCKS_PROXY_HOST");
                        if (TextUtils.isEmpty(stringExtra2)) {
                            stringExtra2 = "127.0.0.1";
                        }
                        Iterator it2 = hashSet.iterator();
                        while (it2.hasNext()) {
                            ProxyClient proxyClient = (ProxyClient) it2.next();
                            ProxyConnection proxyConnection = proxyClient.connection;
                            // The client's pending timeout is cancelled before connecting, so it
                            // cannot fire after Orbot has answered; the client is then passed to
                            // SettingsStore.removeFromSet.
                            proxyConnection.handler.removeCallbacks(proxyConnection.timeoutTask);
                            proxyConnection.connect(stringExtra2, 2, Integer.toString(intExtra), false);
                            SettingsStore.getInstance().removeFromSet(proxyClient);
                        }
                        return;
                    }
                    // STARTS_DISABLED only logs a notice for each waiting client; the clients stay
                    // in the set and their timeouts keep running. Any other status, and any other
                    // action, is ignored.
                    if (TextUtils.equals(stringExtra, "STARTS_DISABLED")) {
                        Iterator it3 = hashSet.iterator();
                        while (it3.hasNext()) {
                            ((ProxyClient) it3.next()).getClass();
                            ProxyLogger.info("Orbot integration for external applications is disabled. Waiting %ds before connecting to the default port. Enable external app integration in Orbot or use Socks v5 config instead of Orbot to avoid this delay.");
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                ((Function2) obj).invoke(context, intent);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                ((ServiceCallback) obj).onIntent(intent);
                return;
            default:
                ConnectivityTracker connectivityTracker = (ConnectivityTracker) obj;
                // The previous value is kept so that only a real change, from connected to
                // disconnected or back, is acted on.
                boolean wasConnected = connectivityTracker.connected;
                try {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                    Checks.checkNotNull(connectivityManager, "Argument must not be null");
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    connectivityTracker.connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                } catch (SecurityException e) {
                    if (Log.isLoggable("ConnectivityMonitor", Log.WARN)) {
                        Log.w("ConnectivityMonitor", "Failed to determine connectivity status when connectivity changed", e);
                    }
                    // When the connectivity query is refused, the tracker assumes it is online, so
                    // a permission problem does not leave requests waiting for a network that may
                    // already be there.
                    connectivityTracker.connected = true;
                }
                if (wasConnected != connectivityTracker.connected) {
                    if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
                        Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + connectivityTracker.connected);
                    }
                    RequestManager requestManager = connectivityTracker.requestManager;
                    // Going offline needs no action here; requests are revisited only when the
                    // connection returns.
                    if (!connectivityTracker.connected) {
                        requestManager.getClass();
                        return;
                    }
                    // Back online: restart every request that is neither done nor queued.
                    PendingRequests pendingRequests = (PendingRequests) requestManager.requests;
                    Iterator it4 = CollectionUtils.copyOf((Set) pendingRequests.active).iterator();
                    while (it4.hasNext()) {
                        Request request = (Request) it4.next();
                        if (!request.isDone() && !request.isQueued()) {
                            request.reset();
                            // A restarted request is reset and marked with state 8 before it is
                            // resumed.
                            request.state = 8;
                            // While the request set is paused, the request goes onto the queued
                            // list instead of starting at once.
                            if (pendingRequests.paused) {
                                ((ArrayList) pendingRequests.queued).add(request);
                            } else {
                                request.start();
                            }
                        }
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Builds a kind-0 receiver and registers it at once for package added and removed broadcasts.
     * The package data scheme is needed because these broadcasts carry a package: URI, and without
     * it the filter matches none. getApp throws if the application has not been assigned yet.
     */
    public AppEventReceiver(LazyValueSupplier action) {
        kind = 0;
        delegate = action;
        // The filter is the same in both branches; from API 33 on, registration goes through
        // AndroidCompat.registerAppReceiver, and older versions call registerReceiver directly.
        if (Build.VERSION.SDK_INT >= 33) {
            Application app = AppHelper.getApp();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
            intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
            intentFilter.addDataScheme("package");
            AndroidCompat.registerAppReceiver(app, this, intentFilter);
        } else {
            Context app2 = AppHelper.getApp();
            IntentFilter intentFilter2 = new IntentFilter();
            intentFilter2.addAction("android.intent.action.PACKAGE_ADDED");
            intentFilter2.addAction("android.intent.action.PACKAGE_REMOVED");
            intentFilter2.addDataScheme("package");
            app2.registerReceiver(this, intentFilter2);
        }
    }

}
