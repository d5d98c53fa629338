/*
 * Common base for the app's screens. onCreate sets up edge-to-edge drawing with light bar icons
 * before the superclass runs, and startActivity and finish add a fade transition. Subclasses can
 * wire the toolbar, show a shared loading dialog, and register broadcast receivers through
 * registerActionReceiver. Those receivers are kept in the receivers list, and onDestroy
 * unregisters them along with the EventBus subscription when busRegistered is set.
 */
package app.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ace.freevpn.R;
import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.ads.TaskRunner;
import app.ads2.AndroidCompat;
import app.dialog.LoadingDialog;
import display.WindowHelper;
import app.events.store.SwitchDispatcher;
import lifecycle.AppLifecycle;
import receiver.IntentCallback;

public abstract class BaseActivity extends AppCompatActivity {
  /**
   * Set to this activity at the end of onCreate and cleared to null first thing in onDestroy.
   */
  public BaseActivity current;

  public LoadingDialog loadingDialog;

  public Toolbar toolbar;
  public TextView toolbarTitle;

  public final ArrayList<BroadcastReceiver> receivers = new ArrayList<>();
  /**
   * The no-argument Handler binds to the looper of the thread that constructs the activity; it is
   * used to delay work after the loading dialog.
   */
  private final Handler handler = new Handler();

  /**
   * Subclasses that register this activity with EventBus must set this flag, because onDestroy
   * unregisters only when it is true.
   */
  public boolean busRegistered = false;

  /**
   * Finds the view with viewId under the given root and installs the shared window-insets listener
   * on it.
   */
  public static void setupInsets(View view, int viewId) {
    View target = view.findViewById(viewId);
    ViewCompat.setOnApplyWindowInsetsListener(target, new SwitchDispatcher(19));
  }

  /**
   * The layout must contain R.id.toolbar and R.id.toolbar_title. The action bar's own title is
   * hidden, so the title shows only in the TextView and is left unchanged when the argument is
   * null or empty.
   */
  public final void setupToolbar(String title) {
    toolbar = findViewById(R.id.toolbar);
    toolbarTitle = findViewById(R.id.toolbar_title);

    // Install the toolbar as the support action bar
    setSupportActionBar(toolbar);

    ActionBar actionBar = getSupportActionBar();

    actionBar.setDisplayShowTitleEnabled(false);
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setHomeButtonEnabled(true);

    actionBar.setDisplayShowHomeEnabled(true);

    if (!TextUtils.isEmpty(title)) {
      toolbarTitle.setText(title);
    }
  }

  /**
   * One non-cancelable dialog is created lazily and reused on later calls. Calling this while the
   * dialog is showing does nothing, and any exception from creating or showing it is swallowed.
   */
  public final void showLoadingDialog() {
    try {
      if (loadingDialog == null) {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
      }
      if (!loadingDialog.isShowing()) {
        loadingDialog.show();
      }
    } catch (Exception ignored) {
    }
  }

  /**
   * Acts only while the dialog is showing, and posts TaskRunner in mode 7 to run after 1000 ms.
   */
  public final void hideDialogDelayed() {
    try {
      if (loadingDialog != null && loadingDialog.isShowing()) {
        handler.postDelayed(new TaskRunner(this, 7), 1000);
      }
    } catch (Exception ignored) {
    }
  }

  @Override
  public final void finish() {
    super.finish();
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Edge-to-edge with a transparent status bar style and a scrimmed navigation bar style
    EdgeToEdge.enable(this);
    // The window insets controllers are set up before super.onCreate, and the API 29+ WindowHelper
    // step runs only on those releases.
    int sdk = Build.VERSION.SDK_INT;

    Window statusWindow = getWindow();
    // Passing false requests light status bar icons, suited to a dark bar background; the next
    // call does the same for the navigation bar.
    new WindowInsetsControllerCompat(statusWindow, statusWindow.getDecorView()).setAppearanceLightStatusBars(false);

    Window navigationWindow = getWindow();
    new WindowInsetsControllerCompat(navigationWindow, navigationWindow.getDecorView()).setAppearanceLightNavigationBars(false);

    if (sdk >= 29) {
      WindowHelper.apply(getWindow());
    }

    super.onCreate(savedInstanceState);

    current = this;
  }

  @Override
  public void onStart() {
    super.onStart();
    AppLifecycle.onActivityStarted();
  }

  @Override
  public void onDestroy() {
    current = null;
    if (busRegistered) {
      EventBus.getDefault().unregister(this);
    }
    // Each receiver is unregistered in its own try, so one failure does not stop the rest. The
    // list is then cleared so a later pass cannot unregister the same receiver twice.
    if (receivers != null) {
      for (BroadcastReceiver receiver : receivers) {
        try {
          unregisterReceiver(receiver);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      receivers.clear();
    }
    super.onDestroy();
  }

  /**
   * The receiver is added to the list before registration, so onDestroy covers it. API 33 and
   * above register through AndroidCompat, and older releases use the plain registerReceiver.
   */
  public final void registerActionReceiver(String action, IntentCallback callback) {
    final ActionReceiver receiver = new ActionReceiver(action, callback);
    receivers.add(receiver);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      AndroidCompat.registerContextReceiver(this, receiver, new IntentFilter(action));
    } else {
      registerReceiver(receiver, new IntentFilter(action));
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    final int id = item.getItemId();
    // The toolbar's home/up button closes the screen, using the fade transition from finish.
    if (id == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void startActivity(Intent intent) {
    super.startActivity(intent);
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
  }

  /**
   * The width starts from the display metrics and, on API 30+, is replaced by the current window
   * bounds. It is then converted to dp and truncated; for example, 1080 px at density 2.75 gives
   * 392 dp for the anchored adaptive size.
   */
  public final AdSize getBannerAdSize() {
    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

    int widthPixels = displayMetrics.widthPixels;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      widthPixels = getWindowManager().getCurrentWindowMetrics().getBounds().width();
    }

    float widthDp = widthPixels / displayMetrics.density;

    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) widthDp);
  }
}
