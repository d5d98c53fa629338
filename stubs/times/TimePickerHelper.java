// Stand-in for the takisoft datetimepicker module's TimePickerPreference.SimpleSummaryProvider (module not served;
// the int is R8's merge selector). This app's TimePickerPreference keeps no picked time, so there is nothing to
// summarise.
package times;

import androidx.preference.Preference;

public class TimePickerHelper implements Preference.SummaryProvider {
    public static TimePickerHelper instance;
    public final int kind;

    public TimePickerHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        return null;
    }
}
