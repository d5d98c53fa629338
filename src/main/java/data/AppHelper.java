/*
 * Static helpers, plus a few instance methods, that read and write the app's encrypted settings
 * and wrap assorted platform and library calls. Every settings read goes through getSettings,
 * which builds one SettingsStore on first use and caches it in a static field, so
 * AppContext.context must be set before the first read. The ad, flag and server accessors turn any
 * exception into a fixed default. The rest are stateless conversions and compatibility shims; some
 * cache reflection results in static fields shared by all callers.
 */
package data;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EdgeEffect;

import androidx.webkit.internal.ApiFeature;
import androidx.webkit.internal.ConditionallySupportedFeature;
import androidx.webkit.internal.WebViewFeatureInternal;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.content.ContextCompat;

import codec.Settings2;

import com.ace.freevpn.R;
import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.FixedValueFactory;
import com.google.firebase.platforminfo.LibraryVersion;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.platforminfo.LibraryVersionFactory;
import com.google.gson.Gson;
import com.google.protobuf.ByteString;
import com.gy.ht.models.AdvertSetting;
import com.gy.ht.models.IspInfo;

import de.blinkt.openvpn.VpnProfile;

import profiles.ServerConfig;

import core.AppContext;

import crypto.StorageKey;

import enums.UnboxedEnums;

import kotlinsupport.Results;

import strings.StringConcat;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.TypeReference;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;
import kotlin.text.StringsKt;
import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ConflatedBufferedChannel;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonConfiguration;
import kotlinx.serialization.json.JsonImpl;
import kotlinx.serialization.modules.SerializersModule;

