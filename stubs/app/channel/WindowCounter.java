// Stand-in for gRPC's AtomicBackoff (merged into TaskRunner; no app path reaches it).
package app.channel;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public class WindowCounter {
    public static final Logger LOGGER = Logger.getLogger(WindowCounter.class.getName());

    public final AtomicLong value = new AtomicLong();
    public String name;
}
