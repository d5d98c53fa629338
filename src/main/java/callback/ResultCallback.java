/*
 * Receives a Google Play services API Result through its single onResult method.
 */
package callback;

import com.google.android.gms.common.api.Result;

public interface ResultCallback {
  void onResult(Result result);
}
