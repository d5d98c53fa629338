// Stand-in for androidx.activity's R8-renamed lifecycle observer that hooks the back-invoked dispatcher.
package androidx.activity;

import androidx.fragment.app.e0_2;

public class h {
    public h(j0 dispatcher, e0_2 activity) {
    }
}
