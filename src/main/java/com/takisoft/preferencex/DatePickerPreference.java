/*
 * Declares a dialog-backed date preference configured from XML and paired with
 * DatePickerDialogFragment when the class loads. The constructor reads its attributes by index and
 * can install the shared DatePickerHelper as summary provider. It checks the picker, minimum and
 * maximum date strings against DATE_FORMAT and keeps the summary pattern and empty text in public
 * fields. getSummary prefers the provider and otherwise returns the summary captured during
 * construction.
 */
package com.takisoft.preferencex;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.content.res.TypedArrayUtils;
import androidx.preference.DialogPreference;
import androidx.preference.Preference.SummaryProvider;

import res.attrs.AttrIds;

import com.ace.freevpn.R;

import dates.DatePickerHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DatePickerPreference extends DialogPreference {

    public DatePickerPreference(final Context context, final AttributeSet attrs) {
        super(context, attrs, TypedArrayUtils.getAttr(context, R.attr.dialogPreferenceStyle, android.R.attr.dialogPreferenceStyle), 0);

        final TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.datePickerAttrs, TypedArrayUtils.getAttr(context, R.attr.dialogPreferenceStyle, android.R.attr.dialogPreferenceStyle), 0);
        // Indices are positions in AttrIds.datePickerAttrs: 2 is the picker date, 1 the minimum, 0
        // the maximum, 5 the provider switch, 3 the summary pattern and 4 the empty text.
        final String pickerDate = a.getString(2);
        final String minDate = a.getString(1);
        final String maxDate = a.getString(0);

        final boolean useSimpleSummaryProvider = a.getBoolean(5, false);

        // The provider instance is created once and shared by every date preference;
        // notifyChanged makes the shown summary refresh.
        if (useSimpleSummaryProvider) {
            // Lazily created shared summary provider
            if (DatePickerHelper.instance == null) {
                DatePickerHelper.instance = new DatePickerHelper();
            }
            setSummaryProvider(DatePickerHelper.instance);
            notifyChanged();
        }

        // Empty or absent strings are skipped; an unparsable one only prints its stack trace, so a
        // bad value does not stop the preference from being built.
        if (!TextUtils.isEmpty(pickerDate)) {
            try {
                DATE_FORMAT.parse(pickerDate);
            } catch (final ParseException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(minDate)) {
            try {
                DATE_FORMAT.parse(minDate);
            } catch (final ParseException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(maxDate)) {
            try {
                DATE_FORMAT.parse(maxDate);
            } catch (final ParseException e) {
                e.printStackTrace();
            }
        }
        summaryDatePattern = a.getString(3);
        emptyText = a.getText(4);

        a.recycle();
    }

    @Override
    public final Object onGetDefaultValue(final TypedArray a, final int index) {
        return a.getString(index);
    }

    static {
        PreferenceFragmentCompat.registerPreferenceFragment(DatePickerPreference.class, DatePickerDialogFragment.class);
    }

    /**
     * Expects a two-digit month, a two-digit day and a four-digit year separated by slashes,
     * parsed with US locale rules whatever the device locale.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

    public final String summaryDatePattern;
    public final CharSequence emptyText;

    /**
     * Field initializers run after the DialogPreference constructor has applied the XML summary,
     * so this captures that value; calling super bypasses the override below.
     */
    public final CharSequence defaultSummary = super.getSummary();

    @Override
    public final CharSequence getSummary() {
        final SummaryProvider summaryProvider = getSummaryProvider();

        if (null != summaryProvider) {
            return summaryProvider.provideSummary(this);
        }

        return defaultSummary;
    }
}
