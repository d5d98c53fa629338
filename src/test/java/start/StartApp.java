/*
 * Drives the app on Robolectric as a user would and prints what each screen shows. The field
 * current holds the activity on screen: open builds an activity from a started intent, makes it
 * current and prints it, and launch, useHome and menu read current to find the next intent or
 * view. settle advances the main looper in 100 ms slices and builds each service the app asks to
 * start, so background work the screens wait for gets to run. Exceptions inside open and settle
 * are printed with their first app frame and make those methods return false instead of failing
 * the test.
 */
package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ace.freevpn.R;
import com.github.shadowsocks.bg.Ms;
import com.gy.ht.models.IspInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.proxy.ProxyLogger;
import config.Defaults;
import data.AppHelper;
import standin.ApiServer;
import standin.SpeedTestServer;

/**
 * The app's start (README): Robolectric plays the phone. The stand-in servers run on loopback; MyApp and the launcher
 * activity start, the screens follow one another as the app starts them, and each screen is printed with its
 * visible texts. Run 1 is a fresh install; run 2 starts with the device id and ISP record an earlier run would have
 * stored, and on the home screen a user connects, opens the report, disconnects and opens every other screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Its package manager supplies the launcher intent, and its shadow reports the services the
     * app starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open; useHome sets it back to the home activity after other screens were opened.
     */
    private Activity current;

    @Test
    public void start() throws Exception {
        // Port 0 lets each server pick a free port; the speed-test server starts first because the
        // API server is built with its stored URLs.
        SpeedTestServer speed = SpeedTestServer.start(0);
        ApiServer api = ApiServer.start(0, speed.storedUrls());
        // Both URLs are set before the first launch, so the app's calls built on these Defaults
        // reach the local server in both runs.
        Defaults.baseUrl = api.url();
        Defaults.serverUrl = api.url();
        System.out.println("API stand-in at " + api.url());
        System.out.println("== Run 1: fresh install");
        launch();
        System.out.println("== Run 2: with a stored device id and ISP record");
        // Written into the same settings run 1 used, so the second launch finds them already set.
        AppHelper.getSettings().putString("UNQIDS", "0123456789ABCDEF");
        IspInfo isp = new IspInfo();
        isp.country_name = "Germany";
        isp.city = "Berlin";
        AppHelper.getSettings().putObject(IspInfo.KEY, isp);
        // useHome runs only when launch stopped on Ho, where current is that activity.
        if (launch()) useHome(current);
        System.out.println("API stand-in received: " + api.received);
        // Stopped only after the received log is printed, so that log covers both runs.
        api.stop();
        speed.stop();
    }

    /** From the launcher to the home screen; false when the app stops on the way. */
    private boolean launch() throws InterruptedException {
        // Each loop turn opens the screen this intent names, then waits for that screen to start
        // the next one.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (open(intent)) {
            if (current.getClass().getSimpleName().equals("Ho")) return true;
            // A screen with an accept button is accepted at once; other screens are left to move
            // on by themselves.
            View accept = current.findViewById(R.id.btn_accept);
            if (accept != null) tap(accept);
            // Cleared so the wait below looks for a new intent and does not reopen the last one.
            intent = null;
            // Up to 400 slices of 100 ms, about 40 s of looper time per screen; a false from
            // settle means the app stopped, so the walk ends with false.
            for (int step = 0; step < 400 && intent == null; step++) {
                if (!settle(100)) return false;
                intent = Shadows.shadowOf(current).getNextStartedActivity();
            }
            // A null intent fails the while test, so launch returns false.
            if (intent == null) System.out.println("   no next screen");
        }
        return false;
    }

    private void useHome(Activity home) throws InterruptedException {
        // Connect starts an activity, which starts one for a result; that request is answered with
        // RESULT_OK below.
        tap(home.findViewById(R.id.btn_connect));
        open(Shadows.shadowOf(home).getNextStartedActivity());
        Intent asked = Shadows.shadowOf(current).getNextStartedActivityForResult().intent;
        System.out.println("   (the user allows the VPN connection)");
        Shadows.shadowOf(current).receiveResult(asked, Activity.RESULT_OK, null);
        // Waits up to 100 slices, about 10 s, for CONNECTED, then lets 4 s more pass before the
        // state and byte totals are printed.
        for (int step = 0; step < 100 && !"CONNECTED".equals(ProxyLogger.lastState); step++) settle(100);
        settle(4000);
        System.out.println("   VPN " + ProxyLogger.lastState + ", bytes in " + ProxyLogger.totalIn + ", out " + ProxyLogger.totalOut);
        // The connect flow left current on another activity; resetting it makes print show the
        // home screen.
        current = home;
        print();
        menu(home, R.id.menu_report, 4000);
        tap(home.findViewById(R.id.btn_connect));
        open(Shadows.shadowOf(home).getNextStartedActivity());
        // The latest dialog's OK is tapped, and 500 ms pass before the state is printed.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        settle(500);
        System.out.println("   VPN " + ProxyLogger.lastState);
        int[] items = {R.id.menu_servers, R.id.menu_filter, R.id.menu_more, R.id.menu_speed, R.id.menu_contact};
        // Only the speed item gets 60 s; a wait of 0 skips settling and the second print. The
        // contact screen opens last, so current is that screen below.
        for (int item : items) menu(home, item, item == R.id.menu_speed ? 60000 : 0);
        ((TextView) current.findViewById(R.id.et_desc)).setText("Slow in the evening");
        ((TextView) current.findViewById(R.id.et_email)).setText("user@example.org");
        System.out.println("   (the user writes a description and an e-mail and taps Send)");
        // action_reload sends the form; a finishing activity, within 50 slices, is taken as sent.
        Shadows.shadowOf(current).clickMenuItem(R.id.action_reload);
        for (int step = 0; step < 50 && !current.isFinishing(); step++) settle(100);
        System.out.println("   feedback sent: " + current.isFinishing());
    }

    /**
     * Prints the item's title, clicks it and opens what it started; a second print happens only
     * when wait is positive and that much time passes without the app stopping.
     */
    private void menu(Activity home, int item, long wait) throws InterruptedException {
        System.out.println("   (the user picks " + Shadows.shadowOf(home).getOptionsMenu().findItem(item).getTitle() + ")");
        Shadows.shadowOf(home).clickMenuItem(item);
        if (open(Shadows.shadowOf(home).getNextStartedActivity()) && wait > 0 && settle(wait)) print();
    }

    /**
     * setup takes the activity through its lifecycle to resumed and visible, so its startup code
     * runs before print; null means nothing was started.
     */
    private boolean open(Intent intent) {
        if (intent == null) return false;
        try {
            current = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (Exception e) {
            // The failure is printed with its first app frame and counts as no screen.
            System.out.println("-- " + intent.getComponent().getShortClassName() + ": the app stops: " + e + where(e));
            return false;
        }
        print();
        return true;
    }

    /** Lets the given time pass on the main thread, running the services the app starts; false when the app stops. */
    private boolean settle(long millis) throws InterruptedException {
        // Rounds up to whole 100 ms slices: 250 gives three slices, 300 ms.
        for (long passed = 0; passed < millis; passed += 100) {
            try {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // At most one started service is picked up per slice; later ones wait for
                // following slices.
                Intent start = Shadows.shadowOf(app).getNextStartedService();
                if (start != null) {
                    // Robolectric records startService without running it, so the service is built
                    // here and given one start command (flags 0, start id 1).
                    Service service = Robolectric.buildService(Class.forName(start.getComponent().getClassName()).asSubclass(Service.class), start).create().startCommand(0, 1).get();
                    System.out.println("   (service " + service.getClass().getSimpleName() + " runs)");
                    Intent bind = new Intent(app, Ms.class).setAction(Ms.START_SERVICE);
                    // Registering this instance's binder for the START_SERVICE intent lets the
                    // app's later bindService calls with that intent reach it.
                    if (service instanceof Ms) Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, Ms.class), service.onBind(bind));
                }
            } catch (Exception e) {
                System.out.println("   the app stops: " + e + where(e));
                return false;
            }
            // The short real sleep gives threads outside the looper time to run.
            Thread.sleep(10);
        }
        return true;
    }

    private static void tap(View view) {
        System.out.println("   (the user taps " + (view instanceof TextView ? ((TextView) view).getText() : view.getClass().getSimpleName()) + ")");
        view.performClick();
    }

    private void print() {
        System.out.println("-- " + current.getClass().getSimpleName() + ": " + texts(current.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        String texts = dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : "";
        if (!texts.isEmpty()) System.out.println("   dialog: " + texts);
    }

    private static String where(Throwable e) {
        for (StackTraceElement frame : e.getStackTrace()) {
            // Skips frames of the listed library packages, including everything under org; a stack
            // with only such frames gives the empty string.
            if (!frame.getClassName().matches("(java|javax|jdk|sun|android|androidx|okhttp3|retrofit2|org)\\..*")) return " at " + frame;
        }
        return "";
    }

    private static String texts(View view) {
        // A hidden or gone view drops its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return "";
        // Non-empty text prints as [text] followed by a space, and a TextView's children are not
        // searched.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text.length() == 0 ? "" : "[" + text + "] ";
        }
        StringBuilder all = new StringBuilder();
        // A group joins its children's texts in child order; any other view without text gives the
        // empty string.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
