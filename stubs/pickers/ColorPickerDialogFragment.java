// Stand-in for the takisoft colorpicker module's ColorPickerPreferenceDialogFragmentCompat (module not served): the dialog
// of ColorPickerPreference. Its picker is not part of this stand-in.
package pickers;

import androidx.preference.PreferenceDialogFragmentCompat;

public class ColorPickerDialogFragment extends PreferenceDialogFragmentCompat {
    @Override
    public void onDialogClosed(boolean positiveResult) {
    }
}
