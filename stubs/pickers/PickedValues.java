// Part of the stand-ins for the takisoft datetimepicker and colorpicker modules (not served): what their dialogs
// do with a picked value. The app's picker preferences keep no value of their own, so the value goes to the
// preference's SharedPreferences under its key.
package pickers;

import android.content.SharedPreferences;

import androidx.preference.Preference;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;

public final class PickedValues {
    private PickedValues() {
    }

    /** Stores a picked value if the change listener accepts it, and redraws the preference's summary. */
    public static void store(Preference preference, String value) {
        if (!preference.callChangeListener(value)) {
            return;
        }
        preference.getSharedPreferences().edit().putString(preference.getKey(), value).apply();
        // setSummaryProvider is the public way to have the preference notify its list of the change
        preference.setSummaryProvider(preference.getSummaryProvider());
    }

    /** The stored value, or null when none is stored. */
    public static String read(Preference preference) {
        SharedPreferences prefs = preference.getSharedPreferences();
        return prefs == null ? null : prefs.getString(preference.getKey(), null);
    }

    /** The stored value parsed with the given format, or null when none is stored or it does not parse. */
    public static Calendar readCalendar(Preference preference, DateFormat format) {
        String stored = read(preference);
        if (stored == null) {
            return null;
        }
        try {
            Calendar value = Calendar.getInstance();
            value.setTime(format.parse(stored));
            return value;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
