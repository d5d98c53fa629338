/*
 * Service lifecycle states. ShadowsocksServiceStub sends the ordinal over binder, so reordering
 * them changes what clients read.
 */
package app.vpn.service;

public enum ServiceState {
    Idle,
    Connecting,
    Connected,
    Stopping,
    Stopped,
    ;
}
