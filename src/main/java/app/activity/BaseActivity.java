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

import androidx.activity.l0_2;
import androidx.activity.r_2;
import androidx.activity.s_2;
import androidx.activity.u_2;
import androidx.activity.w_2;
import androidx.activity.x_2;
import androidx.appcompat.widget.Toolbar;

import com.ace.freevpn.R;
import com.google.android.gms.ads.AdSize;

import g.d0_2;
import g.j0;
import g.k_2;
import g.o0_2;

import java.util.ArrayList;

import md.d_2;

import o0.f0_2;
import o0.v1_2;
import o0.w1_2;

import app.proto.value.m0_2;

import app.ads.TaskRunner;
import compat.ReceiverCompat;
import app.dialog.LoadingDialog;
import display.WindowHelper;
import app.events.store.SwitchDispatcher;
import lifecycle.AppLifecycle;
import receiver.IntentCallback;

/**
 * Shared activity base: fade transitions, edge-to-edge window setup, and receivers that are
 * unregistered in onDestroy.
 */
public abstract class BaseActivity extends k_2 {
  public BaseActivity current;

  public LoadingDialog loadingDialog;

  public Toolbar toolbar;
  public TextView toolbarTitle;

  public final ArrayList<BroadcastReceiver> receivers = new ArrayList<>();
  private final Handler handler = new Handler();

  public boolean busRegistered = false;

  public static void setupInsets(View view, int viewId) {
    View target = view.findViewById(viewId);
    f0_2.u(target, new SwitchDispatcher(19));
  }

  public final void setupToolbar(String title) {
    toolbar = findViewById(R.id.toolbar);
    toolbarTitle = findViewById(R.id.toolbar_title);

    // Install the toolbar as the support action bar
    d0_2 delegate = (d0_2) u();
    // The toolbar is installed only when the delegate's host is an Activity.
    if (delegate.v instanceof Activity) {
      delegate.B();
      m0_2 oldActionBar = delegate.A;
      if (oldActionBar instanceof o0_2) {
        // A window decor action bar cannot coexist with a Toolbar action bar.
        throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
      }
      delegate.B = null;
      if (oldActionBar != null) {
        oldActionBar.U();
      }
      delegate.A = null;
      // Without a toolbar in the layout no action bar is installed.
      if (toolbar != null) {
        Object host = delegate.v;
        j0 toolbarActionBar = new j0(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.C, delegate.y);
        delegate.A = toolbarActionBar;
        delegate.y.n = toolbarActionBar.e;
        toolbar.setBackInvokedCallbackEnabled(true);
      } else {
        delegate.y.n = null;
      }
      delegate.b();
    }

    m0_2 actionBar = v();

    actionBar.i0();
    actionBar.h0();
    actionBar.g0();

    actionBar.f0(true);
    actionBar.k0();

    // A null or empty title leaves the toolbar title text unchanged.
    if (!TextUtils.isEmpty(title)) {
      toolbarTitle.setText(title);
    }
  }

  public final void showLoadingDialog() {
    try {
      // One dialog is created lazily and reused; it cannot be cancelled by the user, and any
      // exception while showing is ignored.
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

  public final void hideDialogDelayed() {
    try {
      if (loadingDialog != null && loadingDialog.isShowing()) {
        // The task runs one second later and is posted only if the dialog is showing now.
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
    l0_2 detectDarkMode = l0_2.m;
    androidx.activity.m0_2 statusBarStyle = new androidx.activity.m0_2(0, 0, detectDarkMode);
    androidx.activity.m0_2 navigationBarStyle =
      new androidx.activity.m0_2(androidx.activity.q.a, androidx.activity.q.b, detectDarkMode);
    View decorView = getWindow().getDecorView();
    // Both bar styles use the same dark-mode result from the decor view's resources.
    boolean statusBarDark = (Boolean) detectDarkMode.invoke(decorView.getResources());
    boolean navigationBarDark = (Boolean) detectDarkMode.invoke(decorView.getResources());
    int sdk = Build.VERSION.SDK_INT;
    m0_2 edgeToEdge;
    // An implementation is chosen per API level: 30+, 29, 28, 26+, then older.
    if (sdk >= 30) {
      edgeToEdge = new x_2();
    } else if (sdk >= 29) {
      edgeToEdge = new w_2();
    } else if (sdk >= 28) {
      edgeToEdge = new u_2();
    } else if (sdk >= 26) {
      edgeToEdge = new s_2();
    } else {
      edgeToEdge = new r_2();
    }
    edgeToEdge.o0(statusBarStyle, navigationBarStyle, getWindow(), decorView, statusBarDark, navigationBarDark);
    edgeToEdge.b(getWindow());

    Window statusWindow = getWindow();
    k2.i_2 statusKeyboardController = new k2.i_2(getWindow().getDecorView());
    v1_2 statusBarController;
    // On API 30+ the window's own insets controller backs the controller, below that the window
    // itself.
    if (Build.VERSION.SDK_INT >= 30) {
      statusBarController = new v1_2(statusWindow.getInsetsController(), statusKeyboardController);
      statusBarController.c = statusWindow;
    } else if (Build.VERSION.SDK_INT >= 26) {
      statusBarController = new w1_2(statusWindow, statusKeyboardController);
    } else {
      statusBarController = new v1_2(statusWindow, statusKeyboardController);
    }
    statusBarController.P(false);

    Window navigationWindow = getWindow();
    k2.i_2 navigationKeyboardController = new k2.i_2(getWindow().getDecorView());
    v1_2 navigationBarController;
    if (Build.VERSION.SDK_INT >= 30) {
      navigationBarController = new v1_2(navigationWindow.getInsetsController(), navigationKeyboardController);
      navigationBarController.c = navigationWindow;
    } else if (Build.VERSION.SDK_INT >= 26) {
      navigationBarController = new w1_2(navigationWindow, navigationKeyboardController);
    } else {
      navigationBarController = new v1_2(navigationWindow, navigationKeyboardController);
    }
    navigationBarController.O(false);

    if (sdk >= 29) {
      WindowHelper.apply(getWindow());
    }

    super.onCreate(savedInstanceState);

    // Holds this activity until onDestroy clears it.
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
      d_2.b().k(this);
    }
    if (receivers != null) {
      // Each receiver is unregistered on its own, so one failure is logged and the rest still run.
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

  public final void registerActionReceiver(String action, IntentCallback callback) {
    final ActionReceiver receiver = new ActionReceiver(action, callback);
    // The receiver is listed before it is registered so onDestroy always unregisters it.
    receivers.add(receiver);
    // On API 33+ registration goes through ReceiverCompat, below that through the plain
    // registerReceiver.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      ReceiverCompat.register(this, receiver, new IntentFilter(action));
    } else {
      registerReceiver(receiver, new IntentFilter(action));
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    final int id = item.getItemId();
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

  public final AdSize getBannerAdSize() {
    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

    int widthPixels = displayMetrics.widthPixels;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      widthPixels = getWindowManager().getCurrentWindowMetrics().getBounds().width();
    }

    // Width in dp, e.g. 1080 px at density 2.75 gives 392.
    float widthDpi = widthPixels / displayMetrics.density;

    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) widthDpi);
  }
}
