package bindings;

/**
 * The views of R.layout.activity_cr that CR keeps after binding them.
 */
public final class ConnectReportBinding {
    public final int kind;
    public Object bannerAdContainer;
    public Object downloadText;
    public Object uploadText;
    public Object durationText;
    public Object hostNameText;
    public Object bannerLayout;
    public Object ratingBar;
    public Object starView;
    public Object flagView;
    public Object splitView;

    public ConnectReportBinding(int kind) {
        this.kind = kind;
    }
}
