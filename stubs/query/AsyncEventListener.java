// Stand-in for Firestore's util.AsyncEventListener (muted flag and the wrapped listener).
package query;

import errors.EventException;

public class AsyncEventListener {
    public boolean muted;
    public EventListener delegate;

    public interface EventListener {
        void onEvent(Object value, EventException error);
    }
}
