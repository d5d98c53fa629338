// Stand-in for shadowsocks' DeviceStorageApp: an Application whose base is the device-protected storage context.
package utils;

import android.app.Application;
import android.content.Context;

public final class DeviceStorageContext extends Application {
    public DeviceStorageContext(Context context) {
        attachBaseContext(context.createDeviceProtectedStorageContext());
    }

    @Override
    public Context getApplicationContext() {
        return this;
    }
}
