// Stand-in for shadowsocks' BaseService.Data: the runtime data of one shadowsocks service (state, running proxy,
// foreground notification, close receiver, binder).
package core;

import app.vpn.service.ProxyInstance;
import app.vpn.service.ServiceNotification;
import app.vpn.service.ServiceState;
import app.vpn.service.ShadowsocksServiceStub;

public final class ServiceData {
    public ServiceState state = ServiceState.Idle;
    public ProxyInstance proxy;
    public ServiceNotification notification;
    // The receiver of the service's close broadcast.
    public android.content.BroadcastReceiver closeReceiver;
    public final ShadowsocksServiceStub binder = new ShadowsocksServiceStub(this);
}
