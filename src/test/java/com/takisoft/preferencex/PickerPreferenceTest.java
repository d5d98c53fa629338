/*
 * Tests DatePickerPreference, TimePickerPreference and ColorPickerPreference inside a
 * PreferenceFragmentCompat hosted by a bare AppCompatActivity. Each test opens a dialog by
 * clicking a row and picks a value. It then checks that the value lands in the default
 * SharedPreferences and shows as that row's summary. Rows are addressed by position, so the order
 * in which Screen adds the three preferences must match positions 0, 1 and 2.
 */
package com.takisoft.preferencex;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.ace.freevpn.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.AttributeSetBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PickerPreferenceTest {
    /** The screen the pickers sit in: preferences built from attributes as a preference XML gives them. */
    public static class Screen extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferencesFix(Bundle state, String rootKey) {
            // Each preference gets its key and title from attrs. The date and time ones also get
            // the summary text shown while nothing is stored, which the first two tests read
            // before picking.
            PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
            screen.addPreference(new DatePickerPreference(requireContext(), attrs("expiry")
                    .addAttribute(R.attr.pref_summaryHasDate, "no date").addAttribute(R.attr.useSimpleSummaryProvider, "true").build()));
            screen.addPreference(new TimePickerPreference(requireContext(), attrs("alarm")
                    .addAttribute(R.attr.pref_summaryHasTime, "no time").addAttribute(R.attr.useSimpleSummaryProvider, "true").build()));
            screen.addPreference(new ColorPickerPreference(requireContext(), attrs("accent").build()));
            setPreferenceScreen(screen);
        }

        private static AttributeSetBuilder attrs(String key) {
            return Robolectric.buildAttributeSet().addAttribute(android.R.attr.key, key).addAttribute(android.R.attr.title, key);
        }
    }

    @Test
    public void datePickerStoresPickedDate() {
        Screen screen = show();
        assertEquals("no date", summaryShown(screen, 0));
        AlertDialog dialog = open(screen, 0);
        // updateDate takes a zero-based month, so 2 means March and the stored text is 03/15/2024.
        find(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(2024, 2, 15);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertPicked(screen, 0, "expiry", "03/15/2024");
    }

    @Test
    public void timePickerStoresPickedTime() {
        Screen screen = show();
        assertEquals("no time", summaryShown(screen, 1));
        AlertDialog dialog = open(screen, 1);
        TimePicker picker = find(dialog.getWindow().getDecorView(), TimePicker.class);
        // 18 and 30 come back as the 24-hour text 18:30.
        picker.setHour(18);
        picker.setMinute(30);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertPicked(screen, 1, "alarm", "18:30");
    }

    @Test
    public void colorPickerStoresTappedColor() {
        Screen screen = show();
        AlertDialog dialog = open(screen, 2);
        ArrayList<View> swatches = new ArrayList<>();
        // Swatches are found by content description, and the color is stored and shown as that
        // same text, #4CAF50.
        dialog.getWindow().getDecorView().findViewsWithText(swatches, "#4CAF50", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        swatches.get(0).performClick();
        assertPicked(screen, 2, "accent", "#4CAF50");
    }

    /**
     * commitNow attaches the fragment at once, and the idle lets the list bind its rows before
     * tests address them by position.
     */
    private static Screen show() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Screen screen = new Screen();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /**
     * The dialog the click opened is taken as the latest one Robolectric recorded.
     */
    private static AlertDialog open(Screen screen, int position) {
        screen.getListView().getChildAt(position).performClick();
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void assertPicked(Screen screen, int position, String key, String value) {
        ShadowLooper.idleMainLooper();
        // A null default makes a missing key fail the check rather than match some value.
        assertEquals(value, PreferenceManager.getDefaultSharedPreferences(screen.requireContext()).getString(key, null));
        assertEquals(value, summaryShown(screen, position));
    }

    /**
     * The list is measured and laid out in a 1000 by 2000 box before reading, so the row at
     * position is bound to current data and its summary reflects the last change.
     */
    private static CharSequence summaryShown(Screen screen, int position) {
        screen.getListView().measure(0, 0);
        screen.getListView().layout(0, 0, 1000, 2000);
        return ((TextView) screen.getListView().getChildAt(position).findViewById(android.R.id.summary)).getText().toString();
    }

    /**
     * Depth-first search: returns the view itself if it has the type, otherwise the first match
     * among its children in order, or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
