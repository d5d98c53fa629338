// Stand-in for a merged Firebase lambda class (component factory of LibraryVersionComponent.fromContext).
package com.google.firebase.platforminfo;

public class LibraryVersionFactory {
    public LibraryVersionFactory(int kind, String name, LibraryVersionComponent.VersionExtractor extractor) {
    }
}
