// Stand-in for a merged Firebase lambda class (component factory returning a fixed value).
package com.google.firebase.components;

public class FixedValueFactory {
    public FixedValueFactory(Object value, int kind) {
    }
}
