// Stand-in for a gRPC subchannel shutdown task (merged into TaskRunner; no app path reaches it).
package app.channel;

import app.call.CallStatus;

public class ExitTask implements Runnable {
    public ExitTask(AddressSubchannel subchannel, CallStatus status, int kind) {
    }

    @Override
    public void run() {
    }
}
