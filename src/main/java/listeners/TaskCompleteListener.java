package listeners;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.gy.ht.ui.Sl;
import com.gy.ht.ui.aF;
import com.gy.ovpn.Di;

import java.util.ArrayList;

import app.ads.TaskRunner;
import app.dialog.DialogActionCallback;
import proto.IndexProto;

/**
 * The app's callbacks, picked by kind: 13 the splash's remote-config fetch, 14 the app filter's search, 19 the
 * disconnect dialog of Di.
 */
public final class TaskCompleteListener implements OnCompleteListener, SearchView.OnQueryTextListener, DialogActionCallback {
    public final Object target;
    public final int kind;
    public Object handler;

    public TaskCompleteListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public static ArrayList decodeSegments(IndexProto proto) {
        return new ArrayList();
    }

    @Override
    public void onComplete(@NonNull Task task) {
        Sl splash = (Sl) target;
        synchronized (splash.launched) {
            if (splash.current != null && !splash.launched) {
                splash.launched = Boolean.TRUE;
                splash.checkIspAndProceed();
            }
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        ((aF) target).adapter.filter(text);
        return true;
    }

    @Override
    public void onCancel() {
        ((Di) target).finish();
    }

    @Override
    public void onConfirm() {
        new TaskRunner(target, 12).run();
    }
}
