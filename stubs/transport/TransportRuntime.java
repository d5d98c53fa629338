// Stand-in for datatransport's TransportRuntime and its Uploader.
package transport;

public class TransportRuntime {
    private static final TransportRuntime INSTANCE = new TransportRuntime();
    public final Uploader uploader = new Uploader();

    public static TransportRuntime getInstance() {
        return INSTANCE;
    }

    public static class Uploader {
        /**
         * Empty here; datatransport's Uploader sends the context's stored events.
         */
        public void upload(TransportContext context, int attemptNumber) {
        }
    }
}
