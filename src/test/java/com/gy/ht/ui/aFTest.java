/*
 * Robolectric tests for aF that install made-up packages in the shadow PackageManager, open aF and
 * read the labels of the CompoundButton rows in its RecyclerView. They check which packages are
 * listed and in what order. They also check that a tapped row is still checked when aF is opened
 * again, and that the toolbar search narrows the rows. AppHelper.settingsInstance is cleared
 * before each test so a saved choice or PONGU value does not carry over.
 */
package com.gy.ht.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ace.freevpn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import data.AppHelper;

@RunWith(RobolectricTestRunner.class)
public class aFTest {
    @Before
    public void freshSettings() {
        AppHelper.settingsInstance = null;
    }

    /**
     * Only when internet is true does the package request INTERNET with the granted flag;
     * otherwise it requests no permissions at all.
     */
    private static void install(String packageName, String label, int uid, boolean internet) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.uid = uid;
        if (internet) {
            info.requestedPermissions = new String[] {"android.permission.INTERNET"};
            info.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Polls up to 100 times, sleeping 20 ms and idling the main looper each time, until the
     * adapter has its first item. If none arrives, the screen is returned empty after about 2 s.
     * The final idle lets rows bind after the data lands.
     */
    private static aF open() throws InterruptedException {
        aF screen = Robolectric.buildActivity(aF.class).setup().get();
        for (int i = 0; i < 100 && screen.adapter.getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Only attached children are read, so rows scrolled out of view are missing from the result,
     * and each child must be a CompoundButton.
     */
    private static ArrayList<String> rows(aF screen) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((CompoundButton) list.getChildAt(i)).getText().toString());
        }
        return labels;
    }

    @Test
    public void listsInternetAppsKeepsAToggleAndSearchNarrowsTheRows() throws InterruptedException {
        install("org.example.beta", "Beta", 10101, true);
        install("org.example.alpha", "Alpha", 10102, true);
        aF screen = open();
        assertTrue(rows(screen).containsAll(Arrays.asList("Alpha", "Beta")));

        int alpha = rows(screen).indexOf("Alpha");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Clicking toggles Alpha; a second aF then shows the choice was saved, with Alpha checked
        // and Beta not.
        list.getChildAt(alpha).performClick();
        aF again = open();
        RecyclerView listAgain = again.findViewById(R.id.recyclerView);
        assertTrue(((CompoundButton) listAgain.getChildAt(rows(again).indexOf("Alpha"))).isChecked());
        assertFalse(((CompoundButton) listAgain.getChildAt(rows(again).indexOf("Beta"))).isChecked());

        // The full row count before searching, used later to check that closing the search brings
        // every row back.
        int all = rows(again).size();
        MenuItem search = ((Toolbar) again.findViewById(R.id.toolbar)).getMenu().findItem(R.id.app_search);
        search.expandActionView();
        SearchView field = (SearchView) search.getActionView();
        // "bet" keeps Beta, so label matching ignores case and needs only part of the label.
        field.setQuery("bet", false);
        assertEquals(Arrays.asList("Beta"), rows(again));
        field.findViewById(androidx.appcompat.R.id.search_close_btn).performClick();
        assertEquals(all, rows(again).size());
    }

    @Test
    public void onlyInternetAppsOutsideTheSystemUidAndTheExcludedListShowSortedByLabel() throws InterruptedException {
        install("android", "Android System", 1000, true);
        install("org.example.system", "System Part", 1000, true);
        install("org.example.offline", "Offline", 10103, false);
        install("org.example.hidden", "Hidden", 10104, true);
        install("org.example.zulu", "Zulu", 10105, true);
        install("org.example.kilo", "Kilo", 10106, true);
        // A ';'-separated list of package names. org.example.hidden is excluded by it, while
        // org.example.other is not installed and changes nothing.
        AppHelper.getSettings().putString("PONGU", "org.example.hidden;org.example.other");
        aF screen = open();
        ArrayList<String> labels = rows(screen);
        // retainAll drops rows for packages this test did not install. Of the six installed here,
        // uid 1000, no INTERNET and the PONGU entry rule out four, leaving Kilo before Zulu in
        // label order.
        labels.retainAll(Arrays.asList("Android System", "System Part", "Offline", "Hidden", "Zulu", "Kilo"));
        assertEquals(Arrays.asList("Kilo", "Zulu"), labels);
    }
}
