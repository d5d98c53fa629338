// Stand-in for shadowsocks' BaseService.Interface.stopRunner: stops a shadowsocks service with a message.
package runner;

import com.github.shadowsocks.bg.ProxyService;

import app.vpn.service.ServiceState;

public final class ServiceRunner {
    private ServiceRunner() {
    }

    public static void stopRunner(ProxyService service, String message) {
        service.getData().state = ServiceState.Stopped;
        service.stopSelf();
    }
}
