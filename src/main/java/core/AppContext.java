package core;

import android.content.Context;

/**
 * The application context for code that has no other way to reach one (the settings store). The
 * Application sets it in onCreate, before the first AppHelper.getSettings().
 */
public class AppContext {
    public static Context context;
}
