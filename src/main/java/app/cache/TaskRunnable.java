/*
 * Runs one of several deferred actions chosen by kind, each taking three untyped arguments. Kind 0
 * allocates a new listen target on a SyncEngine, kind 1 starts emoji metadata loading on a given
 * thread pool, and kind 6 sets upload and download text through the binding held by arg1. Kind 7
 * waits for a worker's result and then notifies a WorkProcessor's listeners, while any unlisted
 * kind delivers an event to an async listener unless it is muted. The remaining kinds forward
 * their arguments to one call each, and every case relies on casts that fail only when run
 * executes.
 */
package app.cache;

import android.webkit.WebView;
import android.widget.TextView;

import com.gy.ht.ui.CR;
import com.vungle.ads.internal.load.d_2$a;
import com.vungle.ads.internal.protos.Sdk;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

import ads.AdResponse;
import androidx.work.impl.model.WorkGenerationalId;
import bindings.ConnectReportBinding;
import codec.Settings2;
import errors.EventException;
import androidx.work.impl.model.WorkSpecKt;
import ids.TargetIdGenerator;
import kotlin.jvm.internal.Intrinsics;
import com.google.common.util.concurrent.ListenableFuture;
import query.AsyncEventListener;
import query.Target;
import androidx.work.impl.ExecutionListener;
import work.WorkProcessor;
import work.WorkerWrapper;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * kind comes last here, whereas DispatchRunnable takes it as its first parameter.
     */
    public TaskRunnable(Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SyncEngine syncEngine = (SyncEngine) arg1;
                TargetAllocation allocation = (TargetAllocation) arg2;
                Target target = (Target) arg3;

                TargetIdGenerator generator = syncEngine.targetIdGenerator;
                // Ids advance in steps of two; for example, nextId 4 yields target 4 and leaves
                // nextId at 6.
                int targetId = generator.nextId;
                generator.nextId = targetId + 2;
                // The id and the new target data are written into the allocation object, which is
                // the only way results leave this case.
                allocation.targetId = targetId;
                // The new target data uses the index manager's current sequence number and the
                // LISTEN purpose, and is then added to the target cache.
                QueryData queryData = new QueryData(target, targetId, syncEngine.persistence.getIndexManager().getSequenceNumber(), QueryPurpose.LISTEN);
                allocation.queryData = queryData;
                syncEngine.targetCache.addTargetData(queryData);
                break;
            }
            case 1: {
                androidx.emoji2.text.BackgroundDefaultLoader initializeDataTask = (androidx.emoji2.text.BackgroundDefaultLoader) arg1;
                Settings2 initCompletionListener = (Settings2) arg2;
                ThreadPoolExecutor initThreadPoolExecutor = (ThreadPoolExecutor) arg3;

                try {
                    // When createDefault returns null, the exception thrown below is caught by the
                    // same handler as any other failure.
                    androidx.emoji2.text.FontRequestConfig config = androidx.emoji2.text.FontRequestConfig.createDefault(initializeDataTask.mContext);
                    if (config != null) {
                        androidx.emoji2.text.FontRequestMetadataLoader loader = (androidx.emoji2.text.FontRequestMetadataLoader) config.mMetadataLoader;
                        // The loader's executor is replaced while holding the loader's lock, so
                        // the load uses the pool passed in arg3.
                        synchronized (loader.mLock) {
                            loader.mExecutor = initThreadPoolExecutor;
                        }

                        ((androidx.emoji2.text.EmojiCompat.MetadataRepoLoader) config.mMetadataLoader).load(new androidx.emoji2.text.ExecutorShutdownCallback(initCompletionListener, initThreadPoolExecutor));
                    } else {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                } catch (Throwable t) {
                    // On any failure the listener is told and the pool is shut down here. On
                    // success, both are handed to the callback given to load instead.
                    initCompletionListener.onFailed(t);
                    initThreadPoolExecutor.shutdown();
                }

                break;
            }
            case 2: {
                // Cases 2 to 5 only cast their arguments and forward them to one static call each.
                com.vungle.ads.q.d(
                        (Sdk.SDKError.Reason) arg1, (String) arg2, (com.vungle.ads.internal.util.LogEntry) arg3
                );
                break;
            }
            case 3: {
                com.vungle.ads.internal.downloader.AssetDownloader downloader = (com.vungle.ads.internal.downloader.AssetDownloader) arg1;
                com.vungle.ads.internal.downloader.DownloadRequest info = (com.vungle.ads.internal.downloader.DownloadRequest) arg2;
                com.vungle.ads.internal.downloader.g_2 requestMetrics = (com.vungle.ads.internal.downloader.g_2) arg3;

                com.vungle.ads.internal.downloader.DownloadRequest.a(downloader, info, requestMetrics);
                break;
            }
            case 4: {
                com.vungle.ads.internal.load.d_2 loader = (com.vungle.ads.internal.load.d_2) arg1;
                AdResponse result = (AdResponse) arg2;
                com.vungle.ads.internal.network.Call call = (com.vungle.ads.internal.network.Call) arg3;

                d_2$a.b(loader, result, call);
                break;
            }
            case 5: {
                com.vungle.ads.internal.ui.VungleWebClient client = (com.vungle.ads.internal.ui.VungleWebClient) arg1;
                WebView webView = (WebView) arg2;
                String baseUrl = (String) arg3;

                com.vungle.ads.internal.ui.VungleWebClient.b(client, webView, baseUrl);
                break;
            }
            case 6: {
                CR connectReportActivity = (CR) arg1;
                String upload = (String) arg2;
                String download = (String) arg3;
                ConnectReportBinding binding = connectReportActivity.binding;
                // Binding is checked again before each use; a null binding raises the
                // uninitialized-property exception for "binding" rather than a
                // NullPointerException.
                if (binding != null) {
                    ((TextView) binding.uploadText).setText(upload);
                    ConnectReportBinding binding2 = connectReportActivity.binding;
                    if (binding2 != null) {
                        ((TextView) binding2.downloadText).setText(download);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 7: {
                // Blocks the running thread until the in-flight future completes.
                awaitAndReschedule();
                break;
            }
            default: {
                AsyncEventListener listener = (AsyncEventListener) arg1;
                Object event = arg2;
                EventException error = (EventException) arg3;

                // A muted listener drops the event; otherwise the event and error are passed to
                // its delegate.
                if (!listener.muted)
                    listener.delegate.onEvent(event, error);
                break;
            }
        }
    }

    /**
     * Waits for the worker's future, then, under the processor's lock, removes the worker if it is
     * still the one registered for its id, logs the outcome, and tells every listener whether the
     * work will be rescheduled.
     */
    private final void awaitAndReschedule() {
        WorkProcessor processor = (WorkProcessor) arg1;
        Future inFlight = (ListenableFuture) arg2;
        WorkerWrapper job = (WorkerWrapper) arg3;

        boolean workRescheduled = true;
        try {
            // If the wait is interrupted or the future failed, workRescheduled stays true, so
            // listeners are told the work should run again.
            workRescheduled = (Boolean) inFlight.get();
        } catch (InterruptedException | ExecutionException e) {
        }

        synchronized (processor.lock) {
            WorkGenerationalId id = WorkSpecKt.generationalId(job.workSpec);
            String workSpecId = id.getWorkSpecId();
            // The identity check stops an older job that finishes late from cleaning up a newer
            // wrapper registered under the same id.
            if (processor.getWorkerWrapper(workSpecId) == job)
                processor.cleanUpWorker(workSpecId);

            androidx.work.Logger instance = androidx.work.Logger.get();
            String className = WorkProcessor.class.getSimpleName();
            String tag = WorkProcessor.TAG;
            String log = className + " " + workSpecId + " executed; reschedule = " + workRescheduled;
            // Produces a message such as "WorkProcessor abc executed; reschedule = true" for work
            // spec id abc.
            instance.debug(tag, log);

            ArrayList arrayList = processor.listeners;
            int size = arrayList.size();
            // Every listener receives the same generational id and flag, in list order, while the
            // lock is still held.
            for (int i = 0; i < size; ++i)
                ((ExecutionListener) arrayList.get(i)).onExecuted(id, workRescheduled);
        }
    }
}
