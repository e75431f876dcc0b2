/*
 * Start screen of the ad flow. It fills native and banner ad slots, can show a five-page house-ad
 * carousel, and offers start, rate and share buttons. Start goes through an interstitial and then
 * opens the welcome or home screen, depending on a first-launch flag. Back goes through a back ad
 * and then opens the back or exit screen, chosen by the "isBackPage" pref. Share is reached
 * through a permission listener and sends an image together with a store link.
 */
package chat.translatchat.hinditoenglish.SplashExit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import chat.translatchat.hinditoenglish.R;
import chat.translatchat.hinditoenglish.appdatas.activity.Home_Activity;
import chat.translatchat.hinditoenglish.appdatas.activity.WelcomeActivity;

import com.github.infinitebanner.InfiniteBannerView;
import com.rd.PageIndicatorView;

import app.ui.exit.HouseAdBannerAdapter;
import app.ui.exit.StoragePermissionListener;

import app.ads.AdManager;
import app.ads.sdk.BannerAdManager;
import app.ads.sdk.InterstitialAdManager;
import app.ads.NativeAdManager;
import app.ads.PrefsHelper;

import java.util.ArrayList;

public class App_Main2_Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so one list is shared by all instances. onCreate empties it every time the screen is
     * created, and nothing else in this class reads it.
     */
    public static ArrayList<String> imageList = new ArrayList<>();
    /**
     * Each call inserts the banner drawable into the shared image store as a new entry and
     * attaches the returned content URI, so repeated shares add repeated images. The text carries
     * the store listing address built from the package name.
     */
    public static void shareApp(App_Main2_Activity activity) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        StringBuilder text = new StringBuilder("Chat Translator Application Created By : https://play.google.com/store/apps/details?id=");
        text.append(activity.getPackageName());
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), BitmapFactory.decodeResource(activity.getResources(), R.drawable.banner), null, null)));
        activity.startActivity(Intent.createChooser(intent, "share Image using"));
    }

    public LinearLayout rateButton;

    public LinearLayout startButton;



    @Override
    public void onBackPressed() {
        // Both branches show the back ad first. Each callback ignores isClicked and always
        // navigates once the ad manager calls back; only the exact value "yes" picks the back
        // screen.
        if (PrefsHelper.getPref(this, "isBackPage").equals("yes")) {
            AdManager.showBackAd(this, new AdManager.AdClickCallback() {
                @Override
                public void ad_click(Boolean isClicked) {
                    startActivity(new Intent(App_Main2_Activity.this, App_back_Activity.class));
                }
            });

        }else{
            AdManager.showBackAd(this, new AdManager.AdClickCallback() {
                @Override
                public void ad_click(Boolean isClicked) {
                    startActivity(new Intent(App_Main2_Activity.this, App_Exit_Activity.class));

                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // This listener is registered only on the rate button, and any other view id returns
        // without acting.
        if (view.getId() != R.id.ivRate) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        // NEW_TASK together with CLEAR_TASK opens the store page in a fresh task. If no app can
        // handle the market URI, a toast is shown instead of a crash.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_app__main2_);
        NativeAdManager.showAds(this, findViewById(R.id.nativeCointaner), "full");
        BannerAdManager.showByPriority(this, findViewById(R.id.bannerContainer));


        // The carousel group stays hidden unless this pref is exactly "yes".
        if (PrefsHelper.getPref(this, "isAppQurekaCheck").equals("yes")) {
            findViewById(R.id.qurekagroup).setVisibility(View.VISIBLE);
            InfiniteBannerView infiniteBannerView = findViewById(R.id.infinite_banner);
            infiniteBannerView.setAdapter(new HouseAdBannerAdapter());
            final PageIndicatorView pageIndicator = findViewById(R.id.pageIndicatorView);
            // The indicator count is fixed at five, and onPageSelected passes the page position
            // straight to it. The two stay in step only while the banner has five pages.
            pageIndicator.setCount(5);
            infiniteBannerView.addOnPageChangeListener(new InfiniteBannerView.OnPageChangeListener() {
                public void onPageSelected(int position) {
                    pageIndicator.setSelection(position);
                }

                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
            });
            infiniteBannerView.setOnItemClickListener(new InfiniteBannerView.OnItemClickListener() {
                public void click(InfiniteBannerView view, int position) {
                    // each page opens the game link itself (HouseAdBannerAdapter)
                }
            });
            // The carousel starts at its first page and is kept out of the focus order so it does
            // not take focus from the buttons.
            infiniteBannerView.setInitPosition(0);
            infiniteBannerView.setFocusable(false);
        }

        imageList.clear();

        this.startButton = findViewById(R.id.ivStart);
        this.rateButton = findViewById(R.id.ivRate);

        this.rateButton.setOnClickListener(this);
        // Sharing starts in StoragePermissionListener, which receives this activity.
        findViewById(R.id.ivShare).setOnClickListener(new StoragePermissionListener(this));

        this.startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                InterstitialAdManager.showInterstitial(App_Main2_Activity.this, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void ad_click(Boolean isClicked) {

                        // "IsFirstTimeLaunch" defaults to true, so the welcome screen opens until
                        // the flag is stored as false; after that the home screen opens directly.
                        // Example: a fresh install with nothing stored goes to WelcomeActivity.
                        SharedPreferences sharedPreferences = App_Main2_Activity.this.getSharedPreferences("androidhive-welcome", Context.MODE_PRIVATE);
                        if (!sharedPreferences.getBoolean("IsFirstTimeLaunch", true)) {
                            App_Main2_Activity.this.startActivity(new Intent(App_Main2_Activity.this, Home_Activity.class));
                        } else {
                            App_Main2_Activity.this.startActivity(new Intent(App_Main2_Activity.this, WelcomeActivity.class));
                        }

                    }
                });


            }
        });
    }


}
