// Stand-in for the takisoft colorpicker module's ColorPickerPreferenceDialogFragmentCompat (module not served): the
// dialog of ColorPickerPreference, a row of swatches of the default colours; a tap picks one and closes the dialog,
// which stores it as #RRGGBB and shows it as the summary.
package pickers;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import androidx.preference.PreferenceDialogFragmentCompat;

import com.ace.freevpn.R;

public class ColorPickerDialogFragment extends PreferenceDialogFragmentCompat {
    private String picked;

    @Override
    protected View onCreateDialogView(Context context) {
        LinearLayout row = new LinearLayout(context);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        for (int color : context.getResources().getIntArray(R.array.color_picker_default_colors)) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setContentDescription(String.format("#%06X", 0xFFFFFF & color));
            swatch.setOnClickListener(v -> {
                picked = v.getContentDescription().toString();
                onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
                dismiss();
            });
            row.addView(swatch, new LinearLayout.LayoutParams(size, size));
        }
        return row;
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult && picked != null) {
            PickedValues.store(getPreference(), picked);
            getPreference().setSummary(picked);
        }
    }
}
