package uitasks;

import adapters.PackageState;

/**
 * Kind 6: the app filter's list is loaded; its rows show and the loading dialog goes.
 */
public final class UiRunnable implements Runnable {
    public final PackageState adapter;
    public final int kind;

    public UiRunnable(PackageState adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void run() {
        adapter.notifyDataSetChanged();
        adapter.activity.hideDialogDelayed();
    }
}
