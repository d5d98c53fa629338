package toast;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {
    public static void show(Context context, int text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** The host type sent with requests: the device's form factor. */
    public static String getHtype() {
        return "android";
    }
}
