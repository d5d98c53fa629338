/*
 * A single Runnable that dispatches on kind to one of many small deferred actions, each casting
 * target to the type that action needs. Kind 0 is the per-second tick scheduled by TickTimer. Kind
 * 6, fixed by the two-argument constructor, saves a registration response into settings. Other
 * kinds touch views, menus, proxy sessions, channels, transports and sockets. Only callers keep
 * each kind paired with the right target type; a mismatch surfaces as a ClassCastException inside
 * run.
 */
package app.ads;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.activity.BaseActivity;
import app.call.CallStatus;
import app.call.Transport;
import app.channel.AddressSubchannel;
import app.channel.BackoffTask;
import app.channel.ChannelHolder;
import app.channel.ChannelImpl;
import app.channel.ChannelWrapper;
import app.channel.ClosableTask;
import app.channel.Connection;
import app.channel.ConnectionTask;
import app.channel.ExitTask;
import app.channel.Frame;
import app.channel.IdleHolder;
import app.channel.ManagedConnection;
import app.channel.ManagedTransport;
import app.channel.ReadyTask;
import app.channel.SubchannelHolder;
import app.channel.SubchannelRef;
import app.channel.TransportHolder;
import app.channel.WindowCounter;
import data.AppHelper;
import app.data.SettingsStore;
import app.drawable.AnimatedDrawable;
import app.io.Buffer;
import app.io.Sink;
import app.layout.ViewHolder;
import app.link.ChannelRef;
import app.list.ScrollFixRecyclerView;
import androidx.appcompat.view.menu.MenuBuilder;
import app.proxy.ProxyConnection;
import app.proxy.ProxyLogger;
import app.proxy.ProxySession;
import app.proxy.ProxyTarget;
import openvpn.ServiceStateHolder;
import app.refs.CleanupRef;
import app.refs.ReferenceCleaner;
import app.session.SessionMonitor;
import app.session.SessionState;
import app.session.WindowUpdate;
import app.sheet.SheetSlider;
import app.trace.Span;
import app.trace.Tracker;
import app.transport.ConnectionState;
import app.transport.FailureHandler;
import app.transport.SocketTask;

import com.ace.freevpn.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.gy.ht.models.RespRegister;
import com.gy.ht.models.ServerInfo;
import com.gy.ht.models.Update;
import com.gy.ovpn.Di;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.net.Socket;
import java.util.ArrayList;
import java.util.logging.Level;

public final class TaskRunner implements Runnable {

