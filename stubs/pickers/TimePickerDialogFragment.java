// Stand-in for the takisoft datetimepicker module's TimePickerPreferenceDialogFragmentCompat (module not served): the dialog
// of TimePickerPreference. Its picker is not part of this stand-in.
package pickers;

import androidx.preference.PreferenceDialogFragmentCompat;

public class TimePickerDialogFragment extends PreferenceDialogFragmentCompat {
    @Override
    public void onDialogClosed(boolean positiveResult) {
    }
}
