// Stand-in for AndroidX ViewPager's package-private end-of-scroll calls (merged into TaskRunner; no app path reaches it).
package app.list;

public class ScrollFixRecyclerView {
    public void setScrollState(int state) {
    }

    public void resetLayout() {
    }
}
