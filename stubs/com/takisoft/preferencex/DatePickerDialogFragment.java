// Stand-in for the takisoft datetimepicker module's DatePickerPreferenceDialogFragmentCompat (module not served):
// the dialog of DatePickerPreference. Its picker is not part of this stand-in.
package com.takisoft.preferencex;

import androidx.preference.PreferenceDialogFragmentCompat;

public class DatePickerDialogFragment extends PreferenceDialogFragmentCompat {
    @Override
    public void onDialogClosed(boolean positiveResult) {
    }
}
