package app.activity;

/**
 * Connection state for VPN connection handling.
 * Exposes three values: CONNECTING, CONNECTED, DISCONNECTED
 */
public enum ConnectionState {
    /**
     * Declaration order fixes ordinal(): CONNECTING 0, CONNECTED 1, DISCONNECTED 2.
     */
    CONNECTING,
    CONNECTED,
    DISCONNECTED
}
