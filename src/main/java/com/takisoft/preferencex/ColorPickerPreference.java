/*
 * Declares a dialog-backed preference whose XML attributes describe a color picker, and pairs it
 * with ColorPickerDialogFragment when the class loads. The constructor resolves its style, reads
 * each picker attribute with a fallback and then recycles the TypedArray. onGetDefaultValue
 * supplies the default value as a string.
 */
package com.takisoft.preferencex;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.content.res.TypedArrayUtils;
import androidx.preference.DialogPreference;

import colorpicker.ColorPickerAttrs;

import com.ace.freevpn.R;

import pickers.ColorPickerDialogFragment;

public class ColorPickerPreference extends DialogPreference {
    public ColorPickerPreference(final Context context, final AttributeSet attrs) {
        // getAttr returns the app's dialogPreferenceStyle when the theme defines it and otherwise
        // falls back to the platform attribute; the same lookup is repeated for the styled
        // attributes below.
        super(context, attrs, TypedArrayUtils.getAttr(context, R.attr.dialogPreferenceStyle, android.R.attr.dialogPreferenceStyle), 0);

        final TypedArray a = context.obtainStyledAttributes(attrs, ColorPickerAttrs.attrs, TypedArrayUtils.getAttr(context, R.attr.dialogPreferenceStyle, android.R.attr.dialogPreferenceStyle), 0);
        final int res = a.getResourceId(R.styleable.ColorPickerPreference_pref_colors, R.array.color_picker_default_colors);

        // A resource id of 0 yields null colors instead of a failed resource lookup.
        final int[] colors = 0 != res ? context.getResources().getIntArray(res) : null;
        final CharSequence[] colorNames = a.getTextArray(R.styleable.ColorPickerPreference_pref_colorDescriptions);
        final int currentColor = a.getColor(R.styleable.ColorPickerPreference_pref_currentColor, 0x00000000);
        final int columns = a.getInt(R.styleable.ColorPickerPreference_pref_columns, 0);
        final int size = a.getInt(R.styleable.ColorPickerPreference_pref_size, 2);

        final boolean sortColors = a.getBoolean(R.styleable.ColorPickerPreference_pref_sortColors, false);
        a.recycle();
    }

    @Override
    public final Object onGetDefaultValue(final TypedArray a, final int index) {
        return a.getString(index);
    }

    static {
        // Runs once at class initialization, before any instance exists, so the pairing is
        // registered before a preference screen can build one.
        PreferenceFragmentCompat.registerPreferenceFragment(ColorPickerPreference.class, ColorPickerDialogFragment.class);
    }
}
