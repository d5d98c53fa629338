// Stand-in for a shadowsocks service's broadcast handler lambda (Context, Intent).
package app.vpn.service;

import android.content.Context;
import android.content.Intent;

public interface IntentHandler {
    void invoke(Context context, Intent intent);
}
