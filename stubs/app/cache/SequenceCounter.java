// Stand-in for Firestore's ListenSequence / LruGarbageCollector.Params (the last handed-out sequence number).
package app.cache;

public class SequenceCounter {
    public long value;
}
