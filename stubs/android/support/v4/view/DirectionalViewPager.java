// Stand-in for DirectionalViewPager (a ViewPager that can also page vertically, published in the
// support library's package): the app sets no direction, so it pages horizontally, as the
// support-v4 ViewPager it extends.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class DirectionalViewPager extends ViewPager {

    public DirectionalViewPager(Context context) {
        super(context);
    }

    public DirectionalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
