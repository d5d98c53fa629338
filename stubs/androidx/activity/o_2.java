// Stand-in for an R8-renamed androidx.activity class whose static field E is read only to run its class initializer.
package androidx.activity;

public class o_2 {
    public static int E;
}
