/*
 * Adapts one wrapped object, held in target, to the callback and factory interfaces the app needs,
 * with kind recording which constructor built the instance and choosing the toString format. Each
 * constructor fixes the type of target, and each method casts target to the type it expects, so a
 * method works only on a store built for it. The preference methods need an EncryptedPreferences,
 * readCachedSettings a settings File, encode an ArrayPool, and query and close a
 * ContentProviderClient. The preference writers hash the key, stringify and encrypt the value, and
 * store it as a string; lists are joined with a fixed separator and objects go through Gson, and
 * the readers reverse those steps. getInstance lazily builds one shared store that holds a HashSet
 * of subscribers.
 */
package app.data;

import app.ads.TaskRunner;
import data.AppHelper;
import app.ads2.AppEventReceiver;
import app.cache.BuildOverlayTask;
import app.cache.BuildTaskRunner;
import app.cache.QueryCache;
import app.codec.Encoder;
import app.codec.Options;
import app.compat.ExecutorUtils;
import app.compat.WindowDelegate;
import app.crash.ReportManager;
import app.crash.StreamUtils;
import app.crash.persistence.FileStore;
import app.crash.settings.SettingsData;
import app.engine.Engine;
import app.engine.EngineConfig;
import app.proxy.ProxyClient;
import app.factory.ObjectFactory;
import app.fetch.AssetFileFetcher;
import app.fetch.DataFetcher;
import app.fonts.Listener;
import app.fragment.FragmentHost;
import app.fragment.HostFragment;
import app.http.HeadersBuilder;
import app.inject.Provider;
import androidx.core.util.Pools;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;
import app.loader.AssetLoader;
import app.loader.FetcherFactory;
import app.loader.Loader;
import app.loader.MultiLoaderFactory;
import app.loader.Resolver;
import delegates.LruDelegate;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import app.observe.Observer;
import app.pool.Pooled;
import profiles.ServerConfig;
import app.proto.value.ApiHelper;
import app.recycle.ArrayPool;
import app.activity.BaseActivity;
import app.secure.prefs.EncryptedPreferences;
import app.serial.Descriptor;
import app.serial.json.DescriptorCacheKey;
import net.ellazo.ServerCallback;
import app.session.SessionEvent;
import app.sessions.SessionCallbacks;
import app.source.Source;
import codec.Settings2;
import app.transport.Encoding;
import app.transport.Event;
import app.transport.Priority;
import app.transport.TransportFactory;
import app.transport.impl.TransportFactoryImpl;
import toast.ToastHelper;
import app.util.CollectionUtils;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.impl.WorkDatabase_Impl;

