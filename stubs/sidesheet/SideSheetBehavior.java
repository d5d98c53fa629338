// Stand-in for Material's SideSheetBehavior internals that R8 exposed (viewRef, startSettling); the real class keeps them private.
package sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    public WeakReference viewRef = new WeakReference(null);

    public void startSettling(View child, boolean isReleasingView, int state) {
    }
}
