// Stand-in for an R8 string outline of ics-openvpn's Orbot status log text (merged into AppEventReceiver; no app path reaches it).
package app.strings;

public final class Strings {
    private Strings() {
    }

    public static String appendTo(StringBuilder text, String prefix) {
        return prefix + text;
    }
}
