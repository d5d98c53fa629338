// Stand-in for one of AndroidX DataStore core's State subclasses (DataStore is not served here).
package y0;

public final class h extends a0_2 {
}
