// Stand-in for an unidentified picker library's change listener (a merged lambda target).
package picker;

public interface ChangeListener {
    void onChanged(Object value);
}
