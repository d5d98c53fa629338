// Stand-in for Google datatransport's Event.
package app.transport;

/**
 * Unlike datatransport's abstract Event, which is built through factories such as ofData, this
 * stub takes the payload and priority straight in its constructor.
 */
public final class Event {
    public final Object payload;
    public final Priority priority;

    public Event(Object payload, Priority priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
