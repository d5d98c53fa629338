// Stand-in for Firebase's Dependency.
package com.google.firebase.components;

public class Dependency {
    public static Dependency required(Class type) {
        return new Dependency();
    }
}
