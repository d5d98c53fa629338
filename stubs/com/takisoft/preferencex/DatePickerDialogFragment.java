// Stand-in for the takisoft datetimepicker module's DatePickerPreferenceDialogFragmentCompat (module not served):
// the dialog of DatePickerPreference, with the platform's DatePicker; it stores the date as MM/dd/yyyy.
package com.takisoft.preferencex;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import androidx.preference.PreferenceDialogFragmentCompat;

import java.util.Calendar;

import pickers.PickedValues;

public class DatePickerDialogFragment extends PreferenceDialogFragmentCompat {
    private DatePicker picker;

    @Override
    protected View onCreateDialogView(Context context) {
        picker = new DatePicker(context, null, 0, 0);
        Calendar date = PickedValues.readCalendar(getPreference(), DatePickerPreference.DATE_FORMAT);
        if (date != null) {
            picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        }
        return picker;
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            Calendar date = Calendar.getInstance();
            date.clear();
            date.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            PickedValues.store(getPreference(), DatePickerPreference.DATE_FORMAT.format(date.getTime()));
        }
    }
}
