package org.pritadex.tablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * The tab bar of the main screen. It is the support library's TabLayout: tabs come from the
 * ViewPager adapter's page titles, so Tab.getText() hands back the very title strings, and
 * XTabLayout.Tab / XTabLayout.OnTabSelectedListener are TabLayout's own member types.
 */
public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    /**
     * The two-argument constructor is the one layout inflation calls for a tab bar declared in
     * XML.
     */
    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
