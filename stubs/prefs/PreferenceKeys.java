// Stand-in for the DataStore preference key that ServiceLambda (type 2) writes; its owner and name are lost.
package prefs;

import b1.e_2;

public final class PreferenceKeys {
    public static final e_2 storedValueKey = new e_2();

    private PreferenceKeys() {
    }
}
