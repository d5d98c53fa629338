// Stand-in for the takisoft datetimepicker module's DatePickerPreference.SimpleSummaryProvider (module not served).
// This app's DatePickerPreference keeps no picked date, so there is nothing to summarise.
package dates;

import androidx.preference.Preference;

public class DatePickerHelper implements Preference.SummaryProvider {
    public static DatePickerHelper instance;

    @Override
    public CharSequence provideSummary(Preference preference) {
        return null;
    }
}
