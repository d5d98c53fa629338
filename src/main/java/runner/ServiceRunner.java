package runner;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.github.shadowsocks.bg.ProxyService;

import app.ads2.AppEventReceiver;

import java.io.IOException;

import app.vpn.service.ProcessKiller;
import app.vpn.service.ProxyInstance;
import app.vpn.service.ServiceHost;
import app.vpn.service.ServiceLambda;
import app.vpn.service.ServiceState;
import core.ServiceData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.GlobalScope;
import utils.Utils;

/**
 * What the two shadowsocks services (VpnService, ProxyService) share: start the proxy of the profile named in the
 * start intent (extras "profileId", a long, and "profileName") and stop through the stop sequence (ServiceLambda
 * type 1), reporting each state in the service's data, where the binder reads it. A client stops a service with
 * the broadcast ACTION_CLOSE.
 */
public final class ServiceRunner {
    public static final String EXTRA_PROFILE_ID = "profileId";
    public static final String EXTRA_PROFILE_NAME = "profileName";
    public static final String ACTION_CLOSE = "com.ace.freevpn.CLOSE";

    private ServiceRunner() {
    }

    public static void startRunner(ServiceHost service, Intent intent) {
        ServiceData data = service.getData();
        if (intent == null || data.state == ServiceState.Connecting || data.state == ServiceState.Connected) {
            return;
        }
        data.state = ServiceState.Connecting;
        if (data.closeReceiver == null) {
            Function2<Context, Intent, Unit> close = (context, closeIntent) -> {
                stopRunner(service, null);
                return Unit.INSTANCE;
            };
            data.closeReceiver = new AppEventReceiver(close, 3);
            ContextCompat.registerReceiver((Service) service, data.closeReceiver, new IntentFilter(ACTION_CLOSE), ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        ProcessKiller.killStaleProcesses();
        ProxyInstance.Profile profile = new ProxyInstance.Profile();
        profile.id = intent.getLongExtra(EXTRA_PROFILE_ID, 0L);
        profile.name = intent.getStringExtra(EXTRA_PROFILE_NAME);
        ProxyInstance proxy = new ProxyInstance(profile);
        data.proxy = proxy;
        try {
            proxy.start();
            data.state = ServiceState.Connected;
        } catch (IOException e) {
            if (service instanceof ProxyService) {
                new ServiceLambda(service, null, 0).invoke(e, null);
            } else {
                stopRunner(service, Utils.readableMessage(e));
            }
        }
    }

    public static void stopProcesses(ServiceHost service) {
        ProxyInstance proxy = service.getData().proxy;
        if (proxy != null) {
            proxy.stop();
        }
    }

    // On destroy: stop if still running, then close the binder (clients then read Idle).
    public static void destroy(ServiceHost service) {
        stopRunner(service, null);
        ServiceData data = service.getData();
        if (data.closeReceiver != null) {
            ((Service) service).unregisterReceiver(data.closeReceiver);
        }
        data.binder.close();
    }

    public static void stopRunner(ServiceHost service, String message) {
        ServiceData data = service.getData();
        if (data.state == ServiceState.Stopping || data.state == ServiceState.Stopped) {
            return;
        }
        data.state = ServiceState.Stopping;
        new ServiceLambda(service, null).invoke(GlobalScope.INSTANCE, null);
        data.state = ServiceState.Stopped;
        if (message != null) {
            Log.w("ServiceRunner", message);
        }
        ((Service) service).stopSelf();
    }
}
