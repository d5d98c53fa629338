package start;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ace.freevpn.R;
import com.gy.ht.models.IspInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

import config.Defaults;
import data.AppHelper;
import standin.ApiServer;
import standin.SpeedTestServer;

/**
 * The app's start (README): MyApp, then the launcher activity, with the stand-in servers on loopback; prints each
 * screen it reaches until the home screen shows or the app stops. Run 1 is a fresh install; run 2 starts with the
 * device id and ISP record an earlier run would have stored.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        SpeedTestServer speed = SpeedTestServer.start(0);
        ApiServer api = ApiServer.start(0, speed.storedUrls());
        Defaults.baseUrl = api.url();
        Defaults.serverUrl = api.url();
        System.out.println("API stand-in at " + api.url());
        System.out.println("== Run 1: fresh install");
        run();
        System.out.println("== Run 2: with a stored device id and ISP record");
        AppHelper.getSettings().putString("UNQIDS", "0123456789ABCDEF");
        IspInfo isp = new IspInfo();
        isp.country_name = "Germany";
        isp.city = "Berlin";
        AppHelper.getSettings().putObject(IspInfo.KEY, isp);
        run();
        System.out.println("API stand-in received: " + api.received);
        api.stop();
        speed.stop();
    }

    private static void run() throws InterruptedException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        while (intent != null) {
            Activity activity;
            try {
                activity = Robolectric.buildActivity(classOf(intent), intent).setup().get();
            } catch (RuntimeException e) {
                System.out.println("-- " + classOf(intent).getSimpleName() + ": the app stops: " + e + where(e));
                return;
            }
            System.out.println("-- " + activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
            if (activity.getClass().getSimpleName().equals("Ho")) return;
            View accept = activity.findViewById(R.id.btn_accept);
            if (accept != null) {
                System.out.println("   (the user taps " + ((TextView) accept).getText() + ")");
                accept.performClick();
            }
            intent = null;
            for (int step = 0; step < 400 && intent == null; step++) {
                try {
                    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                } catch (RuntimeException e) {
                    System.out.println("   the app stops: " + e + where(e));
                    return;
                }
                Thread.sleep(10);
                intent = Shadows.shadowOf(activity).getNextStartedActivity();
            }
        }
        System.out.println("   no next screen");
    }

    private static Class<? extends Activity> classOf(Intent intent) throws RuntimeException {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private static String where(Throwable e) {
        for (StackTraceElement frame : e.getStackTrace()) {
            if (!frame.getClassName().matches("(java|javax|jdk|sun|android|androidx|okhttp3|retrofit2|org)\\..*")) return " at " + frame;
        }
        return "";
    }

    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text.length() == 0 ? "" : "[" + text + "] ";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
