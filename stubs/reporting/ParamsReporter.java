// Stand-in for an unidentified library's parameter reporter (a merged lambda target).
package reporting;

import java.util.HashMap;

public class ParamsReporter {
    public static void report(ParamsReporter reporter, HashMap params) {
    }
}
