/*
 * Maps the checked radio button id to an index and stores it with AppHelper.storeIntValue. Auto
 * gives 0, a gives 1, b gives 2, c gives 3, and any other id gives 0, so each change stores
 * exactly one value.
 */
package app.activity;

import android.widget.RadioGroup;

import data.AppHelper;

import com.ace.freevpn.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for the protocol radio group; stores the index of the selected protocol
 * (auto falls back to 0).
 */
public final class ProtocolSelectListener implements RadioGroup.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Throws if group is null, even though group is not otherwise read.
        Intrinsics.checkNotNullParameter(group, "<unused var>");
        if (checkedId == R.id.rd_proto_auto) {
            AppHelper.storeIntValue(0);
        } else if (checkedId == R.id.rd_proto_a) {
            AppHelper.storeIntValue(1);
        } else if (checkedId == R.id.rd_proto_b) {
            AppHelper.storeIntValue(2);
        } else if (checkedId == R.id.rd_proto_c) {
            AppHelper.storeIntValue(3);
        } else {
            AppHelper.storeIntValue(0);
        }
    }
}
