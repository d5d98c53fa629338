package host;

import toast.ToastHelper;

public final class HostInfo {
    public static String getHostType() {
        return ToastHelper.getHtype();
    }
}
