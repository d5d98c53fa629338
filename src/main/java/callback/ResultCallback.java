package callback;

/**
 * Delivers one Result per call to onResult.
 */
public interface ResultCallback {
  void onResult(Result result);
}
