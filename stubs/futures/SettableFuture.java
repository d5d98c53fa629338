// Stand-in for WorkManager's futures.SettableFuture as R8 exposed it (value is AbstractFuture's result slot).
package futures;

import com.google.common.util.concurrent.ListenableFuture;

public class SettableFuture {
    public volatile Object value;

    public boolean setFuture(ListenableFuture future) {
        return false;
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }
}