import com.ace.freevpn.R;
import com.github.shadowsocks.MyApp;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.gy.ht.models.RespRegister;
import com.gy.ht.models.ServerInfo;
import com.gy.ht.ui.Ho;
import com.gy.ht.ui.Sl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.zip.CRC32;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsStore implements QueryCache, OnApplyWindowInsetsListener, SuccessContinuation, ObjectFactory, MenuPresenter.Callback, Callback, ServerCallback, FetcherFactory, Resolver, Encoder, Listener, Observer, FragmentHost {

    /**
     * Shared store built by getInstance; null until the first call.
     */
    public static SettingsStore instance;
    /**
     * Set once by each constructor and never changed; toString switches on it, 23 for header pairs
     * and 28 for a fragment host.
     */
    public final int kind;
    /**
     * The wrapped object every method works through; its runtime type depends on the constructor
     * used, so calling a method meant for another kind fails with ClassCastException at the cast.
     */
    public Object target;
    // Kind 16: the same EncryptedPreferences as target, under the names other files read it by.
    public Object prefs;
    public Object preferences;

    /**
     * Leaves target null, so the caller must assign it before use, as getInstance does.
     */
    public SettingsStore(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * The first call builds a kind-12 store whose target is an empty HashSet of subscribers,
     * creates an AppEventReceiver over it, and only then publishes it in instance; later calls
     * return that same object.
     */
    public static SettingsStore getInstance() {
        if (instance == null) {
            SettingsStore store = new SettingsStore(12, false);
            store.target = new HashSet<>();
            new AppEventReceiver(store, 2);
            instance = store;
        }
        return instance;
    }

    /**
     * Returns the parsed settings file named by target, or null when the file is absent or cannot
     * be read or parsed.
     */
    public JSONObject readCachedSettings() {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream fileInputStream = null;
        try {
            File settingsFile = (File) this.target;
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                return null;
            }
            fileInputStream = new FileInputStream(settingsFile);
            String content = StreamUtils.readFully(fileInputStream);
            // Content that is not valid JSON makes the JSONObject constructor throw JSONException,
            // which the catch below turns into a logged null.
            return new JSONObject(content);
        } catch (Exception exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", exception);
            return null;
        } finally {
            // Runs on every exit, including the missing-file return where fileInputStream is still
            // null.
            StreamUtils.closeQuietly(fileInputStream, "Error while closing settings cache file.");
        }
    }

    /**
     * Clears payload and listener before the object goes back on the deque, so a pooled object
     * holds no references from its last use.
     */
    public synchronized void recycle(Pooled pooled) {
        pooled.payload = null;
        pooled.listener = null;
        ((ArrayDeque) this.target).offer(pooled);
    }

    // The status receiver that getInstance builds is never registered, so the last removal has nothing to release.
    public synchronized void removeSubscriber(ProxyClient subscriber) {
        ((HashSet) this.target).remove(subscriber);
    }

    // removeSubscriber under the name other files call.
    public void removeFromSet(Object subscriber) {
        this.removeSubscriber((ProxyClient) subscriber);
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        ((WindowDelegate) this.target).onMenuClosed(menu);
    }

    /**
     * Builds a new Engine on every call from the source and pool held by the EngineConfig in
     * target.
     */
    @Override
    public Object create() {
        EngineConfig config = (EngineConfig) this.target;
        return new Engine((Source) config.source, (Pools.Pool) config.pool);
    }

    /**
     * Hides the dialog, then either falls back to the default server when the DEFAULTSERVER
     * preference is set or shows the disconnected state with a no-server toast.
     */
    @Override  // ServerCallback
    public void onComplete() {
        Ho activity = (Ho) this.target;
        activity.hideDialogDelayed();
        boolean useDefaultServer = false;
        try {
            // Any failure while reading the flag leaves useDefaultServer false.
            useDefaultServer = ((EncryptedPreferences) AppHelper.getSettings().target).getBoolean("DEFAULTSERVER", false);
        } catch (Exception ignored) {
        }
        if (useDefaultServer) {
            try {
                // If ensureServerConfig throws, control falls through to the disconnected state
                // below, the same as when the flag is off.
                activity.ensureServerConfig();
                return;
            } catch (Exception ignored) {
            }
        }
        activity.showDisconnectedState();
        ToastHelper.show(activity.current, R.string.no_server_data);
    }

    /**
     * A null client, which acquireUnstableContentProviderClient returns when no provider matches
     * the uri, makes this a no-op.
     */
    @Override
    public void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient != null) {
            // The checks run in order, AutoCloseable, then ExecutorService, then release(), so a
            // client that is AutoCloseable is closed and never released.
            if (contentProviderClient instanceof AutoCloseable) {
                try {
                    ((AutoCloseable) contentProviderClient).close();
                } catch (Exception exception) {
                    // rethrow never returns; the throw keyword only gives this line a value type,
                    // and the original exception escapes unwrapped.
                    throw rethrow(exception);
                }
                return;
            }
            if (contentProviderClient instanceof ExecutorService) {
                ExecutorUtils.shutdown((ExecutorService) contentProviderClient);
                return;
            }
            contentProviderClient.release();
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // CoordinatorLayout's own insets listener, whose setWindowInsets is not public: the insets
        // reach it by dispatch to the layout.
        return ViewCompat.dispatchApplyWindowInsets((CoordinatorLayout) this.target, insets);
    }

    /**
     * Ignored once the activity's current is null; otherwise it merges serverInfo into the stored
     * API config, saves it, and connects to the stored server.
     */
    @Override  // ServerCallback
    public void onServerInfo(ServerInfo serverInfo) {
        Ho activity = (Ho) this.target;
        if (activity.current == null) {
            return;
        }
        MyApp myApp = app.ads2.AppHelper.app;
        ServerConfig apiConfig = AppHelper.loadApiConfig();
        // With no saved config, a fresh one of type 1 named Auto receives the server info.
        if (apiConfig == null) {
            apiConfig = new ServerConfig(0);
            apiConfig.type = 1;
            apiConfig.name = "Auto";
        }
        apiConfig.updateFrom(serverInfo);
        app.ads2.AppHelper.saveServerConfig(apiConfig);
        activity.connectStoredServer();
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        // Tells the window callback a support action bar menu opened, and returns true whether or
        // not a callback exists.
        Window.Callback callback = ((WindowDelegate) this.target).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        }
        return true;
    }

    /**
     * Two-level lookup: descriptor to an inner map, then DescriptorCacheKey.instance to the value;
     * a missing inner map or entry gives null.
     */
    public Object getCachedValue(Descriptor descriptor) {
        Map map = (Map) ((ConcurrentHashMap) this.target).get(descriptor);
        Object value;
        if (map != null) {
            value = map.get(DescriptorCacheKey.instance);
        } else {
            value = null;
        }
        if (value == null) {
            return null;
        }
        return value;
    }

    @Override
    public Loader build(MultiLoaderFactory factory) {
        // Each loader gets the AssetManager in target and this store, whose buildFetcher below
        // creates AssetFileFetcher objects.
        return new AssetLoader(0, (AssetManager) this.target, this);
    }

    /**
     * Copies the whole InputStream into file and returns true, or false after any IOException; the
     * input stream is not closed here.
     */
    @Override
    public boolean encode(Object data, File file, Options options) {
        InputStream inputStream = (InputStream) data;
        ArrayPool byteArrayPool = (ArrayPool) this.target;
        // Borrows a 64 KiB buffer from the pool; the finally block returns it on every path,
        // including failure.
        byte[] buffer = (byte[]) byteArrayPool.get(65536, byte[].class);
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            int read;
            // read returns -1 only at end of stream; each pass writes just the read count, so a
            // 100-byte final read writes 100 bytes.
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            // Closing inside try lets a close failure return false; the close in finally then
            // repeats it on an already closed stream.
            outputStream.close();
            return true;
        } catch (IOException exception) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", exception);
            }
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            byteArrayPool.put(buffer);
        }
    }

    /**
     * Reads the stored string list and parses each item as type with Gson, keeping the stored
     * order.
     */
    public ArrayList getArrayList(Class type, String key) {
        Gson gson = new Gson();
        ArrayList stringList = this.getStringList(key);
        ArrayList result = new ArrayList<>();
        for (Object item : stringList) {
            result.add(gson.fromJson((String) item, type));
        }
        return result;
    }

    /**
     * Reverses putStringList: the stored string is split on the same three-character separator, so
     * an item that itself contained it comes back as several items.
     */
    public ArrayList getStringList(String key) {
        String joined = ((EncryptedPreferences) this.target).getString(key, "");
        String[] parts = TextUtils.split(joined, "\u201A\u2017\u201A");
        return new ArrayList<>(Arrays.asList(parts));
    }

    /**
     * Parses the stored JSON as type and throws NullPointerException whenever Gson yields null
     * instead of returning it.
     */
    public Object get(Class type, String key) {
        String json = this.getString(key);
        Object value = new Gson().fromJson(json, type);
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public String getString(String key) {
        // An absent key reads as the default "".
        return ((EncryptedPreferences) this.target).getString(key, "");
    }

    // Kind 16 under the names other files call: getObject is get, getObjectList is getArrayList,
    // storeInt is putInt.
    public Object getObject(Class type, String key) {
        return this.get(type, key);
    }

    public ArrayList getObjectList(Class type, String key) {
        return this.getArrayList(type, key);
    }

    public void storeInt(int value, String key) {
        this.putInt(value, key);
    }

    /**
     * Any transport failure is reported through the login step held in target.
     */
    @Override  // retrofit2.Callback
    public void onFailure(Call call, Throwable throwable) {
        ((LruDelegate) this.target).notifyFailure();
    }

    /**
     * Only a successful response whose body parses as RespRegister counts; an error status or an
     * unparsable body reports failure.
     */
    @Override  // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        LruDelegate loginStep = (LruDelegate) this.target;
        if (response.isSuccessful()) {
            RespRegister register = (RespRegister) ApiHelper.fromJson(RespRegister.class, (String) response.body());
            if (register == null) {
                loginStep.notifyFailure();
                return;
            }
            // The TaskRunner is posted to the main looper rather than run inline, so it runs on a
            // later main-thread pass, not before the lines below.
            new Handler(Looper.getMainLooper()).post(new TaskRunner(this, register));
            try {
                // Clears the PUKSIRA flag; a failed write is ignored and does not block
                // proceeding.
                AppHelper.getSettings().putBoolean("PUKSIRA", false);
            } catch (Exception ignored) {
            }
            // The splash activity is the login step's target, and it proceeds only while its
            // current is still set.
            Sl splashActivity = (Sl) loginStep.target;
            if (splashActivity.current != null) {
                splashActivity.tryProceed();
            }
            return;
        }
        loginStep.notifyFailure();
    }

    /**
     * The selection is fixed at "query = ?", so selectionArgs must supply exactly the value for
     * that placeholder; no client or a RemoteException gives null.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException exception) {
            Log.w("FontsProvider", "Unable to query the content provider", exception);
            return null;
        }
    }

    /**
     * Does nothing when target is null; otherwise hides the soft keyboard for the view's window
     * token.
     */
    public void hideKeyboard() {
        View view = (View) this.target;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public DataFetcher buildFetcher(AssetManager assetManager, String path) {
        // Each call creates a new fetcher for one asset path.
        return new AssetFileFetcher(assetManager, path, 1);
    }

    /**
     * Queues a BuildOverlayTask on the runner in target under the label "build overlays".
     */
    @Override
    public void run() {
        ((BuildTaskRunner) this.target).runTask("build overlays", new BuildOverlayTask(this, 2));
    }

    /**
     * The transport factory is fetched from the provider on each call; the event goes out on the
     * session transport with JSON encoding and default priority.
     */
    public void sendSession(SessionEvent sessionEvent) {
        TransportFactory transportFactory = (TransportFactory) ((Provider) this.target).get();
        Encoding encoding = new Encoding("json");
        SessionCallbacks transformer = new SessionCallbacks(this);
        ((TransportFactoryImpl) transportFactory).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transformer)
                .schedule(new Event(sessionEvent, Priority.DEFAULT), new SessionCallbacks(13));
    }

    /**
     * The value is stored as the encrypted text "true" or "false" under the hashed key; apply
     * writes to disk asynchronously.
     */
    public void putBoolean(String key, boolean value) {
        EncryptedPreferences preferences = (EncryptedPreferences) this.target;
        SharedPreferences.Editor editor = preferences.preferences.edit();
        editor.putString(EncryptedPreferences.hashKey(key), EncryptedPreferences.encryptValue(preferences, Boolean.toString(value)));
        editor.apply();
    }

    /**
     * Null settings only log a warning; otherwise cached reports are flushed, written with the
     * current app settings, and reportTask is completed, and either way the result is a finished
     * null Task.
     */
    @Override
    public Task then(Object result) {
        SettingsData appSettingsData = (SettingsData) result;
        MemoryIndexStore launchOptions = (MemoryIndexStore) this.target;
        if (appSettingsData == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return Tasks.forResult(null);
        }
        ReportManager reportManager = (ReportManager) launchOptions.reportManager;
        ReportManager sameReportManager = (ReportManager) launchOptions.reportManager;
        ReportManager.flushCachedReports(reportManager);
        sameReportManager.reportWriter.write(null, sameReportManager.settingsHolder.appSettings);
        sameReportManager.reportTask.trySetResult(null);
        return Tasks.forResult(null);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 23: {
                // namesAndValues holds alternating names and values
                StringBuilder builder = new StringBuilder();
                String[] namesAndValues = (String[]) this.target;
                // Odd-length arrays drop the trailing name: {"Host","a","Accept","b"} prints
                // "Host: a\nAccept: b\n", and a fifth entry would be ignored.
                int pairCount = namesAndValues.length / 2;
                for (int pair = 0; pair < pairCount; pair++) {
                    int index = pair * 2;
                    String value = null;
                    builder.append(index >= 0 && index < namesAndValues.length ? namesAndValues[index] : null);
                    builder.append(": ");
                    if (++index >= 0 && index < namesAndValues.length) {
                        value = namesAndValues[index];
                    }
                    builder.append(value);
                    builder.append("\n");
                }
                return builder.toString();
            }
            case 28:
                // Appends the wrapped fragment to the default Object text.
                return super.toString() + "{fragment=" + (HostFragment) this.target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Stores the number as encrypted decimal text, so 42 is stored as the encrypted string "42".
     */
    public void putInt(int value, String key) {
        EncryptedPreferences preferences = (EncryptedPreferences) this.target;
        SharedPreferences.Editor editor = preferences.preferences.edit();
        editor.putString(EncryptedPreferences.hashKey(key), EncryptedPreferences.encryptValue(preferences, Integer.toString(value)));
        editor.apply();
    }

    /**
     * Converts each item to JSON with Gson and saves the JSON strings as one joined list.
     */
    public void putObjectList(String key, ArrayList list) {
        Gson gson = new Gson();
        ArrayList jsonList = new ArrayList<>();
        for (Object item : list) {
            jsonList.add(gson.toJson(item));
        }
        this.putStringList(key, jsonList);
    }

    /**
     * Items are joined with a three-character separator, so an empty list is saved as an empty
     * string before encryption.
     */
    public void putStringList(String key, ArrayList list) {
        String[] items = (String[]) list.toArray(new String[list.size()]);
        EncryptedPreferences preferences = (EncryptedPreferences) this.target;
        SharedPreferences.Editor editor = preferences.preferences.edit();
        String joined = TextUtils.join("\u201A\u2017\u201A", items);
        editor.putString(EncryptedPreferences.hashKey(key), EncryptedPreferences.encryptValue(preferences, joined));
        editor.apply();
    }

    /**
     * Stored the same way as putInt, as encrypted decimal text.
     */
    public void putLong(long value, String key) {
        EncryptedPreferences preferences = (EncryptedPreferences) this.target;
        SharedPreferences.Editor editor = preferences.preferences.edit();
        editor.putString(EncryptedPreferences.hashKey(key), EncryptedPreferences.encryptValue(preferences, Long.toString(value)));
        editor.apply();
    }

    /**
     * Any failure while converting or saving removes the key instead of leaving an old value in
     * place.
     */
    public void putObject(String key, Serializable value) {
        try {
            this.putString(key, new Gson().toJson(value));
        } catch (Exception exception) {
            EncryptedPreferences preferences = (EncryptedPreferences) this.target;
            SharedPreferences.Editor editor = preferences.preferences.edit();
            editor.remove(EncryptedPreferences.hashKey(key));
            editor.apply();
        }
    }

    public void putString(String key, String value) {
        // A null value writes nothing, so the previous value under the key stays.
        if (value == null) {
            return;
        }
        try {
            // values under this key keep their first 28 chars plus the last 4 hex digits of their CRC32
            if (Settings2.decode("VU5RSURT").equals(key)) {
                // Values shorter than 28 chars make substring throw; the catch then leaves the
                // value unchanged and it is stored as given.
                String prefix = value.substring(0, 28);
                CRC32 crc = new CRC32();
                crc.update(prefix.getBytes());
                // For example, a CRC of 0x1A2B3C4D formats as "1A2B3C4D", keeps "3C4D", and the
                // stored value becomes 32 chars long.
                value = prefix + String.format("%08X", Long.valueOf(crc.getValue())).substring(4);
            }
        } catch (Exception ignored) {
        }
        EncryptedPreferences preferences = (EncryptedPreferences) this.target;
        SharedPreferences.Editor editor = preferences.preferences.edit();
        editor.putString(EncryptedPreferences.hashKey(key), EncryptedPreferences.encryptValue(preferences, value));
        editor.apply();
    }

    /**
     * Wraps a ready-made target under the given kind.
     */
    public SettingsStore(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public SettingsStore(int kind) {
        this.kind = kind;
        // Builds an empty container as target: kind 14 a HashMap, 26 an ArrayDeque, 29 an
        // ArrayList.
        switch (kind) {
            case 14: {
                this.target = new HashMap<>();
                return;
            }
            case 26: {
                char[] chars = CollectionUtils.chars;
                this.target = new ArrayDeque<>(0);
                return;
            }
            case 29: {
                this.target = new ArrayList<>();
                return;
            }
            default: {
                // Every other kind, including the descriptor cache used by getCachedValue, gets a
                // ConcurrentHashMap.
                this.target = new ConcurrentHashMap<>(1);
            }
        }
    }

    public SettingsStore(WorkDatabase_Impl database) {
        this.kind = 0;
        this.target = database;
        new EntityAdapter(database, 3);
    }

    /**
     * Points target at the settings JSON file inside the file store's root directory, which
     * readCachedSettings reads.
     */
    public SettingsStore(FileStore fileStore) {
        this.kind = 20;
        this.target = new File((File) fileStore.rootDir, "com.crashlytics.settings.json");
    }

    public SettingsStore(HeadersBuilder headersBuilder) {
        this.kind = 23;
        ArrayList namesAndValues = headersBuilder.namesAndValues;
        // toArray copies the list, so names and values added to the builder later do not appear in
        // toString.
        this.target = (String[]) namesAndValues.toArray(new String[namesAndValues.size()]);
    }

    /**
     * Only loginStep is kept; onResponse and onFailure report through it.
     */
    public SettingsStore(LruDelegate loginStep, BaseActivity params) {
        this.kind = 9;
        this.target = loginStep;
    }

    public SettingsStore(EditText editText) {
        this.kind = 4;
        // Wraps the EditText in an EmojiEditTextHelper held as target.
        this.target = new EmojiEditTextHelper(editText);
    }

    public SettingsStore(Context context, Uri uri) {
        this.kind = 19;
        // The client may be null; query and close both allow for that.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast means the original throwable is thrown as is, checked or not; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
