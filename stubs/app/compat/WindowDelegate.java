// Stand-in for AppCompat's AppCompatDelegateImpl (its window and menu-closed hook are not public).
package app.compat;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

public class WindowDelegate {
    public Window window;

    public void onMenuClosed(MenuBuilder menu) {
    }
}
