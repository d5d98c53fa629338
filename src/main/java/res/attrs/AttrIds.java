package res.attrs;

import com.ace.freevpn.R;

// attribute resource ids
public abstract class AttrIds {
    public final static int[] themeAttrs={
            R.attr.pref_maxDate,
            R.attr.pref_minDate,
            R.attr.pref_pickerDate,
            R.attr.pref_summaryDatePattern,
            R.attr.pref_summaryHasDate,
            R.attr.useSimpleSummaryProvider
    };
    public final static int[] layoutAttrs={
            R.attr.pref_hourFormat,
            R.attr.pref_pickerTime,
            R.attr.pref_summaryHasTime,
            R.attr.pref_summaryTimePattern,
            R.attr.useSimpleSummaryProvider
    };
}