import app.secure.prefs.EncryptedPreferences;
import app.data.SettingsStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Random;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public abstract class AppHelper {

    /**
     * Shared by getViewAlpha and setViewAlpha: the first NoSuchMethodError from the
     * transition-alpha API clears it, and from then on both methods go straight to the plain alpha
     * calls.
     */
    public static boolean useAlphaApi = true;

    /**
     * Returns the transition alpha while that API works, otherwise the view's ordinary alpha.
     */
    public float getViewAlpha(View view) {
        if (useAlphaApi) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                useAlphaApi = false;
            }
        }

        return view.getAlpha();
    }

    /**
     * Mirrors getViewAlpha: tries setTransitionAlpha and returns, and only after that call fails
     * (now or earlier) writes the plain alpha.
     */
    public void setViewAlpha(View view, float alpha) {
        if (useAlphaApi) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError e) {
                useAlphaApi = false;
            }
        }

        view.setAlpha(alpha);
    }

    /**
     * Cache for the reflective mViewFlags lookup; the fetched flag makes the lookup run at most
     * once even when it fails and leaves the field null.
     */
    public static boolean viewFlagsFieldFetched;
    public static Field viewFlagsField;
    public void setViewFlags(View view, int flags) {
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
            }

            // Set whether or not the field was found, so a failed lookup is not retried on later
            // calls.
            viewFlagsFieldFetched = true;
        }

        // A null field turns the call into a no-op; an IllegalAccessException during the write is
        // also swallowed and the view keeps its old flags.
        if (viewFlagsField != null) {
            try {
                int current = viewFlagsField.getInt(view);
                // replace the visibility bits (mask 0xc) with the given flags
                viewFlagsField.setInt(view, current & -13 | flags);
            } catch (IllegalAccessException e) {}

        }
    }

    /**
     * Standard base64 with '=' padding, built 3 input bytes into 4 output chars per round; empty
     * input gives an empty string. Example: bytes 77, 97 become "TWE=": 77>>2=19 'T',
     * ((77&3)<<4)+(97>>4)=22 'W', (97&0xf)<<2=4 'E', then padding.
     */
    public static String base64Encode(byte[] byteArray)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The 65th character, at index 64 (0x40), is the padding char chosen below for missing
        // bytes.
        char[] _base64Table = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray();
        short[] array3 = new short[3];
        short[] array4 = new short[4];
        int index, i;

        // Rounds up to whole 3-byte groups, e.g. 4 input bytes give 2 groups and 8 output chars.
        int len = (byteArray.length + 2) / 3;

        for (index = 0; index < len; ++index)
        {
            for (i = 0; i < 3; ++i)
            {
                // Bytes are masked to 0..255 so -1 can mark a position past the end of the input.
                if ((index * 3) + i < byteArray.length)
                    array3[i] = (short) (byteArray[(index * 3) + i] & 0xff);
                else
                    array3[i] = -1;
            }

            // The first two sextets always exist because each group has at least one real byte.
            array4[0] = (short) (array3[0] >> 2);
            if (array3[1] == -1)
                array4[1] = (short) ((array3[0] & 0x3) << 4);
            else
                array4[1] = (short) (((array3[0] & 0x3) << 4) + (array3[1] >> 4));
            // One real byte pads two chars, two real bytes pad one, three fill all four sextets.
            if (array3[1] == -1)
                array4[3] = array4[2] = 0x40;
            else if (array3[2] == -1)
            {
                array4[2] = (short) ((array3[1] & 0xf) << 2);
                array4[3] = 0x40;
            }
            else
            {
                array4[2] = (short) (((array3[1] & 0xf) << 2) + (array3[2] >> 6));
                array4[3] = (short) (array3[2] & 0x3f);
            }

            // Each char is ASCII, so writing it as one byte and decoding with the default charset
            // gives the same text.
            for (i = 0; i < 4; ++i)
                baos.write(_base64Table[array4[i]]);
        }
        return new String(baos.toByteArray());
    }

    /**
     * The threshold is inclusive: a font scale of 1.3 counts as large, 1.15 does not.
     */
    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * Abstract writers a subclass must implement; none of the methods shown here call them.
     */
    public abstract void writeProto(ByteString proto);

    public abstract void writeDouble(double value);

    public abstract void writeString(String value);

    public abstract void writeLong(long value);

    public abstract void writeEnd();

    /**
     * Masking with 0xFF prints each byte unsigned, so (byte) 0xC0 appears as 192; only the first
     * four bytes are read and a shorter array throws ArrayIndexOutOfBoundsException.
     */
    public static String ipv4ToString(byte[] addr) {
        StringBuffer out = new StringBuffer();
        out.append(addr[0] & 0xFF).append('.');
        out.append(addr[1] & 0xFF).append('.');
        out.append(addr[2] & 0xFF).append('.');
        out.append(addr[3] & 0xFF);
        return out.toString();
    }

    /**
     * Any failure, including settings not yet readable, yields a fresh IspInfo rather than null.
     */
    public static IspInfo getIspInfo() {
        try {
            return (IspInfo) getSettings().getObject(IspInfo.class, "HTUNBDYYCCMM");
        } catch (Exception e) {
            return new IspInfo();
        }
    }

    /**
     * Inverts the stored boolean: a missing key reads as false and so returns true, and an
     * exception also returns true.
     */
    public static boolean getStoredFlagC() {
        try {
            return !((EncryptedPreferences) getSettings().preferences).getBoolean("DNBGIENGLLTT", false);
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Only ad_show == 1 counts; any missing setting or read failure gives false.
     */
    public static boolean isBannerAdEnabled() {
        try {
            return getAdSetting().ad_param.banner.ad_show == 1;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Calls getAdSetting twice, so each comparison reads the stored settings again; false on any
     * failure.
     */
    public static boolean isInt7ShowOneOrThree() {
        try {
            return getAdSetting().ad_param.int7.ad_show == 1 || getAdSetting().ad_param.int7.ad_show == 3;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isInt7ShowOneOrTwo() {
        try {
            return getAdSetting().ad_param.int7.ad_show == 1 || getAdSetting().ad_param.int7.ad_show == 2;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same rule as the banner gate: only ad_show == 1 enables it.
     */
    public static boolean isInt6AdEnabled() {
        try {
            return getAdSetting().ad_param.int6.ad_show == 1;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Returns the stored value directly, false when absent or unreadable.
     */
    public static boolean getStoredFlagB() {
        try {
            return ((EncryptedPreferences) getSettings().preferences).getBoolean("BDUNGKEEE", false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * While no reflective method is cached, tries the public Trace.isEnabled first; that call is
     * skipped once reflection has been set up.
     */
    public static boolean isTraceEnabled() {
        try {
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError ignored) {
        } catch (NoClassDefFoundError ignored) {
        }
        // Fallback for platforms without Trace.isEnabled: looks up TRACE_TAG_APP and isTagEnabled
        // once and caches both in the static fields below.
        try {
            if (isTagEnabledMethod == null) {
                Field traceTagField = Trace.class.getField("TRACE_TAG_APP");
                traceTagApp = traceTagField.getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", long.class);
            }
            // The cached tag is passed on every call, so it must be fetched in the same step as
            // the method.
            return (Boolean) isTagEnabledMethod.invoke(null, traceTagApp);
        } catch (Exception exception) {
            // An exception thrown inside isTagEnabled is rethrown to the caller, unwrapped when it
            // is a RuntimeException; only lookup and access failures are logged and end as false.
            if (exception instanceof InvocationTargetException) {
                Throwable cause = exception.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new RuntimeException(cause);
            }
            // Reflection failures fall through to the final false rather than propagating.
            Log.v("Trace", "Unable to call isTagEnabled via reflection", exception);
        }
        return false;
    }

    public static long traceTagApp;

    public static Method isTagEnabledMethod;

    /**
     * Resolves Looper.getMainLooper by reflection and reports whether it returned an instance; any
     * of the four reflection failures counts as unavailable.
     */
    public static boolean isMainLooperAvailable() {
        try {
            Class<?> looperClass = Class.forName("android.os.Looper");
            Method getMainLooperMethod = looperClass.getDeclaredMethod("getMainLooper");
            Object mainLooper = getMainLooperMethod.invoke(null);
            return mainLooper != null;
        } catch (ClassNotFoundException e) {
            return false;
        } catch (NoSuchMethodException e) {
            return false;
        } catch (IllegalAccessException e) {
            return false;
        } catch (InvocationTargetException e) {
            return false;
        }
    }

    /**
     * Every ad gate calls this afresh, so each call deserialises the stored object again; failures
     * give an empty AdvertSetting, whose fields the gates read inside their own try blocks.
     */
    public static AdvertSetting getAdSetting() {
        try {
            return (AdvertSetting) getSettings().getObject(AdvertSetting.class, "");
        } catch (Exception e) {
            return new AdvertSetting();
        }
    }

    /**
     * The five values are written in order under separate keys; if one put throws, the later ones
     * are skipped and the earlier ones stay written.
     */
    public static void storeInfo(String server, String downloadUrl, String uploadUrl, String pingUrl, String getIpUrl) {
        try {
            getSettings().putString("OPOOOI1", server);
            getSettings().putString("OPOOOI2", downloadUrl);
            getSettings().putString("OPOOOI3", uploadUrl);
            getSettings().putString("OPOOOI4", pingUrl);
            getSettings().putString("OPOOOI5", getIpUrl);
        } catch (Exception ignored) {
        }
    }

    public static void storeIntValue(int value) {
        try {
            getSettings().putInt(value, "");
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns the stored boolean directly, false when absent or unreadable.
     */
    public static boolean getStoredFlagA() {
        try {
            return ((EncryptedPreferences) getSettings().preferences).getBoolean("DNBGIENGLL", false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Lazily builds the single SettingsStore on first call and returns the cached one afterwards.
     */
    public static SettingsStore getSettings() {
        if (settingsInstance == null) {
            Context context = AppContext.context;
            SettingsStore settings = new SettingsStore(16, false);
            char[] password = "".toCharArray();
            StorageKey storageKey = new StorageKey(password);
            // This check runs after the store and key are created but before caching, so a missing
            // context throws here and the next call tries again.
            if (context == null) {
                throw new IllegalArgumentException("Params cannot be null!");
            }
            Context applicationContext = context.getApplicationContext();
            // The same EncryptedPreferences instance backs all three fields, so reads through any
            // of them see the same data.
            settings.target = settings.prefs = settings.preferences = new EncryptedPreferences(applicationContext, storageKey);
            settingsInstance = settings;
        }
        return settingsInstance;

    }
    public static SettingsStore settingsInstance;

    /**
     * Thread count is available processors minus one, clamped to 2..4: 8 cores give min(7, 4) = 4,
     * while 2 cores give min(1, 4) = 1, raised to 2.
     */
    public static final ExecutorService createWorkerPool(boolean intermediate) {
        androidx.work.DefaultExecutorThreadFactory factory = new androidx.work.DefaultExecutorThreadFactory(intermediate);
        int threadCount = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));
        return Executors.newFixedThreadPool(threadCount, factory);
    }

    public static int getAdSource() {
        try {
            return getAdSetting().ad_source;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Splits the stored semicolon-separated list, drops empty entries, and returns an empty list
     * when nothing is stored or reading fails.
     */
    public static ArrayList<String> getFilteredList() {
        ArrayList<String> list = new ArrayList<>();
        // Computed outside the try block, so it is evaluated before the stored list is read.
        boolean filter = getIspInfo().country_name.toLowerCase().contains(Settings2.decode(""));
        try {
            String serverList = getSettings().getString("PONGU");
            if (!TextUtils.isEmpty(serverList)) {
                String[] serverArray = serverList.split(";");
                for (String server : serverArray) {
                    // When filter is true an entry must also differ from two fixed values to be
                    // kept; otherwise every non-empty entry is added.
                    if (!TextUtils.isEmpty(server)) if (!filter || (!server.equals("") && !server.equals(""))) {
                        list.add(server);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    /**
     * Returns null for "Auto", an empty or null country, an empty stored list, or no matching
     * server, so callers must handle null.
     */
    public static String pickRandomServer(String country) {
        if (Objects.equals(country, "Auto") || TextUtils.isEmpty(country)) {
            return null;
        }
        String serverList = "";
        try {
            serverList = getSettings().getString("SCIDS");
        } catch (Exception ignored) {
        }
        if (serverList == null) {
            serverList = "";
        }
        if (TextUtils.isEmpty(serverList)) {
            return null;
        }
        // entries look like "server:weight:country"; each server is added weight times
        ArrayList<String> servers = new ArrayList<>();
        // Example: "s1:2:X,s2:1:X,s3:5:Y" with country X yields [s1, s1, s2], so s1 is picked two
        // times in three.
        String[] lines = serverList.split(",");
        for (String line : lines) {
            if (!TextUtils.isEmpty(line)) {
                try {
                    String[] fields = line.split(":");
                    // A line with fewer than three fields or a non-numeric weight throws, is
                    // printed, and only that line is skipped.
                    if (!TextUtils.isEmpty(fields[0]) && !TextUtils.isEmpty(fields[2])) {
                        if (fields[2].trim().equals(country)) {
                            int repeats = Integer.parseInt(fields[1]);
                            // A negative weight counts as its absolute value, and a weight of 0
                            // adds nothing.
                            for (int i = 0; i < Math.abs(repeats); i++) {
                                servers.add(fields[0]);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Collections.shuffle(servers);
        try {
            int size = servers.size();
            if (size == 0) {
                return null;
            }
            return servers.get(new Random().nextInt(size));
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Before Android 12 (API 31, S) there is no stored distance, so 0 is reported.
     */
    public static float getEdgeDistance(EdgeEffect edgeEffect) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? edgeEffect.getDistance() : 0.0F;
    }

    /**
     * On Android 12+ returns the distance the effect actually consumed; on older versions it
     * applies the plain pull and reports the whole delta as consumed.
     */
    public static float pullEdgeEffect(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        }
        edgeEffect.onPull(deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * True when current equals other, or when current is one balanced outer pair of parentheses
     * whose trimmed contents equal other. Example: "( abc )" vs "abc" is true; "(a)(b)" vs "a)(b"
     * is false because the outer pair closes early.
     */
    public static boolean isWrappedEqual(String current, String other) {
        if (current.equals(other)) {
            return true;
        }
        if (current.length() == 0) {
            return false;
        }
        int brackets = 0;
        // Tracks nesting depth; the first char must open a bracket for the unwrap case to apply.
        for(int i = 0; i < current.length(); i = i + 1) {
            char c = current.charAt(i);
            if (i == 0 && c != '(') {
                return false;
            }

            if (c == '(') {
                brackets = brackets + 1;
            } else if (c == ')') {
                brackets = brackets - 1;
                // Depth returning to zero before the last char means the outer pair does not span
                // the whole string.
                if (brackets == 0 && i != current.length() - 1) {
                    return false;
                }
            }
        }
        if (brackets != 0) {
            return false;
        } else {
            // The trim runs only on the inner text, and other is compared untrimmed.
            String inner = current.substring(1, current.length() - 1);
            return Intrinsics.areEqual(StringsKt.trim((CharSequence) inner).toString(), other);
        }
    }

    /**
     * True when any of int3, int4, int5 or int7 has ad_show above zero; each operand reads the
     * settings again, and a failure gives false.
     */
    public static boolean hasAnyAdEnabled() {
        try {
            return getAdSetting().ad_param.int3.ad_show > 0
                    || getAdSetting().ad_param.int4.ad_show > 0
                    || getAdSetting().ad_param.int5.ad_show > 0
                    || getAdSetting().ad_param.int7.ad_show > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Matches the flag against the public value of every registered WebView feature; an unknown
     * flag throws, and it is enough for one match to be supported by the framework or by WebView.
     */
    public static boolean isFeatureEnabled(String flag) {
        // reading this field makes sure the feature registry is initialised
        ApiFeature.M initFeature = WebViewFeatureInternal.VISUAL_STATE_CALLBACK;
        Collection collection = Collections.unmodifiableSet(ApiFeature.sValues);
        HashSet<ConditionallySupportedFeature> matches = new HashSet<>();
        for (ConditionallySupportedFeature feature : (Collection<ConditionallySupportedFeature>) collection) {
            if (((ApiFeature) feature).mPublicFeatureValue.equals(flag)) {
                matches.add(feature);
            }
        }
        // An unrecognised name is treated as a programming error, not as unsupported.
        if (matches.isEmpty()) {
            throw new RuntimeException("Unknown feature ".concat(flag));
        }
        for (ConditionallySupportedFeature feature : matches) {
            ApiFeature featureFlag = (ApiFeature) feature;
            if (featureFlag.isSupportedByFramework() || featureFlag.isSupportedByWebView()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Chooses the unit by logarithm, capped at giga. Bytes use base 1024: 1536 gives exp 1 and 1.5
     * with the kbyte string. Bit rates multiply by 8 and use base 1000: 1500 becomes 12000, exp 1,
     * 12.0 kbit/s.
     */
    public static String formatDataSize(long size, boolean isBitRate, Resources res) {
        int base = isBitRate ? 1000 : 1024;
        if (isBitRate) {
            size *= 8;
        }

        // For 0 the log is negative infinity and the int cast gives a very negative value; a
        // negative size gives NaN and casts to 0. Either way the clamp below picks index 0.
        int exp = (int) (Math.log(size) / Math.log(base));
        byte index = (byte) Math.max(0, Math.min(exp, 3));
        // The value is divided by base^index, so values past the giga range are simply shown as
        // large giga counts.
        float dataSize = (float) (size / Math.pow(base, index));
        if (isBitRate){
            switch (index){
                case 1:
                    return res.getString(R.string.kbits_per_second,  dataSize);
                case 2:
                    return res.getString(R.string.mbits_per_second,  dataSize);
                case 3:
                    return res.getString(R.string.gbits_per_second,  dataSize);
                case 0:
                default:
                    return res.getString(R.string.bits_per_second,  dataSize);
            }
        }else {
            switch (index){
                case 1:
                    return res.getString(R.string.volume_kbyte,  dataSize);
                case 2:
                    return res.getString(R.string.volume_mbyte,  dataSize);
                case 3:
                    return res.getString(R.string.volume_gbyte,  dataSize);
                case 0:
                default:
                    return res.getString(R.string.volume_byte,  dataSize);
            }
        }

    }
    /**
     * Formats and logs only when the level's ordinal is at least 1: ordinal 1 writes a warning,
     * ordinal 2 throws, and lower levels return without formatting.
     */
    public static void logLevelMessage(int level, String tag, String format, Object... objects) {
        if (UnboxedEnums.ordinal(level) >= 1) {
            String message = StringConcat.concat("", tag, "]: ").concat(String.format(format, objects));

            switch (UnboxedEnums.ordinal(level)) {
                case 0:
                    Log.i("Firestore", message);
                    break;
                case 1:
                    Log.w("Firestore", message);
                    break;
                case 2:
                    throw new IllegalStateException("Trying to log something on level NONE");
            }
        }
    }

    /**
     * Two nulls count as equal; a null against a non-null value is false, whichever side is null.
     */
    public static boolean equalsNullSafe(Object a, Object b) {
        return a == b || a != null && a.equals(b);
    }

    /**
     * Embedded text may hold several certificates and each is parsed from its own start offset; a
     * path reads exactly one certificate from the file.
     */
    public static Certificate[] loadCertificates(String path) throws FileNotFoundException, CertificateException {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        int pos;
        int start;
        Vector<Certificate> certs = new Vector<>();

        // Each pass parses from the current start and then searches again after it, stopping once
        // no later match is found at a positive index; results keep the order they appear in.
        if (VpnProfile.isEmbedded(path)) {
            pos = path.indexOf("");
            do {
                start = Math.max(0, pos);
                certs.add(cf.generateCertificate(new ByteArrayInputStream(path.substring(start).getBytes())));
            } while ((pos = path.indexOf("", start + 1)) > 0);

            return certs.toArray(new Certificate[certs.size()]);
        } else {
            return new Certificate[]{
                    cf.generateCertificate(new FileInputStream(path))
            };
        }
    }

    /**
     * Encodes to base64 and splits it into 64-char lines, each starting with a tab and all but the
     * last ending in a newline. Example: 100 chars give a 64-char line and a 36-char line; empty
     * data gives an empty string even when addClose is true.
     */
    public static String toWrappedBase64(byte[] data, boolean addClose) {
        String s64 = base64Encode(data);
        StringBuffer ret = new StringBuffer();
        int i;
        for (i = 0; i < s64.length(); i += 64) {
            ret.append("\t");
            // The last chunk, including one exactly 64 chars long, gets no newline, and " )" is
            // appended only here.
            if (i + 64 >= s64.length()) {
                ret.append(s64.substring(i));
                if (addClose)
                    ret.append(" )");
            } else {
                ret.append(s64.substring(i, i + 64));
                ret.append("\n");
            }
        }
        return ret.toString();
    }

    /**
     * Inverse of addressFamilyCode: family 1 (IPv4) is 4 bytes and family 2 (IPv6) is 16; any
     * other code throws.
     */
    public static int addressFamilyLength(int af) {
        switch (af) {
            case 1:
                return 4;
            case 2:
                return 16;
            default:
                throw new IllegalArgumentException("unknown address family");
        }
    }

    /**
     * Wraps the type as an invariant argument, the projection form used for plain type arguments.
     */
    public static KTypeProjection invariantProjection(TypeReference typeParameterType) {
        return new KTypeProjection(KVariance.INVARIANT, typeParameterType);
    }

    /**
     * Maps an address to the family codes used by addressFamilyLength; any other InetAddress
     * subclass throws.
     */
    public static int addressFamilyCode(InetAddress addr) {
        if (addr instanceof Inet4Address) {
            return 1;
        } else if (addr instanceof Inet6Address) {
            return 2;
        } else {
            throw new IllegalArgumentException("unknown address family");
        }
    }

    /**
     * Zero passes; the message includes the name and the rejected value.
     */
    public static void requireNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }

    /**
     * Finds a serializer for a Kotlin type, looking in the built-in caches first and, for generic
     * types, building one from the argument serializers. Returns null when none can be found; the
     * module is used only to resolve the type arguments.
     */
    public static final KSerializer serializerForType(SerializersModule module, KType kotlinType, boolean strict) {
        TypeReference typeReference = (TypeReference) kotlinType;
        KClass classifier = (KClass) typeReference.getClassifier();
        // bit 0 of the flags marks a nullable type
        boolean isMarkedNullable = typeReference.isMarkedNullable();

        Iterable args = typeReference.getArguments();
        // Presizes from the argument count when it is known, otherwise starts at 10.
        ArrayList argTypes = new ArrayList<>(args instanceof Collection ? ((Collection) args).size() : 10);
        for (KTypeProjection projection : (Iterable<KTypeProjection>) args) {
            KType argType = projection.getType();
            // A star projection has no type, so it cannot be resolved and is rejected with the
            // full type in the message.
            if (argType == null) {
                throw new IllegalArgumentException("Star projections in type arguments are not allowed, but had " + kotlinType);
            }
            argTypes.add(argType);
        }

        KSerializer cached;
        // Caches are split by nullability and by whether type arguments are present, so each
        // lookup uses the matching one.
        if (argTypes.isEmpty()) {
            if (!isMarkedNullable) {
                cached = SerializersCacheKt.SERIALIZERS_CACHE.get(classifier);
            } else {
                cached = SerializersCacheKt.SERIALIZERS_CACHE_NULLABLE.get(classifier);
            }
        } else {
            Object lookup;
            if (!isMarkedNullable) {
                lookup = SerializersCacheKt.PARAMETRIZED_SERIALIZERS_CACHE.get(classifier, argTypes);
            } else {
                lookup = SerializersCacheKt.PARAMETRIZED_SERIALIZERS_CACHE_NULLABLE.get(classifier, argTypes);
            }
            // In strict mode a cached failure is treated as a miss and construction below is
            // tried; otherwise a cached failure ends the lookup with null.
            if (strict) {
                cached = (KSerializer) (lookup instanceof Result.Failure ? null : lookup);
            } else {
                if (Results.exceptionOrNull(lookup) != null) {
                    return null;
                }
                cached = (KSerializer) lookup;
            }
        }
        if (cached != null) {
            return cached;
        }

        // A non-generic type that missed the cache has no further fallback and ends as null.
        KSerializer baseType;
        if (argTypes.isEmpty()) {
            baseType = null;
        } else {
            ArrayList argSerializers = SerializersKt.serializersForParameters(module, argTypes, strict);
            if (argSerializers == null) {
                return null;
            }
            baseType = SerializersKt.parametrizedSerializerOrNull(classifier, argTypes, argSerializers);
        }
        // Nullability is applied last, so the cached and built paths produce the same wrapper.
        if (baseType != null) {
            return isMarkedNullable ? BuiltinSerializersKt.getNullable(baseType) : baseType;
        }
        return null;
    }

    /**
     * Picks the channel class from capacity and overflow policy. Bit value 2 in defaultsMask means
     * the caller passed no overflow policy, so SUSPEND is forced. Example: capacity 10 with
     * DROP_OLDEST gives ConflatedBufferedChannel(10, DROP_OLDEST); with SUSPEND it gives
     * BufferedChannel(10).
     */
    public static BufferedChannel createChannel(int capacity, BufferOverflow onBufferOverflow, int defaultsMask) {
        BufferOverflow overflow = ((defaultsMask & 2) != 0) ? BufferOverflow.SUSPEND : onBufferOverflow;
        switch (capacity) {
            case Channel.BUFFERED:
                if (overflow == BufferOverflow.SUSPEND) {
                    return new BufferedChannel(Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core(), null);
                }
                // A default-sized buffer with a dropping policy becomes a one-slot conflated
                // channel.
                return new ConflatedBufferedChannel(1, overflow, null);
            case Channel.CONFLATED:
                if (overflow != BufferOverflow.SUSPEND) {
                    throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
                }
                // CONFLATED is a one-slot channel that keeps the newest element, so it only
                // accepts the default policy.
                return new ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST, null);
            case Channel.RENDEZVOUS:
                if (overflow != BufferOverflow.SUSPEND) {
                    // A rendezvous channel cannot drop anything, so a dropping policy turns it
                    // into a one-slot conflated channel.
                    return new ConflatedBufferedChannel(1, overflow, null);
                }
                return new BufferedChannel(Channel.RENDEZVOUS, null);
            case Channel.UNLIMITED:
                return new BufferedChannel(Channel.UNLIMITED, null);
            default:
                if (overflow == BufferOverflow.SUSPEND) {
                    return new BufferedChannel(capacity, null);
                }
                return new ConflatedBufferedChannel(capacity, overflow, null);
        }
    }

    /**
     * Starts from a copy of the default Json settings, lets the action change them, checks the
     * indent, then freezes them into a new instance. Nothing is shared with the default after the
     * copy.
     */
    public static JsonImpl createJson(Function1 builderAction) {
        Json from = Json.Default;
        JsonBuilder builder = new JsonBuilder();
        // builder.b is copied from configuration.e and passed back fifth below, keeping that
        // pairing.
        JsonConfiguration configuration = from.configuration;
        builder.a = configuration.a;
        builder.b = configuration.e;
        builder.c = configuration.b;
        builder.d = configuration.c;
        builder.prettyPrint = configuration.prettyPrint;
        String indent = configuration.prettyPrintIndent;
        builder.prettyPrintIndent = indent;
        builder.g = configuration.g;
        builder.h = configuration.h;
        builder.serializersModule = from.serializersModule;
        // The action may change any copied setting, including the module, before validation.
        builderAction.invoke(builder);
        indent = builder.prettyPrintIndent;
        // Without pretty printing the indent must still be the four-space default, so setting it
        // alone is rejected.
        if (!builder.prettyPrint) {
            if (!Intrinsics.areEqual(indent, "    ")) {
                throw new IllegalArgumentException("Indent should not be specified when default printing mode is used");
            }
        } else if (!Intrinsics.areEqual(indent, "    ")) {
            // A custom pretty-print indent may contain only spaces, tabs, CRs and LFs; for example
            // "\t" passes and "--" throws.
            for (int i = 0; i < indent.length(); i++) {
                char ch = indent.charAt(i);
                if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
                    throw new IllegalArgumentException(
                            "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had "
                                    .concat(indent));
                }
            }
        }
        // The arguments follow the constructor's order, not the builder's field order, so their
        // positions matter.
        JsonConfiguration result = new JsonConfiguration(builder.a, builder.c, builder.d, builder.prettyPrint, builder.b, builder.prettyPrintIndent, builder.g, builder.h);
        SerializersModule serializersModule = builder.serializersModule;
        return new JsonImpl(result, serializersModule);
    }

    /**
     * When one source unit is at least one target unit it multiplies, otherwise it divides by the
     * source units per target unit. Example: 1.5 s to ms uses scale 1000 and gives 1500.0; 1500 ms
     * to s gets scale 0, then divides by 1000 and gives 1.5.
     */
    public static final double convertDuration(double value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        TimeUnit target = DurationUnitKt.toTimeUnit(targetUnit);
        TimeUnit source = DurationUnitKt.toTimeUnit(sourceUnit);
        long sourceToTargetScale = target.convert(1L, source);
        if (sourceToTargetScale > 0L) {
            return value * sourceToTargetScale;
        } else {
            long targetToSourceScale = source.convert(1L, target);
            return value / targetToSourceScale;
        }
    }

    /**
     * Integer conversion through TimeUnit, which truncates (1500 ms becomes 1 s) and saturates at
     * Long bounds on overflow.
     */
    public static final long convertDuration(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        return DurationUnitKt.toTimeUnit(targetUnit).convert(value, DurationUnitKt.toTimeUnit(sourceUnit));
    }

    /**
     * The component requires Context, and its factory passes the extractor and the SDK name on to
     * LibraryVersionFactory.
     */
    public static Component libraryVersionFromContext(String sdkName, LibraryVersionComponent.VersionExtractor extractor) {
        Component.Builder builder = Component.builder(LibraryVersion.class);
        builder.type = 1;
        builder.add(Dependency.required(Context.class));
        builder.factory = new LibraryVersionFactory(6, sdkName, extractor);
        return builder.build();
    }

    /**
     * Publishes a fixed name and version that needs no dependencies.
     */
    public static Component libraryVersionComponent(String sdkName, String version) {

        LibraryVersion libraryVersion = new LibraryVersion(sdkName, version);

        Component.Builder builder = Component.builder(LibraryVersion.class);
        builder.type = 1;
        builder.factory = new FixedValueFactory(libraryVersion, 19);
        return builder.build();
    }

    /**
     * Returns null on any failure, including a missing string, since parsing null gives null and
     * requireNonNull then throws; callers must check for null.
     */
    public static ServerConfig getApiConfig() {
        try {
            String json = getSettings().getString("TVDTG309");
            ServerConfig config = new Gson().fromJson(json, ServerConfig.class);
            Objects.requireNonNull(config);
            return config;
        } catch (Exception e) {
            return null;
        }

    }

    // The names other files call some of the methods above by.

    public static ServerConfig loadApiConfig() {
        return getApiConfig();
    }

    public static void setStServerUrls(String server, String downloadUrl, String uploadUrl, String pingUrl, String getIpUrl) {
        storeInfo(server, downloadUrl, uploadUrl, pingUrl, getIpUrl);
    }

    public static void log(int level, String tag, String format, Object... objects) {
        logLevelMessage(level, tag, format, objects);
    }

    // The gate aS and St put right before a banner AdView: the stored flag C.
    public static boolean isAdViewEnabled() {
        return getStoredFlagC();
    }

    /**
     * Same value as isAdViewEnabled; both read flag C again on every call.
     */
    public static boolean canLoadAdView() {
        return getStoredFlagC();
    }

    // Sl's gate before its ISP-only branch, taken as the int6 gate (off by default, so the splash registers).
    public static boolean isInt6AdEnabled2() {
        return isInt6AdEnabled();
    }

    // Taken as the first of the two int7 gates (ad_show 1 or 2); the other one accepts 1 or 3.
    public static boolean isInt7AdEnabledA() {
        return isInt7ShowOneOrTwo();
    }

    // Taken as flag B (BDUNGKEEE), which the splash clears while no VPN runs: inside the tunnel.
    public static boolean isInside() {
        return getStoredFlagB();
    }

    /**
     * Prefers resolving the resource id through ContextCompat and falls back to the tint array's
     * own getter when the attribute is missing, has no resource id, or resolves to null.
     */
    public static ColorStateList getStyledColorStateList(Context context, TintTypedArray styledAttributes, int index) {
        TypedArray a = styledAttributes.getWrappedTypeArray();
        if (a.hasValue(index)) {
            int resId = a.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList value = ContextCompat.getColorStateList(context, resId);
                if (value != null) {
                    return value;
                }
            }
        }
        return styledAttributes.getColorStateList(index);
    }

    /**
     * Resolves a referenced drawable through AppCompatResources first, falling back to the
     * TypedArray's own drawable when there is no reference or the lookup returns null.
     */
    public static Drawable getDrawable(Context context, TypedArray array, int index) {
        if (array.hasValue(index)) {
            int resId = array.getResourceId(index, 0);
            if (resId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, resId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return array.getDrawable(index);
    }

    /**
     * Same lookup order as getStyledColorStateList, but reads from a plain TypedArray and uses its
     * getter for the fallback.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray a, int index) {
        if (a.hasValue(index)) {
            int resId = a.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList value = ContextCompat.getColorStateList(context, resId);
                if (value != null) {
                    return value;
                }
            }
        }
        return a.getColorStateList(index);
    }
}
