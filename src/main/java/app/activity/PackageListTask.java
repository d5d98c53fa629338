/*
 * Action 0 only calls hideDialogDelayed on the aF, and any other action builds the app list for
 * its PackageState adapter. It loads the saved package names into savedPackages, then keeps
 * installed apps that are granted INTERNET, do not share the android package's uid and are not in
 * AppHelper.getFilteredList(). The kept apps are sorted by label and stored as both allApps and
 * visibleApps, and a UiRunnable with index 6 is posted to the UI thread. The list itself is built
 * on whichever thread calls run.
 */
package app.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import data.AppHelper;

import com.gy.ht.ui.aF;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;

import uitasks.UiRunnable;

import adapters.PackageState;

/**
 * Loads the installed apps that hold the INTERNET permission (minus the system
 * uid and excluded packages), sorted by label, and hands them to the UI thread.
 */
public final class PackageListTask implements Runnable {

    public final aF activity;
    public final int action;

    public PackageListTask(aF activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        aF activity = this.activity;
        switch (action) {
            case 0:
                activity.hideDialogDelayed();
                break;
            default:
                aF host = activity;
                PackageManager pm;

                PackageState adapter_ = host.adapter;
                pm = adapter_.packageManager;
                ArrayList<String> savedList;
                try {
                    // An unreadable saved list becomes empty, and the HashSet drops duplicate
                    // names.
                    savedList = AppHelper.getSettings().getStringList("YUNCMELVMR");
                } catch (Exception ex) {
                    savedList = new ArrayList<String>();
                }
                adapter_.savedPackages = new HashSet<String>(savedList);

                Vector<ApplicationInfo> result = new Vector<ApplicationInfo>();

                // An exception during the scan is swallowed once the loop stops, so result keeps
                // the apps added before it and is still sorted and published.
                try {
                    List<ApplicationInfo> installed = pm.getInstalledApplications(PackageManager.GET_META_DATA);
                    Intrinsics.checkNotNullExpressionValue(installed, "getInstalledApplications(...)");

                    // If the android package cannot be found, androidUid stays 0, so apps with uid
                    // 0 are the ones excluded instead.
                    int androidUid = 0;
                    try {
                        ApplicationInfo androidInfo = pm.getApplicationInfo("android", PackageManager.GET_META_DATA);
                        Intrinsics.checkNotNullExpressionValue(androidInfo, "getApplicationInfo(...)");
                        androidUid = androidInfo.uid;
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }

                    ArrayList<String> filtered = AppHelper.getFilteredList();
                    for (ApplicationInfo app : installed) {
                        if (pm.checkPermission("android.permission.INTERNET", app.packageName) == PackageManager.PERMISSION_GRANTED
                                && app.uid != androidUid
                                && !filtered.contains(app.packageName)) {
                            result.add(app);
                        }
                    }
                } catch (Exception ex) {
                }

                Collections.sort(result, new ApplicationInfo.DisplayNameComparator(pm));
                adapter_.allApps = result;
                // Both fields point to the same Vector, so a change made through either is seen
                // through the other until one is reassigned.
                adapter_.visibleApps = result;
                Runnable r = new UiRunnable(adapter_, 6);
                host.runOnUiThread(r);
                return;
        }
    }
}
