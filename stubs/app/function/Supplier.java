// Stand-in for Firestore's util.Supplier.
package app.function;

public interface Supplier {
    Object get();
}
