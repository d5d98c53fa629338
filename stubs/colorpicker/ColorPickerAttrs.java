// Stand-in for the takisoft colorpicker module's R.styleable.ColorPickerPreference (module not served): its attrs,
// declared in res/values/attrs.xml, in the module's index order.
package colorpicker;

import com.ace.freevpn.R;

public final class ColorPickerAttrs {
    public static final int[] attrs = {
            R.attr.pref_colorDescriptions,
            R.attr.pref_colors,
            R.attr.pref_columns,
            R.attr.pref_currentColor,
            R.attr.pref_size,
            R.attr.pref_sortColors
    };

    private ColorPickerAttrs() {
    }
}
