// Stand-in for Material's ViewOffsetHelper (package-private there), as app.appbar.behavior.ViewOffsetBehavior uses
// it: d = the view, a = its laid-out top, b = its laid-out left, c = the top and bottom offset, b() applies it.
package androidx.datastore.preferences.protobuf;

import android.view.View;

public final class j_2 {
    public Object d;
    public int a;
    public int b;
    public int c;

    public void b() {
        View view = (View) d;
        view.offsetTopAndBottom(c - (view.getTop() - a));
        view.offsetLeftAndRight(b - view.getLeft());
    }
}
