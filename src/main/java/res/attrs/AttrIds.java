/*
 * Holds attribute id arrays in styleable form, so attribute values can be read from preference
 * XML.
 */
package res.attrs;

import com.ace.freevpn.R;

// attribute resource ids of the date and time picker preferences
public abstract class AttrIds {
    /**
     * Order matters: a TypedArray index matches the position here, e.g. index 2 is
     * pref_pickerDate.
     */
    public final static int[] datePickerAttrs={
            R.attr.pref_maxDate,
            R.attr.pref_minDate,
            R.attr.pref_pickerDate,
            R.attr.pref_summaryDatePattern,
            R.attr.pref_summaryHasDate,
            R.attr.useSimpleSummaryProvider
    };
    /**
     * useSimpleSummaryProvider appears in both arrays, at index 4 here.
     */
    public final static int[] timePickerAttrs={
            R.attr.pref_hourFormat,
            R.attr.pref_pickerTime,
            R.attr.pref_summaryHasTime,
            R.attr.pref_summaryTimePattern,
            R.attr.useSimpleSummaryProvider
    };
}
