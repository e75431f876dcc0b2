/*
 * Onboarding pager of five guide layouts with a dot indicator and Skip and Next buttons. If the
 * stored IsFirstTimeLaunch flag is false, an interstitial is shown with a NextScreenCallback and
 * the activity is finished. Otherwise IntroPagerAdapter inflates one guide layout per page.
 * pageListener redraws the dots and, on the last page, turns Next into Start and hides Skip. Next
 * moves one page forward; on the last page it acts like Skip and shows the interstitial with a
 * NextScreenCallback.
 */
package chat.translatchat.hinditoenglish.appdatas.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import chat.translatchat.hinditoenglish.R;
import chat.translatchat.hinditoenglish.SplashExit.App_Main2_Activity;

import translator.app.core.common.intro.PrefManager;
import translator.app.core.common.intro.NextScreenCallback;

import app.ads.sdk.InterstitialAdManager;

public class WelcomeActivity extends AppCompatActivity {
    public PrefManager prefManager;
    public ViewPager viewPager;
    public LinearLayout dotsLayout;
    public TextView[] dotsViews;
    /**
     * Set in onCreate before addBottomDots, the adapter and the listener read it; its length is
     * the page count.
     */
    public int[] layouts;
    public Button skipButton, nextButton;
    /**
     * Page whose dot is active on the first draw, matching the pager's default first item.
     */
    public static final int startPosition = 0;
    /**
     * Added to the pager only in onCreate and not called for the initial page, so the first dots
     * come from the direct addBottomDots call.
     */
    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
        @Override
        public void onPageSelected(int position) {
            addBottomDots(position);
            // With 5 layouts this branch runs at position 4; any other page restores Next and
            // Skip, so swiping back undoes it.
            if (position == layouts.length - 1) {
                nextButton.setText(getString(R.string.start));
                skipButton.setVisibility(View.GONE);
            } else {
                nextButton.setText(getString(R.string.next));
                skipButton.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onBackPressed() {
        // Opens App_Main2_Activity without calling super, so this activity is not finished.
        startActivity(new Intent(WelcomeActivity.this, App_Main2_Activity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = new PrefManager(this);
        // The key defaults to true, so a missing value counts as a first launch; finish() only
        // marks the activity to close, and onCreate goes on to build the pager below.
        if (!prefManager.preferences.getBoolean("IsFirstTimeLaunch", true)) {
            InterstitialAdManager.showInterstitial(WelcomeActivity.this, new NextScreenCallback(WelcomeActivity.this));
            finish();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets content draw under the status bar with stable insets, which pairs with the
            // transparent status bar set below.
            WelcomeActivity.this.getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(R.layout.abc_activity_welcome);
        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);
        skipButton = findViewById(R.id.btn_skip);
        nextButton = findViewById(R.id.btn_next);
        // layouts of all welcome sliders
        layouts = new int[]{R.layout.guide1,
                R.layout.guide2,
                R.layout.guide3,
                R.layout.guide4,
                R.layout.guide5};
        // adding bottom dots
        addBottomDots(startPosition);
        // making notification bar transparent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        IntroPagerAdapter myViewPagerAdapter = new IntroPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(pageListener);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.showInterstitial(WelcomeActivity.this, new NextScreenCallback(WelcomeActivity.this));
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 5 layouts, from page 3 the next position is 4 and the pager moves; from
                // page 4 it is 5, which is not less than 5, so the interstitial is shown.
                int position = viewPager.getCurrentItem() + 1;
                if (position < layouts.length) {
                    viewPager.setCurrentItem(position);
                } else {
                    InterstitialAdManager.showInterstitial(WelcomeActivity.this, new NextScreenCallback(WelcomeActivity.this));
                }
            }
        });
    }

    /**
     * Rebuilds every dot on each call, so layouts and dotsLayout must already be set. currentPage
     * must be a valid index into layouts and both color arrays. For example, with 5 layouts and
     * currentPage 2, five dots are added and the third gets the active color.
     */
    public final void addBottomDots(int currentPage) {
        this.dotsViews = new TextView[this.layouts.length];
        int[] activeColors = getResources().getIntArray(R.array.array_dot_active);
        int[] inactiveColors = getResources().getIntArray(R.array.array_dot_inactive);
        this.dotsLayout.removeAllViews();
        int index = 0;
        while (true) {
            if (index >= this.dotsViews.length) {
                break;
            }
            this.dotsViews[index] = new TextView(this);
            this.dotsViews[index].setText(Html.fromHtml("&#8226;"));
            this.dotsViews[index].setTextSize(35.0f);
            // Each dot first gets the inactive color stored at index currentPage; the selected dot
            // is recolored after the loop, so both color arrays are indexed by page, not by dot.
            this.dotsViews[index].setTextColor(inactiveColors[currentPage]);
            this.dotsLayout.addView(this.dotsViews[index]);
            index++;
        }
        // Skips the highlight when layouts is empty and no dot exists.
        if (this.dotsViews.length > 0) {
            this.dotsViews[currentPage].setTextColor(activeColors[currentPage]);
        }
    }


    /**
     * Builds each page view on demand from layouts by position and removes it when the pager drops
     * it; the inflated View itself is the page key, matched by identity in isViewFromObject.
     */
    public class IntroPagerAdapter extends PagerAdapter {
        IntroPagerAdapter() {
        }

        public Object instantiateItem(ViewGroup viewGroup, int position) {
            // Inflating with attachToRoot false and then adding the page makes inflate return the
            // page view itself rather than the container, so that view becomes the key.
            View page = ((LayoutInflater) WelcomeActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(WelcomeActivity.this.layouts[position], viewGroup, false);
            viewGroup.addView(page);
            return page;
        }

        public int getCount() {
            return WelcomeActivity.this.layouts.length;
        }


        public void destroyItem(ViewGroup viewGroup, int position, Object object) {
            viewGroup.removeView((View) object);
        }

        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
