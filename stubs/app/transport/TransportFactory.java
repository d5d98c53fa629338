// Stand-in for Google datatransport's TransportFactory.
package app.transport;

public interface TransportFactory {
}
