// Stand-in for AndroidX DataStore core's State (DataStore is not served here).
package y0;

public abstract class a0_2 {
}
