/*
 * Holds process-wide application state and setup helpers: the MyApp instance, lazily computed
 * values and the notification channel setup. getApp backs most of the helpers here, so app must be
 * assigned before they run. getPackageInfo reads another package's signing data, and
 * saveServerConfig writes to the data package's settings. On API 26 and later,
 * createNotificationChannels registers all channels and creates the shared TickTimer along the
 * way.
 */
package app.ads2;

import app.ads.TickTimer;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ace.freevpn.R;
import com.github.shadowsocks.MyApp;

import androidx.core.content.ContextCompat;

import profiles.ServerConfig;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.ArraysKt;

import java.util.List;

public abstract class AppHelper {
    public static DispatchFunction configHolder;
    /**
     * Assigned from outside and read through getApp, which throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public static MyApp app;

    /**
     * Computed by the kind-1 supplier on the first getApplication call, then cached by the Lazy.
     */
    public static final Lazy applicationLazy = LazyKt.lazy(new LazyValueSupplier(1));

    /**
     * Assigned only inside createNotificationChannels on API 26 and later, so it stays null on
     * older versions or before that call.
     */
    public static TickTimer tickTimer;

    public static final Lazy packageInfoLazy = LazyKt.lazy(new LazyValueSupplier(0));

    static {
        LazyKt.lazy(new LazyValueSupplier(2));
        LazyKt.lazy(new LazyValueSupplier(3));
    }

    public static MyApp getApp() {
        MyApp myApp = app;
        if (myApp != null) {
            return myApp;
        }
        // The throw null is never reached, because the Intrinsics call always throws; it only
        // satisfies the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("app");
        throw null;
    }

    public static Application getApplication() {
        return (Application) applicationLazy.getValue();
    }

    /**
     * A missing package raises PackageManager.NameNotFoundException, which sneakyThrow rethrows
     * unchanged, so callers get a checked exception that this signature does not declare.
     */
    public static PackageInfo getPackageInfo(String packageName) {
        try {
            // Signing certificates from API 28 on, signatures before.
            PackageInfo packageInfo = AppHelper.getApp().getPackageManager().getPackageInfo(packageName, Build.VERSION.SDK_INT >= 28 ? PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES);
            Intrinsics.checkNotNull(packageInfo);
            return packageInfo;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Stores the config under a fixed key. Any exception from getting the settings or from writing
     * is swallowed, so the caller cannot tell whether the save happened.
     */
    public static void saveServerConfig(ServerConfig serverConfig) {
        try {
            data.AppHelper.getSettings().putObject("TVDTG309", serverConfig);
        } catch (Exception unused) {
        }
    }

    /**
     * Does nothing below API 26, where notification channels do not exist.
     */
    public static void createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= 26) {
            Object systemService = ContextCompat.getSystemService(AppHelper.getApp(), NotificationManager.class);
            Intrinsics.checkNotNull(systemService);
            NotificationManager notificationManager = (NotificationManager) systemService;
            // Seven channels are built and then registered in a single createNotificationChannels
            // call; indices 2 to 4 all take the service_transproxy title.
            NotificationChannel[] notificationChannelArr = new NotificationChannel[7];
            NotificationChannels.prepareChannel();
            notificationChannelArr[0] = AndroidCompat.createVpnChannel(AppHelper.getApp().getText(R.string.service_vpn));
            NotificationChannels.prepareChannel();
            notificationChannelArr[1] = NotificationChannels.createProxyChannel(AppHelper.getApp().getText(R.string.service_proxy));
            NotificationChannels.prepareChannel();
            notificationChannelArr[2] = NotificationChannels.createTransproxyChannel(AppHelper.getApp().getText(R.string.service_transproxy));
            NotificationChannels.prepareChannel();
            notificationChannelArr[3] = NotificationChannels.createTransproxyChannel2(AppHelper.getApp().getText(R.string.service_transproxy));
            NotificationChannels.prepareChannel();
            notificationChannelArr[4] = NotificationChannels.createTransproxyChannel3(AppHelper.getApp().getText(R.string.service_transproxy));
            NotificationChannels.prepareChannel();
            notificationChannelArr[5] = NotificationChannels.createOtherChannel();
            NotificationChannels.prepareChannel();
            notificationChannelArr[6] = NotificationChannels.createProxyChannel2(AppHelper.getApp().getText(R.string.service_proxy));
            List channelArray = ArraysKt.asList(notificationChannelArr);
            notificationManager.createNotificationChannels(channelArray);

            tickTimer = new TickTimer();
            String string = AppHelper.getApp().getString(R.string.channel_name_background);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            NotificationChannels.prepareChannel();
            // The background and status channels differ only in their light settings: the
            // background channel has lights off with a gray colour, and the status channel has
            // lights on with a blue colour.
            NotificationChannel backgroundChannel = NotificationChannels.createBackgroundChannel(string);
            backgroundChannel.setDescription(AppHelper.getApp().getString(R.string.channel_description_background));
            AndroidCompat.turnOffChannelLights(backgroundChannel);
            AndroidCompat.setGrayChannelLight(backgroundChannel);
            notificationManager.createNotificationChannel(backgroundChannel);
            String string2 = AppHelper.getApp().getString(R.string.channel_name_status);
            NotificationChannels.prepareChannel();
            NotificationChannel statusChannel = NotificationChannels.createStatusChannel(string2);
            statusChannel.setDescription(AppHelper.getApp().getString(R.string.channel_description_status));
            AndroidCompat.turnOnChannelLights(statusChannel);
            AndroidCompat.setBlueChannelLight(statusChannel);
            notificationManager.createNotificationChannel(statusChannel);
            NotificationChannels.prepareChannel();
            // Vibration and the remaining settings are applied before registration, because the
            // system ignores later changes to a registered channel's vibration and lights.
            NotificationChannel channel = NotificationChannels.createUserRequestChannel();
            AndroidCompat.enableChannelVibration(channel);
            NotificationChannels.configureUserRequestChannel(channel);
            notificationManager.createNotificationChannel(channel);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T a no-op, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(t), and the method
        // never returns.
        throw (T) thrown;
    }
}
