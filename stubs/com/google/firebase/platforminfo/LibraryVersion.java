// Stand-in for Firebase's LibraryVersion (SDK name and version).
package com.google.firebase.platforminfo;

public class LibraryVersion {
    public LibraryVersion(String name, String version) {
    }
}
