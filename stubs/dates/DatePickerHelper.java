// Stand-in for the takisoft datetimepicker module's DatePickerPreference.SimpleSummaryProvider (module not served):
// the stored date, or the preference's emptyText while none is stored.
package dates;

import androidx.preference.Preference;

import com.takisoft.preferencex.DatePickerPreference;

import pickers.PickedValues;

public class DatePickerHelper implements Preference.SummaryProvider {
    public static DatePickerHelper instance;

    @Override
    public CharSequence provideSummary(Preference preference) {
        String date = PickedValues.read(preference);
        return date != null ? date : ((DatePickerPreference) preference).emptyText;
    }
}
