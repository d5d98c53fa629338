// Stand-in for PreferenceFragmentCompat's list holder, read by its request-focus runnable (merged into TaskRunner; no app path reaches it).
package app.layout;

import android.view.ViewGroup;

public class ViewHolder {
    public ViewGroup parent;
}
