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
    public int[] layouts;
    public Button skipButton, nextButton;
    public static final int startPosition = 0;
    /**
     * On the last page, Next becomes Start and Skip is hidden. Going back restores both.
     */
    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
        @Override
        public void onPageSelected(int position) {
            addBottomDots(position);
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
        startActivity(new Intent(WelcomeActivity.this, App_Main2_Activity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = new PrefManager(this);
        // The key defaults to true, so the intro shows when the flag was never stored. A stored
        // false sends the user on through the interstitial.
        if (!prefManager.preferences.getBoolean("IsFirstTimeLaunch", true)) {
            InterstitialAdManager.showInterstitial(WelcomeActivity.this, new NextScreenCallback(WelcomeActivity.this));
            finish();
        }
        // These flags let the layout draw behind the status bar, which is made transparent further
        // down.
        if (Build.VERSION.SDK_INT >= 21) {
            WelcomeActivity.this.getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(R.layout.abc_activity_welcome);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);
        skipButton = (Button) findViewById(R.id.btn_skip);
        nextButton = (Button) findViewById(R.id.btn_next);
        // layouts of all welcome sliders
        layouts = new int[]{R.layout.guide1,
                R.layout.guide2,
                R.layout.guide3,
                R.layout.guide4,
                R.layout.guide5};
        // adding bottom dots
        addBottomDots(startPosition);
        // making notification bar transparent
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // The adapter reads layouts.length, so it must be set after layouts is filled.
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
                // Next advances one page. From the last page it takes the same exit as Skip.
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
     * Rebuilds every dot on each call, so layouts and dotsLayout must already be set. i must be a
     * valid index into layouts and both color arrays. For example, with 5 layouts and i=2, five
     * dots are added and the third gets the active color.
     */
    public final void addBottomDots(int i) {
        this.dotsViews = new TextView[this.layouts.length];
        int[] intArray = getResources().getIntArray(R.array.array_dot_active);
        int[] intArray2 = getResources().getIntArray(R.array.array_dot_inactive);
        this.dotsLayout.removeAllViews();
        int i2 = 0;
        while (true) {
            TextView[] textViewArr = this.dotsViews;
            if (i2 >= textViewArr.length) {
                break;
            }
            textViewArr[i2] = new TextView(this);
            this.dotsViews[i2].setText(Html.fromHtml("&#8226;"));
            this.dotsViews[i2].setTextSize(35.0f);
            this.dotsViews[i2].setTextColor(intArray2[i]);
            this.dotsLayout.addView(this.dotsViews[i2]);
            i2++;
        }
        TextView[] textViewArr2 = this.dotsViews;
        // Guards the recolor when layouts is empty.
        if (textViewArr2.length > 0) {
            textViewArr2[i].setTextColor(intArray[i]);
        }
    }


    public class IntroPagerAdapter extends PagerAdapter {
        IntroPagerAdapter() {
        }

        public Object instantiateItem(ViewGroup viewGroup, int i) {
            // Inflated without attaching, then added by hand, so destroyItem can remove exactly
            // this view.
            View inflate = ((LayoutInflater) WelcomeActivity.this.getSystemService("layout_inflater")).inflate(WelcomeActivity.this.layouts[i], viewGroup, false);
            viewGroup.addView(inflate);
            return inflate;
        }

        public int getCount() {
            return WelcomeActivity.this.layouts.length;
        }


        public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            viewGroup.removeView((View) obj);
        }

        public boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == obj;
        }
    }
}
