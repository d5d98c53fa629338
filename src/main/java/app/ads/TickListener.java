/*
 * Receives the elapsed whole seconds that TickTimer's per-second task computes.
 */
package app.ads;

public interface TickListener {
    void onTick(Long seconds);
}
