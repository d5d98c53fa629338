// Stand-in for Glide's SupportRequestManagerFragment.
package app.fragment;

public class HostFragment {
}
