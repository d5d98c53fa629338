// Stand-in for Crashlytics' ReportQueue (its transport).
package sending;

import delivery.TransportHolder;

public class ReportSender {
    public TransportHolder transportHolder;
}
