// Stand-in for the takisoft colorpicker module's R.styleable.ColorPickerPreference (module not served). Its
// attributes are not in this app's resources, so the array is empty.
package colorpicker;

public final class ColorPickerAttrs {
    public static final int[] attrs = {};

    private ColorPickerAttrs() {
    }
}
