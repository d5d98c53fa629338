// Stand-in for the R8 outlines of AppHelper's API 26 NotificationChannel calls (R8 had filed them under an AdMob
// package); the original channel ids are not in the tree, so the ids below are this stand-in's own.
package app.ads2;

import android.app.NotificationChannel;

public final class NotificationChannels {
    // NotificationManager.IMPORTANCE_MIN, _LOW and _HIGH
    private static final int MIN = 1;
    private static final int LOW = 2;
    private static final int HIGH = 4;

    private NotificationChannels() {
    }

    /** Precedes each channel in the caller; nothing to do here. */
    public static void prepareChannel() {
    }

    public static NotificationChannel createProxyChannel(CharSequence name) {
        return new NotificationChannel("service-proxy", name, LOW);
    }

    public static NotificationChannel createTransproxyChannel(CharSequence name) {
        return new NotificationChannel("service-transproxy", name, LOW);
    }

    public static NotificationChannel createTransproxyChannel2(CharSequence name) {
        return new NotificationChannel("service-transproxy-2", name, LOW);
    }

    public static NotificationChannel createTransproxyChannel3(CharSequence name) {
        return new NotificationChannel("service-transproxy-3", name, LOW);
    }

    public static NotificationChannel createOtherChannel() {
        return new NotificationChannel("service-other", "service-other", LOW);
    }

    public static NotificationChannel createProxyChannel2(CharSequence name) {
        return new NotificationChannel("service-proxy-2", name, LOW);
    }

    /** The OpenVPN background channel. */
    public static NotificationChannel createBackgroundChannel(String name) {
        return new NotificationChannel("openvpn_bg", name, MIN);
    }

    /** The OpenVPN status channel. */
    public static NotificationChannel createStatusChannel(String name) {
        return new NotificationChannel("openvpn_newstat", name, LOW);
    }

    /** The OpenVPN user-request channel. */
    public static NotificationChannel createUserRequestChannel() {
        return new NotificationChannel("openvpn_userreq", "openvpn_userreq", HIGH);
    }

    /** The user-request channel's last setting before it is created; nothing to do here. */
    public static void configureUserRequestChannel(NotificationChannel channel) {
    }
}
