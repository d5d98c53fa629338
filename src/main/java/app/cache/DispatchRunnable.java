/*
 * The constructor stores an integer selector and two untyped arguments, and run casts those
 * arguments to whatever types the selected case needs. The cases cover view-reference and target
 * bookkeeping for a SyncEngine, stream header and close logging, restarting network streams after
 * a reachability change (enqueued as kind 15 by CursorHandler), semaphore and serial-executor
 * completion hooks, work-manager listener notifications, toasts, and pane visibility. A kind that
 * does not match its argument types surfaces only as a ClassCastException when run executes. Any
 * kind not listed, negative values included, reaches the default pane-hiding branch.
 */
package app.cache;

import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.ace.freevpn.R;
import com.github.shadowsocks.bg.Ms;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.ts.ui.St;
import com.vungle.ads.internal.load.c_2$b;
import com.vungle.ads.internal.load.d_2$a;

import adsupport.AdCallback;
import ads.Advertisement;
import data.AppHelper;
import app.data.ReferenceSet;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkGenerationalId;
import async.DelayedExecutor;
import async.ExponentialBackoff;
import async.TaskExecutor;
import callbacks.ResultCallback;
import checks.Assert;
import app.collection.SortedSet;
import collection.SetIterator;
import components.ComponentHolder;
import db.WebBridge;
import delivery.TransportHolder;
import enums.LogLevels;
import androidx.room.TransactionExecutor;
import androidx.core.content.res.ResourcesCompat;
import foreground.ForegroundUpdater;
import functions.Callback;
import futures.Cancelled;
import futures.SettableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import model.DocumentKey;
import model.SnapshotVersion;
import picker.ChangeListener;
import remote.BackoffTask;
import remote.HeaderNames;
import remote.NetworkStatus;
import remote.OnlineStateTracker;
import remote.RemoteStore;
import remote.Stream;
import remote.StreamState;
import reporting.ParamsReporter;
import reports.ReportManager;
import rpc.KeyChars;
import rpc.Marshaller;
import rpc.Metadata;
import rpc.MetadataKey;
import rpc.Status;
import sending.ReportSender;
import tracking.IdTracker;
import transport.TransportContext;
import transport.TransportRuntime;
import transportapi.Priority;
import de.blinkt.openvpn.VpnProfile;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.StartStopToken;
import work.WorkProcessor;
import work.WorkerWrapper;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

/** Runs one of several deferred actions, chosen by {@code kind}, on two arguments. */
public final class DispatchRunnable implements Runnable {
    /**
     * Fixed at construction, so one instance performs the same action every time run is called.
     */
    public final int kind;
    /**
     * The type and meaning of arg1 and arg2 depend on kind; the casts at the top of each case show
     * what each one expects.
     */
    public final Object arg1;
    public final Object arg2;

