// Stand-in for Firebase Crashlytics' CrashlyticsController (cached reports, settings, report task).
package app.crash;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ReportManager {
    public Writer reportWriter;
    public SettingsHolder settingsHolder;
    public TaskCompletionSource reportTask;

    public static void flushCachedReports(ReportManager manager) {
    }

    public static class Writer {
        public void write(Object sessionId, Object settings) {
        }
    }

    public static class SettingsHolder {
        public Object appSettings;
    }
}
