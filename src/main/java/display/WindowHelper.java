package display;

import android.view.Window;

public final class WindowHelper {
    public static void apply(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
