// Stand-in for Firebase's LibraryVersionComponent: its VersionExtractor.
package com.google.firebase.platforminfo;

public class LibraryVersionComponent {

    public interface VersionExtractor {
    }
}
