package delegates;

import com.gy.ht.models.IspInfo;

import app.cache.ReferenceDelegate;
import app.events.store.ActionListener;
import callbacks.ReportCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import storage.KeyLock;

/**
 * Retrofit callback of the app's requests, picked by kind: 11 hands the feedback result to its ReportCallback,
 * 12 is the registration step of the splash, 24 hands the ISP lookup to its ActionListener.
 */
public final class LruDelegate implements Callback, ReferenceDelegate {
    public final Object target;
    public final int kind;

    public LruDelegate(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public LruDelegate(int kind) {
        this(null, kind);
    }

    public KeyLock obtain() {
        return new KeyLock();
    }

    /** The registration failed: the splash goes on without it. */
    public void notifyFailure() {
        ((com.gy.ht.ui.Sl) target).tryProceed();
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (kind == 11) {
            ((ReportCallback) target).onResult(response.isSuccessful());
        } else if (kind == 24) {
            ((ActionListener) target).onAction(response.isSuccessful() ? response.body() : null);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (kind == 11) {
            ((ReportCallback) target).onResult(false);
        } else if (kind == 24) {
            ((ActionListener) target).onAction(null);
        } else if (kind == 12) {
            notifyFailure();
        }
    }
}
