// Stand-in for Material's ViewOffsetHelper (package-private there), as app.appbar.behavior.ViewOffsetBehavior uses
// it: view, its laid-out top and left, the top and bottom offset, and updateOffsets() that applies it.
package app.appbar.behavior;

import android.view.View;

public final class ViewOffsetHelper {
    public Object view;
    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;

    public void updateOffsets() {
        View view = (View) this.view;
        view.offsetTopAndBottom(offsetTop - (view.getTop() - layoutTop));
        view.offsetLeftAndRight(layoutLeft - view.getLeft());
    }
}
