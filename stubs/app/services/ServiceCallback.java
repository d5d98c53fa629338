// Stand-in for a shadowsocks service lambda fed by AppEventReceiver (kind 4; no app path reaches it).
package app.services;

import android.content.Intent;

public interface ServiceCallback {
    void onIntent(Intent intent);
}
