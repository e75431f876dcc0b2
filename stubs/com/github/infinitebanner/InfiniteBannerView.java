/*
 * Maps each pager position back to the adapter's by taking it modulo the page count (0 when there
 * is no adapter or no page) before calling the page and click listeners. setAdapter opens on the
 * middle lap, so a swipe either way has about count × 500 pages left.
 */
package com.github.infinitebanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for InfiniteBannerView (com.github.infinitebanner), which no registry serves: a pager
 * that shows an AbsBannerAdapter's pages round and round, and reports page changes and page taps
 * by the adapter's own position. A page with its own click listener keeps it.
 */
public class InfiniteBannerView extends FrameLayout {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);
    }

    public interface OnItemClickListener {
        void click(InfiniteBannerView view, int position);
    }

    // The pager holds this many laps of the pages and starts in the middle, so both ways loop.
    private static final int LAPS = 1000;
    private final ViewPager pager;
    private final List<OnPageChangeListener> pageChangeListeners = new ArrayList<>();
    private AbsBannerAdapter adapter;
    private OnItemClickListener itemClickListener;

    public InfiniteBannerView(Context context) {
        this(context, null);
    }

    public InfiniteBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                for (OnPageChangeListener l : pageChangeListeners) l.onPageScrolled(realPosition(position), offset, offsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                for (OnPageChangeListener l : pageChangeListeners) l.onPageSelected(realPosition(position));
            }
        });
    }

    private int realPosition(int position) {
        int count = adapter == null ? 0 : adapter.getCount();
        return count == 0 ? 0 : position % count;
    }

    public void setAdapter(AbsBannerAdapter bannerAdapter) {
        adapter = bannerAdapter;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount() * LAPS;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final int real = realPosition(position);
                View page = adapter.makeView(InfiniteBannerView.this, real);
                if (!page.hasOnClickListeners()) {
                    page.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClickListener != null) itemClickListener.click(InfiniteBannerView.this, real);
                        }
                    });
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        setInitPosition(0);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListeners.add(listener);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Shows the adapter's page at position, from the middle lap. */
    public void setInitPosition(int position) {
        int count = adapter == null ? 0 : adapter.getCount();
        // For count 3 and position 4: 3 × 500 + 4 % 3 = 1501, which realPosition maps back to 1501
        // % 3 = 1.
        if (count > 0) pager.setCurrentItem(count * (LAPS / 2) + position % count, false);
    }
}
