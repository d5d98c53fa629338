// Stand-in for WorkManager's WorkerWrapper internals that R8 exposed (mWorkSpec, mWorkerResultFuture).
package work;

import androidx.work.impl.model.WorkSpec;

import futures.SettableFuture;

public class WorkerWrapper {
    public WorkSpec workSpec;
    public SettableFuture resultFuture;
}
