/*
 * Single-method contract for anything started by calling start().
 */
package app.cache;

public interface Startable {
    void start();
}
