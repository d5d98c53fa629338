/*
 * Search close callback that clears the held screen's adapter filter and then lets the search view
 * finish its own closing.
 */
package search;

import androidx.appcompat.widget.SearchView;

import com.gy.ht.ui.aF;

/**
 * Closing the app filter's search shows every app again.
 */
public final class SearchCloseListener implements SearchView.OnCloseListener {
    public final aF activity;
    public final int kind;

    public SearchCloseListener(aF activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onClose() {
        activity.adapter.filter("");
        // Returning false tells SearchView the close was not consumed, so its default handling
        // (clearing the query and collapsing) still runs.
        return false;
    }
}