    /**
     * Selects which task body run() executes.
     */
    public final int kind;
    /**
     * Typed as Object; run casts it according to kind.
     */
    public final Object target;

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The store argument is not kept; only the response is stored as target.
     */
    public TaskRunner(SettingsStore store, RespRegister register) {
        this.kind = 6;
        this.target = register;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                TickTimer timer = (TickTimer) this.target;
                TickListener listener = (TickListener) timer.listener;
                if (listener != null) {
                    // Elapsed milliseconds since start() are truncated to whole seconds; for
                    // example, 2500 ms reports 2. A timer with no listener skips the tick
                    // entirely.
                    long elapsed = SystemClock.uptimeMillis() - timer.startTime;
                    listener.onTick(elapsed / 1000L);
                }
                return;
            }
            case 1: {
                LiveData data = (LiveData) this.target;
                Object value;
                // The pending value is LiveData's own; through its public API the current value is
                // read under the lock and delivered again outside it.
                synchronized (data) {
                    value = data.getValue();
                }
                ((MutableLiveData) data).setValue(value);
                return;
            }
            case 2: {
                TextInputLayout layout = (TextInputLayout) this.target;
                // Clicks the layout's end icon programmatically; jumpDrawablesToCurrentState then
                // skips the pressed-state animation so the icon shows its final look at once.
                View button = layout.findViewById(R.id.text_input_end_icon);
                button.performClick();
                button.jumpDrawablesToCurrentState();
                return;
            }
            case 3: {
                ReferenceCleaner cleaner = (ReferenceCleaner) this.target;
                // Priority 10 is a background priority. The loop blocks on the reference queue and
                // hands each cleared reference to the handler as message 1. On interrupt it restores
                // the flag and ends.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                while (true) {
                    cleaner.getClass();
                    try {
                        CleanupRef ref = (CleanupRef) ((ReferenceQueue) cleaner.queue).remove();
                        Message message = ((Handler) cleaner.handler).obtainMessage(1, ref);
                        message.sendToTarget();
                        cleaner.getClass();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 4: {
                SessionMonitor monitor = (SessionMonitor) this.target;
                // Only an active monitor is moved back to SessionState.Initial with an ERROR
                // status; an inactive one is left unchanged.
                if (monitor.isActive()) {
                    monitor.setState(SessionState.Initial, CallStatus.ERROR);
                }
                return;
            }
            case 5: {
                WindowDelegate delegate = (WindowDelegate) this.target;
                Window.Callback callback = delegate.callback;
                Menu menu = delegate.createMenu();
                // Item-change dispatch is paused while the menu is rebuilt so observers see one
                // update; the finally block resumes it even if a window callback throws.
                MenuBuilder builder = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                if (builder != null) {
                    builder.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // If the callback declines to create or to prepare the options panel menu, the
                    // menu is cleared again so no partial items remain.
                    if (!callback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) || !callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (builder != null) {
                        builder.startDispatchingItemsChanged();
                    }
                }
                return;
            }
            case 6: {
                RespRegister rs_express = (RespRegister) this.target;
                try {
                    // putString takes the key first, while putInt and putLong below take the value
                    // first and the key second. The first three writes share the outer try: if one
                    // of them throws, everything after it is skipped.
                    AppHelper.getSettings().putString("AACDC", rs_express.id);
                    AppHelper.getSettings().putString("ABDIN", rs_express.token);
                    AppHelper.getSettings().putString("ACUYT", rs_express.level);
                    ArrayList<ServerInfo> servers = rs_express.servers;
                    try {
                        // Copies servers into a new list before storing. A null servers list
                        // throws in addAll, and only this write is skipped.
                        ArrayList serversFilter = new ArrayList();
                        serversFilter.addAll(servers);
                        AppHelper.getSettings().putObjectList("KUGOG", serversFilter);
                    } catch (Exception e) {
                    }
                    int expire_time = rs_express.expire_time;
                    try {
                        // Each inner try lets the later writes go on when this one fails.
                        AppHelper.getSettings().putInt(expire_time, "BNDBTBDEE");
                    } catch (Exception e) {
                    }
                    // Only preload_mode 1 stores true; any other value stores false.
                    boolean isEnablePreload = rs_express.preload_mode == 1;
                    try {
                        AppHelper.getSettings().putBoolean("PLONINGP", isEnablePreload);
                    } catch (Exception e) {
                    }
                    // Registration time is stored in seconds since the epoch.
                    long pronTime = System.currentTimeMillis() / 1000L;
                    try {
                        AppHelper.getSettings().putLong(pronTime, "RUINGBUE");
                    } catch (Exception e) {
                    }
                    // Concatenating with "" stores tor_list's string form, which is "null" when
                    // the field is null. This write and the URL call below are unguarded, so a
                    // failure here skips what follows.
                    AppHelper.getSettings().putString("PONGU", "" + rs_express.tor_list);
                    Update updateInfo = rs_express.updateInfo;
                    try {
                        AppHelper.getSettings().putObject("BHBGE309", updateInfo);
                    } catch (Exception e) {
                    }
                    String st_server = rs_express.st_server;
                    String st_dlURL = rs_express.st_dlURL;
                    String st_ulURL = rs_express.st_ulURL;
                    String st_pingURL = rs_express.st_pingURL;
                    String st_getIpURL = rs_express.st_getIpURL;
                    AppHelper.setStServerUrls(st_server, st_dlURL, st_ulURL, st_pingURL, st_getIpURL);
                } catch (Exception e) {
                }
                return;
            }
            case 7: {
                BaseActivity activity = (BaseActivity) this.target;
                try {
                    Dialog dialog = activity.loadingDialog;
                    // Dismisses the activity's loading dialog only when it exists and is showing;
                    // any exception from the dismiss is ignored.
                    if (dialog != null && dialog.isShowing()) {
                        activity.loadingDialog.dismiss();
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 8: {
                ProxySession task = (ProxySession) this.target;
                // Acts only in state 2, moving it to 3. A screenState of 2 advances to 3 at the
                // same time.
                if (task.state == 2) {
                    task.state = 3;
                    if (task.screenState == 2) {
                        task.screenState = 3;
                    }
                    ProxyTarget connection = task.connection;
                    int code = task.currentPauseReason();
                    ((ProxyConnection) connection).pause(code);
                }
                return;
            }
            case 9: {
                ProxyConnection connection = (ProxyConnection) this.target;
                connection.connect("127.0.0.1", 2, Integer.toString(9050), false);
                // The entry is removed from the stored set only after connect returns; if connect
                // throws, the entry stays.
                SettingsStore.getInstance().removeFromSet(connection.entry);
                return;
            }
            case 10: {
                AnimatedDrawable drawable = (AnimatedDrawable) this.target;
                // Turns animation on, then invalidates so the drawable redraws in its new state.
                drawable.setAnimating(true);
                drawable.invalidateSelf();
                return;
            }
            case 11: {
                ScrollFixRecyclerView recyclerView = (ScrollFixRecyclerView) this.target;
                // 0 is RecyclerView's idle scroll state; the layout is reset after the state is
                // set.
                recyclerView.setScrollState(0);
                recyclerView.resetLayout();
                return;
            }
            case 12: {
                Di activity = (Di) this.target;
                ServiceStateHolder holder = activity.serviceStateHolder;
                // Disconnects through the service holder when one is set and logs a
                // RemoteException. The activity is then finished whether the holder is missing or
                // the disconnect failed with RemoteException.
                if (holder != null) {
                    try {
                        holder.disconnect(false);
                    } catch (RemoteException e) {
                        ProxyLogger.log(null, e);
                    }
                }
                activity.finish();
                return;
            }
            case 13: {
                SheetSlider slider = (SheetSlider) this.target;
                // pending is cleared whether or not the sheet's state is changed below.
                slider.pending = false;
                BottomSheetBehavior sheet = (BottomSheetBehavior) slider.sheet;
                // While the sheet is settling, it is sent on to the target state.
                if (sheet.getState() == BottomSheetBehavior.STATE_SETTLING) {
                    int state = slider.state;
                    sheet.setState(state);
                }
                return;
            }
            case 14: {
                ClosableTask task = (ClosableTask) this.target;
                try {
                    // Inside a tracker scope, an open connection gets its refCount raised by one
                    // and release() called; a closed connection is skipped.
                    Tracker.enter();
                    Span span;
                    try {
                        span = Tracker.current;
                        span.getClass();
                        ManagedConnection connection = task.connection;
                        if (!connection.isClosed()) {
                            connection.refCount += 1L;
                            connection.release();
                        }
                    } catch (Throwable t) {
                        try {
                            Span current = Tracker.current;
                            current.getClass();
                        } catch (Throwable t2) {
                            // A throwable from the work is rethrown after reading Tracker.current
                            // again, with any failure there attached as suppressed. The outer
                            // catch passes it to the task as a FailureHandler, so ClosableTask
                            // targets must also implement that type.
                            t.addSuppressed(t2);
                        }
                        throw t;
                    }
                    span.getClass();
                } catch (Throwable t) {
                    ((FailureHandler) task).handleFailure(t);
                }
                return;
            }
            case 15: {
                TransportHolder holder = (TransportHolder) this.target;
                holder.transport.shutdown();
                return;
            }
            case 16: {
                ChannelWrapper wrapper = (ChannelWrapper) this.target;
                wrapper.manager.refresh();
                return;
            }
            case 17: {
                SubchannelHolder holder = (SubchannelHolder) this.target;
                AddressSubchannel subchannel = (AddressSubchannel) holder.subchannel;
                ManagedTransport transport = subchannel.activeTransport;
                // Both transport references are cleared before the shutdown call, so the
                // subchannel no longer points at the transport being shut down. activeTransport
                // must be non-null here for the shutdown call to succeed.
                subchannel.pendingTransport = null;
                subchannel.activeTransport = null;
                transport.shutdown(CallStatus.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"));
                return;
            }
            case 18: {
                ChannelRef ref = (ChannelRef) this.target;
                ((ChannelImpl) ref.channel).exitIdle();
                return;
            }
            case 19: {
                IdleHolder holder = (IdleHolder) this.target;
                ChannelImpl channel = holder.channel;
                channel.resolver.refresh();
                // The resolver is refreshed first in every case; the load balancer is flushed only
                // when the channel reports having one.
                if (channel.hasLoadBalancer) {
                    channel.loadBalancer.flushLoadBalancer();
                }
                return;
            }
            case 20: {
                SubchannelRef ref = (SubchannelRef) this.target;
                AddressSubchannel subchannel = ref.subchannel;
                CallStatus status = ChannelImpl.SHUTDOWN_STATUS;
                // Shutdown runs as an ExitTask on the subchannel's own executor rather than on
                // this thread, using the channel-wide shutdown status.
                subchannel.executor.execute(new ExitTask(subchannel, status, 0));
                return;
            }
            case 21: {
                BackoffTask task = (BackoffTask) this.target;
                // The pending retry handle is cleared before the check; retry runs only once
                // backoff reports it is ready.
                task.pendingRetry = null;
                if (task.backoff.isReady()) {
                    task.retry();
                }
                return;
            }
            case 22: {
                ChannelHolder holder = (ChannelHolder) this.target;
                Transport transport = (Transport) holder.transport;
                transport.shutdownNow();
                return;
            }
            case 23: {
                Connection conn = (Connection) this.target;
                // The reader is flushed only while the connection is still open.
                if (!conn.closed) {
                    conn.reader.flush();
                }
                return;
            }
            case 24: {
                ConnectionTask task = (ConnectionTask) this.target;
                Connection conn = (Connection) task.holder.connection;
                Frame frame = task.frame;
                conn.handleFrame(frame);
                return;
            }
            case 25: {
                ReadyTask task = (ReadyTask) this.target;
                task.notifyReady();
                return;
            }
            case 26: {
                ViewHolder holder = (ViewHolder) this.target;
                ViewGroup viewGroup = holder.parent;
                // The parent is passed as both the receiver and the view made available for focus.
                viewGroup.focusableViewAvailable(viewGroup);
                return;
            }
            case 27: {
                SocketTask task = (SocketTask) this.target;
                // Three steps run in order: write buffered bytes, close the sink, close the
                // socket. Each step has its own try, so an IOException in one is reported to
                // state.fail and the later steps still run.
                ConnectionState state = task.state;
                try {
                    Sink sink2 = task.sink;
                    if (sink2 != null) {
                        Buffer buffer = task.buffer;
                        long byteCount = buffer.size;
                        // Only a positive size is written; for example, 0 buffered bytes skip the
                        // write, but the sink is still closed below.
                        if (byteCount > 0) {
                            sink2.write(buffer, byteCount);
                        }
                    }
                } catch (IOException entry) {
                    state.fail(entry);
                }
                try {
                    Sink sink = task.sink;
                    if (sink != null) {
                        sink.close();
                    }
                } catch (IOException entry) {
                    state.fail(entry);
                }
                try {
                    Socket socket = task.socket;
                    if (socket != null) {
                        socket.close();
                    }
                } catch (IOException entry) {
                    state.fail(entry);
                }
                return;
            }
            case 28: {
                WindowUpdate update = (WindowUpdate) this.target;
                long currentValue = update.currentValue;
                // Doubles the value; for example, 1024 becomes 2048. If doubling overflows to a
                // negative number, max keeps the current value instead.
                long newValue = Math.max(2L * currentValue, currentValue);
                WindowCounter counter = (WindowCounter) update.counter;
                // compareAndSet succeeds only if no other thread changed the counter since
                // currentValue was captured; after a lost race, nothing is written or logged.
                if (counter.value.compareAndSet(currentValue, newValue)) {
                    Level warning = Level.WARNING;
                    String format = "Increased {0} to {1}";
                    Object[] array = new Object[2];
                    String name = counter.name;
                    array[0] = name;
                    Long result = newValue;
                    array[1] = result;
                    // Logs at WARNING, with the counter name filling {0} and the new value filling
                    // {1}.
                    WindowCounter.LOGGER.log(warning, format, array);
                }
                return;
            }
            default: {
                // Any kind not listed above, including negatives and values above 28, lands here
                // and needs a ConnectionState. Its runnable is handed to the executor first; then,
                // under the lock, windowSize is raised to Integer.MAX_VALUE before flushLocked is
                // called.
                ConnectionState state = (ConnectionState) target;
                Runnable task = state.runnable;
                state.executor.execute(task);
                synchronized (state.lock) {
                    state.windowSize = Integer.MAX_VALUE;
                    state.flushLocked();
                }
                return;
            }
        }
    }
}
