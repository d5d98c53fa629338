// Stand-in for WorkManager's Processor internals that R8 exposed (mLock, mOuterListeners, getWorkerWrapperUnsafe, cleanUpWorkerUnsafe, TAG).
package work;

import java.util.ArrayList;

public class WorkProcessor {
    public static final String TAG = "Processor";
    public final Object lock = new Object();
    public final ArrayList listeners = new ArrayList();

    public WorkerWrapper getWorkerWrapper(String workSpecId) {
        return null;
    }

    public void cleanUpWorker(String workSpecId) {
    }
}
