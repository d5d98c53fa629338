// Stand-in for the takisoft datetimepicker module's TimePickerPreference.SimpleSummaryProvider (module not served; the
// int is R8's merge selector): the stored time, or the preference's emptyText while none is stored.
package times;

import androidx.preference.Preference;

import com.takisoft.preferencex.TimePickerPreference;

import pickers.PickedValues;

public class TimePickerHelper implements Preference.SummaryProvider {
    public static TimePickerHelper instance;
    public final int kind;

    public TimePickerHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        String time = PickedValues.read(preference);
        return time != null ? time : ((TimePickerPreference) preference).emptyText;
    }
}
