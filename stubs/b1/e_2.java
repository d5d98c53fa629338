// Stand-in for AndroidX DataStore's Preferences.Key (DataStore is not served here).
package b1;

public final class e_2 {
}
