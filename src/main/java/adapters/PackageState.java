/*
 * Lists installed apps as switches whose checked state mirrors membership in savedPackages.
 * allApps holds the full list, and filter narrows it into visibleApps, which binding and the item
 * count read. Toggling a switch updates the set and writes it to the app settings as a string
 * list.
 */
package adapters;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gy.ht.ui.aF;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The app filter's rows: one switch per installed app; a switched-on app is kept in savedPackages.
 */
public final class PackageState extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final aF activity;
    public final PackageManager packageManager;
    public HashSet<String> savedPackages = new HashSet<>();
    public List<ApplicationInfo> allApps = new ArrayList<>();
    public List<ApplicationInfo> visibleApps = new ArrayList<>();

    public PackageState(aF activity) {
        this.activity = activity;
        this.packageManager = activity.getPackageManager();
    }

    /**
     * Keeps each app whose label contains the text, ignoring case; an empty text keeps every app.
     * For example, "ma" keeps both "Maps" and "Gmail".
     */
    public void filter(String text) {
        ArrayList<ApplicationInfo> shown = new ArrayList<>();
        for (ApplicationInfo app : allApps) {
            if (app.loadLabel(packageManager).toString().toLowerCase().contains(text.toLowerCase())) {
                shown.add(app);
            }
        }
        visibleApps = shown;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new Switch(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ApplicationInfo app = visibleApps.get(position);
        Switch row = (Switch) holder.itemView;
        // A recycled row still has the previous app's listener. Clearing it first stops setChecked
        // below from firing that listener and changing the other app's saved state.
        row.setOnCheckedChangeListener(null);
        row.setText(app.loadLabel(packageManager));
        row.setChecked(savedPackages.contains(app.packageName));
        row.setOnCheckedChangeListener((CompoundButton b, boolean on) -> {
            if (on) savedPackages.add(app.packageName); else savedPackages.remove(app.packageName);
            // A failed write is ignored, but the in-memory set keeps the change.
            try {
                data.AppHelper.getSettings().putStringList("YUNCMELVMR", new ArrayList<>(savedPackages));
            } catch (Exception ignored) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return visibleApps.size();
    }
}
