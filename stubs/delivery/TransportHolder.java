// Stand-in for datatransport's TransportImpl (its transport context).
package delivery;

public class TransportHolder {
    public Object context;
}
