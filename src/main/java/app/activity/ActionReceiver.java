/*
 * Passes a broadcast intent to the stored callback only when its action string equals the action
 * this receiver was built with; other actions are ignored.
 */
package app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import receiver.IntentCallback;

public final class ActionReceiver extends BroadcastReceiver {
  public final String action;
  public final IntentCallback callback;

  public ActionReceiver(String action, IntentCallback callback) {
    this.action = action;
    this.callback = callback;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    if (intent.getAction().equals(action)) {
      callback.onIntent(intent);
    }
  }
}
