// Stand-in for an unidentified library's key/flag store (a merged lambda target).
package reports;

public class ReportManager {
    public void setValue(String key, Boolean value) {
    }
}
