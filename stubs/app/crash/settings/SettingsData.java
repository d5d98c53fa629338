// Stand-in for Firebase Crashlytics' Settings (the app settings it fetches).
package app.crash.settings;

public class SettingsData {
}
