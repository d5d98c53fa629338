// Stand-in for an R8-renamed androidx.activity class (the OnBackPressedDispatcher the merged lambda registers).
package androidx.activity;

public class j0 {
}
