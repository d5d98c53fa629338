/*
 * Declares a dialog-backed time preference configured from XML and paired with
 * TimePickerDialogFragment when the class loads. The constructor keeps the summary pattern and
 * empty text and can install the shared TimePickerHelper as summary provider. It also checks the
 * time attribute against TIME_FORMAT. getSummary prefers the provider over the summary captured at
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import pickers.TimePickerDialogFragment;

import times.TimePickerHelper;

public class TimePickerPreference extends DialogPreference {

    public TimePickerPreference(final Context context, final AttributeSet attrs) {
        super(context, attrs, TypedArrayUtils.getAttr(context, R.attr.dialogPreferenceStyle, android.R.attr.dialogPreferenceStyle), 0);

        final TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.timePickerAttrs, TypedArrayUtils.getAttr(context, R.attr.dialogPreferenceStyle, android.R.attr.dialogPreferenceStyle), 0);
        a.getInt(0, 0);

        // Indices are positions in AttrIds.timePickerAttrs: 3 is the summary pattern, 2 the empty
        // text, 4 the provider switch and 1 the time.
        summaryTimePattern = a.getString(3);
        emptyText = a.getText(2);

        final boolean useSimpleSummaryProvider = a.getBoolean(4, false);

        if (useSimpleSummaryProvider) {
            // Lazily created shared summary provider
            if (TimePickerHelper.instance == null) {
                TimePickerHelper.instance = new TimePickerHelper(7);
            }
            setSummaryProvider(TimePickerHelper.instance);
            notifyChanged();
        }
        final String time = a.getString(1);
        // A value such as "18:45" parses against the 24-hour pattern; "abc" raises ParseException,
        // which is only printed, so construction continues.
        if (!TextUtils.isEmpty(time)) {
            try {
                TIME_FORMAT.parse(time);
            } catch (final ParseException e) {
                e.printStackTrace();
            }
        }

        a.recycle();
    }

    static {
        PreferenceFragmentCompat.registerPreferenceFragment(TimePickerPreference.class, TimePickerDialogFragment.class);
    }

    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.US);

    public final String summaryTimePattern;
    public final CharSequence emptyText;

    /**
     * Captured once the superclass constructor has applied the XML summary; later setSummary calls
     * do not change what getSummary returns when no provider is set.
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

    @Override
    public final Object onGetDefaultValue(final TypedArray a, final int index) {
        return a.getString(index);
    }

}
