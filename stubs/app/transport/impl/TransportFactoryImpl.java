// Stand-in for Google datatransport's TransportFactoryImpl and the transports it makes (no backend).
package app.transport.impl;

import app.sessions.SessionCallbacks;
import app.transport.Encoding;
import app.transport.Event;
import app.transport.TransportFactory;

public class TransportFactoryImpl implements TransportFactory {
    public Transport getTransport(String name, Encoding encoding, SessionCallbacks transformer) {
        return new Transport();
    }

    public static class Transport {
        public void schedule(Event event, SessionCallbacks callback) {
        }
    }
}
