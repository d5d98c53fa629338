/*
 * Checks that starting a transaction on DiskLruCacheWrapper advances the shared SequenceCounter by
 * one and that the wrapper reports the new value as its sequence number.
 */
package app.cache;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiskLruCacheWrapperTest {
    @Test
    public void aTransactionTakesTheNextSequenceNumber() {
        SequenceCounter counter = new SequenceCounter();
        counter.value = 5;
        DiskLruCacheWrapper delegate = new DiskLruCacheWrapper(null, counter);
        delegate.startTransaction();
        // Starting from 5 the counter moves to 6, and both the wrapper and the counter must report
        // 6.
        assertEquals(6, delegate.getSequenceNumber());
        assertEquals(6, counter.value);
    }
}
