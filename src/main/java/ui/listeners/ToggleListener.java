/*
 * Mirrors a CompoundButton's checked state onto a target chosen by kind. Kind 0 toggles the
 * visibility of the password EditText inside a View. Kinds 1 and 2 set a CheckBoxPreference or a
 * SwitchPreference, and any other value sets a SwitchPreferenceCompat.
 */
package ui.listeners;

import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.ace.freevpn.R;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    /**
     * The runtime type of target must match kind, or the first toggle throws ClassCastException.
     */
    public final Object target;

    public ToggleListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            case 0:
                View v = (View) target;
                // Checked shows the text through VISIBLE_PASSWORD and unchecked masks it again;
                // both keep TYPE_CLASS_TEXT.
                if (isChecked) {
                    ((EditText) v.findViewById(R.id.password)).setInputType(
                            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    ((EditText) v.findViewById(R.id.password)).setInputType(
                            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case 1:
                ((CheckBoxPreference) target).setChecked(isChecked);
                break;
            case 2:
                ((SwitchPreference) target).setChecked(isChecked);
                break;
            // Every kind other than 0, 1 or 2, e.g. 3 or -1, lands here.
            default:
                ((SwitchPreferenceCompat) target).setChecked(isChecked);
                break;
        }

    }
}
