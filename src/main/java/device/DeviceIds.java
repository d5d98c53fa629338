package device;

public final class DeviceIds {
    public static String buildDeviceKey(String prefix, String deviceInfo, String androidId) {
        return prefix + deviceInfo + androidId;
    }
}
