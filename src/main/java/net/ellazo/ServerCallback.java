/*
 * Callback that receives ServerInfo objects and a separate completion notice.
 */
package net.ellazo;

import com.gy.ht.models.ServerInfo;

public interface ServerCallback {
    void onServerInfo(ServerInfo info);

    void onComplete();
}
