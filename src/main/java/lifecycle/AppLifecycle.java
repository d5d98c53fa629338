package lifecycle;

/**
 * Hook that every screen calls from onStart; nothing in the app reads what it would record, so it does nothing.
 */
public final class AppLifecycle {
    public static void onActivityStarted() {
    }
}
