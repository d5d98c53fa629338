// Stand-in for shadowsocks' ServiceNotification: the service's foreground notification (id 1), which registers its
// own traffic callback on the service's binder.
package app.vpn.service;

import kotlin.Lazy;

public class ServiceNotification {
    // The service (a ServiceHost) the notification belongs to.
    public Object service;
    public boolean callbackRegistered;
    // Lazy IShadowsocksServiceCallback and Lazy NotificationManager.
    public Lazy callback;
    public Lazy notificationManager;
}
