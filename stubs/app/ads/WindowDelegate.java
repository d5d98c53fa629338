// Stand-in for AppCompat's package-private ToolbarActionBar, whose menu-invalidator runnable was merged into TaskRunner (no app path reaches it).
package app.ads;

import android.view.Menu;
import android.view.Window;

public class WindowDelegate {
    public Window.Callback callback;

    public Menu createMenu() {
        return null;
    }
}
