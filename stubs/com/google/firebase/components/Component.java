// Stand-in for Firebase's Component and its Builder.
package com.google.firebase.components;

public class Component {
    public static Builder builder(Class type) {
        return new Builder();
    }

    // Stand-in for Firebase's Component.Builder.
    public static class Builder {
        public int type;
        public Object factory;

        public Builder add(Dependency dependency) {
            return this;
        }

        public Component build() {
            return new Component();
        }
    }
}
