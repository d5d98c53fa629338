// Stand-in for Firebase's LibraryVersion (SDK name and version).
package o8;

public class a_2 {
    public a_2(String name, String version) {
    }
}
