// Stand-in for the UMP consent SDK's FormError: an error code and message.
package i6;

public final class h {
    public final int a;
    public final String b;

    public h(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
