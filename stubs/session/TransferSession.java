// Stand-in for LibreSpeed's SpeedtestWorker as its streams see it: its log, abort (release) and the report of a
// critical failure (finish).
package session;

import listener.ErrorListener;

public abstract class TransferSession {
    public ErrorListener logger;

    public abstract void release();

    public abstract void finish();
}
