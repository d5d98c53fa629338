/*
 * Serves the report screen as both a rating-bar listener and an intent callback. A user rating
 * change posts a ProgressDoneTask once, and an uptime intent rewrites the duration text as a clock
 * string.
 */
package app.activity;

import android.content.Intent;
import android.widget.TextView;

import com.gy.ht.ui.CR;

import java.util.Locale;

import bindings.ConnectReportBinding;
import com.willy.ratingbar.BaseRatingBar;
import receiver.IntentCallback;

public final class UptimeTextUpdater implements BaseRatingBar.OnRatingChangeListener, IntentCallback {
  public final CR activity;

  public UptimeTextUpdater(CR activity) {this.activity = activity;}

  /** A rating from the report screen's stars: five of five marks the app rated and opens the link. */
  @Override
  public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
    // Programmatic changes are ignored, and the atomic getAndSet lets only the first user change
    // through. The rating is scaled to a fraction, so 4 stars gives 0.8.
    if (fromUser && !activity.updating.getAndSet(true)) {
      new android.os.Handler(android.os.Looper.getMainLooper()).post(new ProgressDoneTask(rating / 5f, activity));
    }
  }

  @Override
  public void onIntent(Intent intent) {
    CR activity = this.activity;
    try {
      long longExtra = intent.getLongExtra("uptime", 0);
      ConnectReportBinding binding = activity.binding;
      String format = "";
      // The uptime is taken in whole seconds, defaulting to 0. For example, 3725 gives 1 hour, a
      // remainder of 125, 2 minutes and 5 seconds, shown as "01:02:05", while 125 alone gives
      // "02:05".
      int totalSeconds = (int) longExtra;
      int hours = totalSeconds / 3600;
      int remainder = totalSeconds - (hours * 3600);
      int minutes = remainder / 60;
      // Hours are shown only when non-zero
      if (hours > 0) {
        format = String.format(Locale.ENGLISH, "%02d:", Integer.valueOf(hours));
      }
      ((TextView) binding.durationText).setText(format + String.format(Locale.ENGLISH, "%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(remainder - (minutes * 60))));
    } catch (Exception e) {
    }
  }
}
