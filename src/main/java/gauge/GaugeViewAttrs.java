package gauge;

import com.ace.freevpn.R;

public final class GaugeViewAttrs {
    public static final int[] attrs = R.styleable.GaugeView;
}
