// Stand-in for Google datatransport's Encoding.
package app.transport;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
