// Stand-in for an animated Drawable whose start runnable was merged into TaskRunner (no app path reaches it).
package app.drawable;

public class AnimatedDrawable {
    public void setAnimating(boolean animating) {
    }

    public void invalidateSelf() {
    }
}
