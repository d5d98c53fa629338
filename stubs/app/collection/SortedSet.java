// Stand-in for firebase-database-collection's ImmutableSortedSet (insert and remove return the new set).
package app.collection;

import collection.SetIterator;

import java.util.Iterator;

public class SortedSet {
    public Iterator iterator() {
        return new SetIterator();
    }

    public SortedSet insert(Object entry) {
        return this;
    }

    public SortedSet remove(Object entry) {
        return this;
    }
}