    public DispatchRunnable(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SyncEngine syncEngine = (SyncEngine) arg1;
                com.google.protobuf.ByteString invalidation = (com.google.protobuf.ByteString) arg2;

                // The ByteString from arg2 is written to the engine's protoSink with no other
                // processing.
                syncEngine.protoSink.write(invalidation);
                break;
            }
            // Applies a batch of per-target view changes. Each added key gains a (key, targetId)
            // reference, each removed key is reported to the index manager and then loses its
            // reference, and changes not served from cache refresh the target's stored data.
            case 1: {
                SyncEngine syncEngine = (SyncEngine) arg1;
                ArrayList changes = (ArrayList) arg2;

                SparseArray queryDataByTarget = syncEngine.queryDataByTarget;
                ReferenceSet viewCache = syncEngine.viewReferences;
                Iterator it = changes.iterator();
                while (it.hasNext()) {
                    ViewChanges change = (ViewChanges) it.next();
                    int targetId = change.targetId;
                    SortedSet added = change.added;
                    viewCache.getClass();
                    Iterator addedIterator = added.iterator();
                    while (true) {
                        SetIterator keys = (SetIterator) addedIterator;
                        if (!((Iterator) keys.delegate).hasNext()) {
                            break;
                        }
                        DocumentKey key = (DocumentKey) keys.next();
                        DocumentReference reference = new DocumentReference(key, targetId);
                        // insert's result is stored back into each field, and both orderings
                        // receive the same reference so that lookups by key and lookups by target
                        // agree.
                        viewCache.byKey = ((SortedSet) viewCache.byKey).insert(reference);
                        viewCache.byTarget = ((SortedSet) viewCache.byTarget).insert(reference);
                    }
                    SortedSet removed = change.removed;
                    Iterator removedIterator = removed.iterator();
                    while (true) {
                        SetIterator keys = (SetIterator) removedIterator;
                        if (!((Iterator) keys.delegate).hasNext()) {
                            break;
                        }
                        DocumentKey key = (DocumentKey) keys.next();
                        // Removed keys are reported to the index manager in a separate pass before
                        // the loop below drops their references, so every key is reported while
                        // its reference for this target still exists.
                        syncEngine.persistence.getIndexManager().onTargetRemoved(key);
                    }
                    Iterator unlinkIterator = removed.iterator();
                    while (true) {
                        SetIterator keys = (SetIterator) unlinkIterator;
                        if (!((Iterator) keys.delegate).hasNext()) {
                            break;
                        }
                        DocumentKey key = (DocumentKey) keys.next();
                        // Builds a (key, targetId) reference that matches the pair added earlier
                        // for this key, and removes it from both orderings.
                        DocumentReference reference = new DocumentReference(key, targetId);
                        viewCache.byKey = ((SortedSet) viewCache.byKey).remove(reference);
                        viewCache.byTarget = ((SortedSet) viewCache.byTarget).remove(reference);
                    }

                    // Only changes that did not come from the cache touch the stored target data;
                    // cached results leave it unchanged.
                    if (!change.fromCache) {
                        QueryData queryData = (QueryData) queryDataByTarget.get(targetId);
                        // The target must already be registered in queryDataByTarget; an unknown
                        // id here is treated as a broken invariant.
                        Assert.check(queryData != null, "Can't set limbo-free snapshot version for unknown target: %s", targetId);
                        SnapshotVersion lastLimboFreeSnapshotVersion = queryData.snapshotVersion;
                        // Copies every other field unchanged and passes the current
                        // snapshotVersion in both version positions; for example, a target at
                        // version v ends up with v in both.
                        QueryData newQueryData = new QueryData(queryData.target, queryData.targetId, queryData.sequenceNumber, queryData.purpose, lastLimboFreeSnapshotVersion, lastLimboFreeSnapshotVersion, queryData.resumeToken, queryData.expectedCount);
                        queryDataByTarget.put(targetId, newQueryData);
                        // The in-memory entry is always replaced, but the target cache is written
                        // only when shouldPersist accepts the old and new data.
                        if (SyncEngine.shouldPersist(queryData, newQueryData, null)) {
                            syncEngine.targetCache.putTargetData(newQueryData);
                        }
                    }
                }
                break;
            }
            case 2: {
                ParamsReporter reporter = (ParamsReporter) arg1;
                HashMap params = (HashMap) arg2;

                ParamsReporter.report(reporter, params);
                break;
            }
            case 3: {
                androidx.activity.ComponentActivity fragment = (androidx.activity.ComponentActivity) arg1;
                androidx.activity.OnBackPressedDispatcher matchedBackCallback = (androidx.activity.OnBackPressedDispatcher) arg2;

                // Registers an observer on the activity's lifecycle that is built from both the
                // dispatcher and the activity.
                fragment.getLifecycle().addObserver(new androidx.activity.BackInvokerObserver(matchedBackCallback, fragment));
                break;
            }
            case 4: {
                IdTracker tracker = (IdTracker) arg1;
                String cid = (String) arg2;

                // Cases 4 to 10 and 12 only cast their two arguments and pass them to a single
                // call, so their behaviour lives entirely in the called methods.
                IdTracker.track(tracker, cid);
                break;
            }
            case 5: {
                com.vungle.ads.z_2 ad = (com.vungle.ads.z_2) arg1;
                AdCallback callback = (AdCallback) arg2;

                com.vungle.ads.internal.q.a(ad, callback);
                break;
            }
            case 6: {
                com.vungle.ads.internal.load.c_2 loader = (com.vungle.ads.internal.load.c_2) arg1;
                Advertisement advertisement = (Advertisement) arg2;

                c_2$b.b(loader, advertisement);
                break;
            }
            case 7: {
                com.vungle.ads.internal.load.d_2 loader = (com.vungle.ads.internal.load.d_2) arg1;
                Throwable error = (Throwable) arg2;

                d_2$a.a(loader, error);
                break;
            }
            case 8: {
                com.vungle.ads.internal.platform.a_2 platform = (com.vungle.ads.internal.platform.a_2) arg1;
                ResultCallback resultCallback = (ResultCallback) arg2;

                com.vungle.ads.internal.platform.a_2.b(platform, resultCallback);
                break;
            }
            case 9: {
                com.vungle.ads.internal.ui.VungleWebClient client = (com.vungle.ads.internal.ui.VungleWebClient) arg1;
                String url = (String) arg2;

                com.vungle.ads.internal.ui.VungleWebClient.k(client, url);
                break;
            }
            case 10: {
                String action = (String) arg1;
                Callback callback = (Callback) arg2;

                com.vungle.ads.internal.util.h.a(action, callback);
                break;
            }
            case 11: {
                ReportManager manager = (ReportManager) arg1;
                String key = (String) arg2;

                // Records Boolean.FALSE for the key given in arg2.
                manager.setValue(key, Boolean.FALSE);
                break;
            }
            case 12: {
                WebView webView = (WebView) arg1;
                WebBridge.Loader handler = (WebBridge.Loader) arg2;

                WebBridge.Loader.load(webView, handler);
                break;
            }
            case 13: {
                ComponentHolder holder = (ComponentHolder) arg1;
                Metadata headers = (Metadata) arg2;
                // The stream whose headers are logged is read from the holder's target field; it
                // is not passed in directly.
                Stream stream = (Stream) holder.target;

                HashMap<String, String> headerMap = new HashMap<String, String>();

                Set keySet;
                // With no headers, the shared empty set is used and nothing is allocated.
                // Otherwise each key's bytes become a String with one char per byte (high byte
                // zero), and the strings are gathered into a read-only set, so repeated keys
                // appear only once.
                if (headers.size == 0)
                    keySet = Collections.emptySet();
                else {
                    HashSet hashSet = new HashSet(headers.size);
                    for (int i = 0; i < headers.size; ++i)
                        hashSet.add(new String(headers.keyBytes(i), 0));
                    keySet = Collections.unmodifiableSet(hashSet);
                }

                String name;
                for (Iterator iterator = keySet.iterator(); iterator.hasNext(); ) {
                    name = (String) iterator.next();
                    // Only whitelisted names are copied. Lowercasing with Locale.ENGLISH makes the
                    // lookup independent of the device locale, so "X-Id" is always checked as
                    // "x-id".
                    if (HeaderNames.WHITELIST.contains(name.toLowerCase(Locale.ENGLISH))) {
                        Marshaller marshaller = Metadata.ASCII_MARSHALLER;
                        BitSet allowedChars = KeyChars.ALLOWED;
                        // An ASCII-marshalled key for the name makes get return that header's
                        // value as a String.
                        MetadataKey metadataKey = new MetadataKey(name, marshaller);
                        headerMap.put(name, (String) headers.get(metadataKey));
                    }
                }
                // Nothing is logged when no whitelisted header arrived.
                if (!headerMap.isEmpty()) {
                    // The %x placeholder prints the stream's identity hash in hex, so log lines
                    // from the same stream instance can be matched.
                    AppHelper.log(1, stream.getClass().getSimpleName(), "(%x) Stream received headers: %s", Integer.valueOf(System.identityHashCode(stream)), headerMap);
                    break;
                }
                break;
            }
            case 14: {
                ComponentHolder holder = (ComponentHolder) arg1;
                Status status = (Status) arg2;

                Stream stream = (Stream) holder.target;
                // OK and non-OK statuses are logged at different levels, and only the non-OK
                // message includes the status.
                if (status.isOk()) {
                    int identityHashCode = System.identityHashCode(stream);
                    AppHelper.log(1, stream.getClass().getSimpleName(), "(%x) Stream closed.", Integer.valueOf(identityHashCode));
                } else {
                    AppHelper.log(2, stream.getClass().getSimpleName(), "(%x) Stream closed with status: %s.", Integer.valueOf(System.identityHashCode(stream)), status);
                }
                // Handling a server close requires a started stream. The close always passes
                // StreamState.Error together with the server status, even when that status is OK.
                Assert.check(stream.isStarted(), "Can't handle server close on non-started stream!");
                stream.close(StreamState.Error, status);
                break;
            }
            case 15: {
                RemoteStore remoteStore = (RemoteStore) arg1;
                NetworkStatus networkStatus = (NetworkStatus) arg2;

                // Nothing happens when the new status already agrees with the tracker, meaning
                // REACHABLE while its state matches 2 under LogLevels.same, or UNREACHABLE while
                // it matches 3. Any other combination restarts the streams, but only if the
                // network is enabled.
                OnlineStateTracker remoteStoreCallback = (OnlineStateTracker) remoteStore.callback;
                if (!networkStatus.equals(NetworkStatus.REACHABLE) || !LogLevels.same(remoteStoreCallback.state, 2)) {
                    if (!networkStatus.equals(NetworkStatus.UNREACHABLE) || !LogLevels.same(remoteStoreCallback.state, 3)) {
                        if (remoteStore.networkEnabled) {
                            AppHelper.log(1, "RemoteStore", "Restarting streams for network reachability change.");
                            remoteStore.restartNetwork();
                        }
                    }
                }
                break;
            }
            case 16: {
                ResourcesCompat.FontCallback fontCallback = (ResourcesCompat.FontCallback) arg1;
                Typeface typeface = (Typeface) arg2;

                fontCallback.onFontRetrieved(typeface);
                break;
            }
            case 17: {
                TaskCompletionSource taskSource = (TaskCompletionSource) arg1;
                Callable call = (Callable) arg2;
                try {
                    // The callable's value completes the task. On failure the exception is set on
                    // the task and is also rethrown, wrapped in RuntimeException, on the thread
                    // running this.
                    taskSource.setResult(call.call());
                } catch (Exception e) {
                    taskSource.setException(e);
                    throw new RuntimeException(e);
                }
                break;
            }
            case 18: {
                DelayedExecutor executor = (DelayedExecutor) arg1;
                Runnable runnable = (Runnable) arg2;

                executor.getClass();
                // One permit is released on the executor's semaphore after the runnable returns.
                runnable.run();
                executor.semaphore.release();
                break;
            }
            case 19: {
                ExponentialBackoff backoff = (ExponentialBackoff) arg1;
                BackoffTask task = (BackoffTask) arg2;

                backoff.getClass();
                // The attempt time is recorded in milliseconds since the epoch before the task
                // runs, so it marks when the attempt started, not when it ended.
                backoff.lastAttemptTime = new Date().getTime();
                task.run();
                break;
            }
            case 20: {
                TaskExecutor asyncQueue = (TaskExecutor) arg1;
                Runnable runnable = (Runnable) arg2;

                asyncQueue.getClass();
                // Same pattern as case 18, applied to a TaskExecutor: run the task, then release
                // one permit on its semaphore.
                runnable.run();
                asyncQueue.semaphore.release();
                break;
            }
            case 21: {
                TransactionExecutor asyncSerialQueue = (TransactionExecutor) arg1;
                Runnable runnable = (Runnable) arg2;

                asyncSerialQueue.getClass();
                try {
                    runnable.run();
                } finally {
                    // Because of finally, scheduleNext is reached even when the runnable throws,
                    // and the exception still propagates after it.
                    asyncSerialQueue.scheduleNext();
                }
                break;
            }
            case 22: {
                Ms service = (Ms) arg1;
                String msg = (String) arg2;

                // A toast still held from an earlier call is cancelled first, so the new message
                // replaces it instead of waiting behind it.
                Toast toast = service.toast;
                if (toast != null) {
                    toast.cancel();
                }

                Locale locale = Locale.getDefault();
                VpnProfile profile = service.profile;
                String label = profile != null ? profile.label : null;
                // The message is formatted as "label - message" in the default locale. With no
                // profile the label is null and String.format renders it as "null", for example
                // "null - Connected".
                String message = String.format(locale, "%s - %s", label, msg);
                Toast toastMsg = Toast.makeText(service.getBaseContext(), message, Toast.LENGTH_SHORT);
                // The new toast is kept on the service so the next call can cancel it.
                service.toast = toastMsg;
                if (toastMsg != null) {
                    toastMsg.show();
                }

                break;
            }
            case 23: {
                ReportSender instance = (ReportSender) arg1;
                CountDownLatch latch = (CountDownLatch) arg2;

                try {
                    TransportHolder storeHelper = instance.transportHolder;
                    Priority priority = Priority.HIGHEST;
                    // The holder's transport context is copied with priority HIGHEST, and that
                    // context is handed to the runtime's uploader.
                    TransportContext context = ((TransportContext) storeHelper.context).withPriority(priority);
                    TransportRuntime.getInstance().uploader.upload(context, 1);
                } catch (Exception e) {
                }
                // Any exception from the upload is swallowed above, so the latch is counted down
                // in every case and a thread waiting on it is released.
                latch.countDown();
                break;
            }
            case 24: {
                WorkProcessor workManagerImpl = (WorkProcessor) arg1;
                WorkGenerationalId id = (WorkGenerationalId) arg2;

                // Listeners are notified while the processor's lock is held, each receiving this
                // id with rescheduled set to false.
                synchronized (workManagerImpl.lock) {
                    ArrayList arrayList = workManagerImpl.listeners;
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++)
                        ((ExecutionListener) arrayList.get(i)).onExecuted(id, false);
                }
                break;
            }
            case 25: {
                WorkerWrapper workerWrapper = (WorkerWrapper) arg1;
                Future nestedFuture = (ListenableFuture) arg2;

                // If the wrapper's result future has been cancelled, the nested future is
                // cancelled as well, with interruption allowed; otherwise it is left running.
                if (workerWrapper.resultFuture.value instanceof Cancelled)
                    nestedFuture.cancel(true);
                break;
            }
            case 26: {
                // The wrapper's directory field is used as a ReferenceSet here, and the work for
                // the token is stopped with the timeout stop reason.
                DiskLruCacheWrapper wrapper = (DiskLruCacheWrapper) arg1;
                StartStopToken startStopToken = (StartStopToken) arg2;

                ((ReferenceSet) wrapper.directory).stopWork(startStopToken, WorkInfo.STOP_REASON_TIMEOUT);
                break;
            }
            case 27: {
                List listenersList = (List) arg1;
                com.takisoft.datetimepicker.widget.ValuePicker picker = (com.takisoft.datetimepicker.widget.ValuePicker) arg2;

                Iterator iterator = listenersList.iterator();
                while (iterator.hasNext()) {
                    ChangeListener listener = (ChangeListener) iterator.next();
                    // Every listener receives the same current picker value, in list order.
                    listener.onChanged(picker.value);
                }
                break;
            }
            case 28: {
                ForegroundUpdater worker = (ForegroundUpdater) arg1;
                SettableFuture future = (SettableFuture) arg2;

                // When the worker's own future has not been cancelled, the result future is tied
                // to the worker's foreground-info future; otherwise the result future is cancelled
                // too.
                if (!(worker.future.value instanceof Cancelled)) {
                    future.setFuture(worker.listenableWorker.getForegroundInfoAsync());
                } else {
                    future.cancel(true);
                }
                break;
            }
            default: {
                // The letter checks are case-sensitive. For example, "DP" hides only ulArea, an
                // empty string hides all three panes, and "d" does not keep dlArea visible.
                St stActivity = (St) arg1;
                String pane2show = (String) arg2;

                // hide every pane whose letter is missing from the string
                if (!pane2show.contains("D")) {
                    View pn = stActivity.findViewById(R.id.dlArea);
                    // A view that the layout does not contain is skipped rather than failing.
                    if (pn != null) {
                        pn.setVisibility(View.GONE);
                    }
                }
                if (!pane2show.contains("U")) {
                    View pn = stActivity.findViewById(R.id.ulArea);
                    if (pn != null) {
                        pn.setVisibility(View.GONE);
                    }
                }
                if (!pane2show.contains("P")) {
                    View pn = stActivity.findViewById(R.id.pingArea);
                    if (pn != null) {
                        pn.setVisibility(View.GONE);
                    }
                }

                break;
            }
        }
    }
}
