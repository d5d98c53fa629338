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
import com.google.android.gms.internal.ads.v_2;

import androidx.core.content.ContextCompat;

import profiles.ServerConfig;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.ArraysKt;

import java.util.List;

public abstract class AppHelper {
    public static DispatchFunction configHolder;
    public static MyApp app;

    public static final Lazy applicationLazy = LazyKt.lazy(new LazyValueSupplier(1));

    public static TickTimer tickTimer;

    public static final Lazy packageInfoLazy = LazyKt.lazy(new LazyValueSupplier(0));

    static {
        LazyKt.lazy(new LazyValueSupplier(2));
        LazyKt.lazy(new LazyValueSupplier(3));
    }

    /**
     * Throws if app has not been assigned yet, so this must not run before application startup
     * sets it.
     */
    public static MyApp getApp() {
        MyApp myApp = app;
        if (myApp != null) {
            return myApp;
        }
        Intrinsics.throwUninitializedPropertyAccessException("app");
        throw null;
    }

    public static Application getApplication() {
        return (Application) applicationLazy.getValue();
    }

    /**
     * A missing package surfaces as an undeclared NameNotFoundException rather than a null result.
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
     * Best effort: any failure while storing the config is swallowed.
     */
    public static void saveServerConfig(ServerConfig serverConfig) {
        try {
            data.AppHelper.getSettings().putObject("TVDTG309", serverConfig);
        } catch (Exception unused) {
        }
    }

    /**
     * Channels exist only from API 26, so older versions do nothing. Creating a channel that
     * already exists only updates its name and description, so calling this again is harmless.
     */
    public static void createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= 26) {
            Object systemService = ContextCompat.getSystemService(AppHelper.getApp(), NotificationManager.class);
            Intrinsics.checkNotNull(systemService);
            NotificationManager notificationManager = (NotificationManager) systemService;
            // There are seven fixed slots, and every index must be filled before the list is
            // handed to the manager.
            NotificationChannel[] notificationChannelArr = new NotificationChannel[7];
            v_2.n();
            notificationChannelArr[0] = AndroidCompat.createVpnChannel(AppHelper.getApp().getText(R.string.service_vpn));
            v_2.n();
            notificationChannelArr[1] = v_2.e(AppHelper.getApp().getText(R.string.service_proxy));
            v_2.n();
            notificationChannelArr[2] = v_2.z(AppHelper.getApp().getText(R.string.service_transproxy));
            v_2.n();
            notificationChannelArr[3] = v_2.B(AppHelper.getApp().getText(R.string.service_transproxy));
            v_2.n();
            notificationChannelArr[4] = v_2.C(AppHelper.getApp().getText(R.string.service_transproxy));
            v_2.n();
            notificationChannelArr[5] = v_2.d();
            v_2.n();
            notificationChannelArr[6] = v_2.D(AppHelper.getApp().getText(R.string.service_proxy));
            List channelArray = ArraysKt.asList(notificationChannelArr);
            notificationManager.createNotificationChannels(channelArray);

            tickTimer = new TickTimer();
            String string = AppHelper.getApp().getString(R.string.channel_name_background);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            v_2.n();
            NotificationChannel backgroundChannel = v_2.f(string);
            backgroundChannel.setDescription(AppHelper.getApp().getString(R.string.channel_description_background));
            // Background notifications have lights off; the status channel below has them on in
            // blue.
            AndroidCompat.turnOffChannelLights(backgroundChannel);
            AndroidCompat.setGrayChannelLight(backgroundChannel);
            notificationManager.createNotificationChannel(backgroundChannel);
            String string2 = AppHelper.getApp().getString(R.string.channel_name_status);
            v_2.n();
            NotificationChannel statusChannel = v_2.A(string2);
            statusChannel.setDescription(AppHelper.getApp().getString(R.string.channel_description_status));
            AndroidCompat.turnOnChannelLights(statusChannel);
            AndroidCompat.setBlueChannelLight(statusChannel);
            notificationManager.createNotificationChannel(statusChannel);
            v_2.n();
            NotificationChannel channel = v_2.y();
            AndroidCompat.enableChannelVibration(channel);
            v_2.o(channel);
            notificationManager.createNotificationChannel(channel);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
