// Stand-in for Material's SideSheetBehavior internals that R8 exposed (p is viewRef, u is startSettling); the real class keeps them private.
package sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    public WeakReference p = new WeakReference(null);

    public void u(View child, boolean isReleasingView, int state) {
    }
}
