package com.github.infinitebanner;

import android.view.View;

/**
 * Stand-in for the InfiniteBannerView library's adapter (not served by any registry): it says how
 * many pages there are and makes the view of each.
 */
public abstract class AbsBannerAdapter {

    public abstract int getCount();

    public abstract View makeView(InfiniteBannerView parent, int position);
}
