// Stand-in for the takisoft datetimepicker module's TimePickerPreferenceDialogFragmentCompat (module not served): the
// dialog of TimePickerPreference, with the platform's TimePicker; it stores the time as HH:mm.
package pickers;

import android.content.Context;
import android.view.View;
import android.widget.TimePicker;

import androidx.preference.PreferenceDialogFragmentCompat;

import com.takisoft.preferencex.TimePickerPreference;

import java.util.Calendar;

public class TimePickerDialogFragment extends PreferenceDialogFragmentCompat {
    private TimePicker picker;

    @Override
    protected View onCreateDialogView(Context context) {
        picker = new TimePicker(context, null, 0, 0);
        // The picker is always in 24-hour view here, while the takisoft preference picks 12- or
        // 24-hour display from its own hour-format setting.
        picker.setIs24HourView(true);
        Calendar time = PickedValues.readCalendar(getPreference(), TimePickerPreference.TIME_FORMAT);
        if (time != null) {
            picker.setHour(time.get(Calendar.HOUR_OF_DAY));
            picker.setMinute(time.get(Calendar.MINUTE));
        }
        return picker;
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            Calendar time = Calendar.getInstance();
            time.clear();
            time.set(Calendar.HOUR_OF_DAY, picker.getHour());
            time.set(Calendar.MINUTE, picker.getMinute());
            PickedValues.store(getPreference(), TimePickerPreference.TIME_FORMAT.format(time.getTime()));
        }
    }
}
