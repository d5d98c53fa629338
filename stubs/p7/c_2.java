// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor.
package p7;

public interface c_2 {
}
