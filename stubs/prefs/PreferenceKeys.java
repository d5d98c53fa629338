// Stand-in for the DataStore preference key that ServiceLambda (type 2) writes; its owner and name are lost.
package prefs;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class PreferenceKeys {
    public static final Preferences.Key storedValueKey = PreferencesKeys.stringKey("");

    private PreferenceKeys() {
    }
}
