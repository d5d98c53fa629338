// Stand-in for ImmutableSortedSet's WrappingIterator (delegate is the wrapped iterator).
package collection;

import java.util.Collections;
import java.util.Iterator;

public class SetIterator implements Iterator {
    public Object delegate = Collections.emptyIterator();

    @Override
    public boolean hasNext() {
        return ((Iterator) delegate).hasNext();
    }

    @Override
    public Object next() {
        return ((Iterator) delegate).next();
    }
}
