// Stand-in for WorkManager's WorkForegroundRunnable internals that R8 exposed (mFuture, mWorker).
package foreground;

import androidx.work.ListenableWorker;

import futures.SettableFuture;

public class ForegroundUpdater {
    public SettableFuture future;
    public ListenableWorker listenableWorker;
}
