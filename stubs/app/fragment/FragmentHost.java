// Stand-in for Glide's RequestManagerTreeNode; none of its members is called.
package app.fragment;

public interface FragmentHost {
}
